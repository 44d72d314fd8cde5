/*
 * Inflates the cross-promotion exit dialog layout and binds a ConstraintLayout root plus
 * twenty-one typed views: buttons, text and image views, card views and wrapper layouts. Both
 * inflate overloads produce the view tree and hand it to bind. bind resolves each child by its
 * resource ID in a fixed order and builds the binding, or throws with the name of the first ID it
 * could not find. One field, crossPromoExit, is not a child lookup but the root view itself. All
 * fields are final and set once in the private constructor, so callers receive either a fully
 * populated binding or an exception.
 */
package com.unity3d.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.unity3d.player.R;

public final class CrossPromoExitDialogBinding implements ViewBinding {
  /**
   * Private copy of the root, returned by getRoot; bind stores the same object in crossPromoExit.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout adImageWrapperExit;

  @NonNull
  public final CardView cardViewExit;

  @NonNull
  public final ImageView closeXExit;

  @NonNull
  public final LinearLayout crosaBotLin;

  @NonNull
  public final CardView crosaExitCardBackground;

  @NonNull
  public final CardView crosaLeftLin;

  @NonNull
  public final CardView crosaMidLin;

  @NonNull
  public final CardView crosaRightLin;

  @NonNull
  public final CardView crosaTopLin;

  @NonNull
  public final TextView crossButtonExit;

  @NonNull
  public final Button crossCancelBtn;

  @NonNull
  public final TextView crossContinueExit;

  @NonNull
  public final TextView crossDescriptionExit;

  @NonNull
  public final Button crossExitBtn;

  @NonNull
  public final TextView crossExitTitle;

  @NonNull
  public final ImageView crossFeatureExit;

  @NonNull
  public final ImageView crossIconExit;

  @NonNull
  public final Button crossMoreBtn;

  /**
   * Not looked up as a child: bind assigns the root view itself here, so this field and getRoot
   * refer to the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout crossPromoExit;

  @NonNull
  public final TextView crossTitleExit;

  @NonNull
  public final RelativeLayout mainCrossPromoWrapperExit;

  /**
   * Only bind calls this, and only after every lookup has returned a view, which is what makes
   * each field safe to read without a null check.
   */
  private CrossPromoExitDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adImageWrapperExit, @NonNull CardView cardViewExit,
      @NonNull ImageView closeXExit, @NonNull LinearLayout crosaBotLin,
      @NonNull CardView crosaExitCardBackground, @NonNull CardView crosaLeftLin,
      @NonNull CardView crosaMidLin, @NonNull CardView crosaRightLin,
      @NonNull CardView crosaTopLin, @NonNull TextView crossButtonExit,
      @NonNull Button crossCancelBtn, @NonNull TextView crossContinueExit,
      @NonNull TextView crossDescriptionExit, @NonNull Button crossExitBtn,
      @NonNull TextView crossExitTitle, @NonNull ImageView crossFeatureExit,
      @NonNull ImageView crossIconExit, @NonNull Button crossMoreBtn,
      @NonNull ConstraintLayout crossPromoExit, @NonNull TextView crossTitleExit,
      @NonNull RelativeLayout mainCrossPromoWrapperExit) {
    this.rootView = rootView;
    this.adImageWrapperExit = adImageWrapperExit;
    this.cardViewExit = cardViewExit;
    this.closeXExit = closeXExit;
    this.crosaBotLin = crosaBotLin;
    this.crosaExitCardBackground = crosaExitCardBackground;
    this.crosaLeftLin = crosaLeftLin;
    this.crosaMidLin = crosaMidLin;
    this.crosaRightLin = crosaRightLin;
    this.crosaTopLin = crosaTopLin;
    this.crossButtonExit = crossButtonExit;
    this.crossCancelBtn = crossCancelBtn;
    this.crossContinueExit = crossContinueExit;
    this.crossDescriptionExit = crossDescriptionExit;
    this.crossExitBtn = crossExitBtn;
    this.crossExitTitle = crossExitTitle;
    this.crossFeatureExit = crossFeatureExit;
    this.crossIconExit = crossIconExit;
    this.crossMoreBtn = crossMoreBtn;
    this.crossPromoExit = crossPromoExit;
    this.crossTitleExit = crossTitleExit;
    this.mainCrossPromoWrapperExit = mainCrossPromoWrapperExit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrossPromoExitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the root has no container-specific
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrossPromoExitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to supply layout params; attachment is left to the explicit addView
    // below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.cross_promo_exit_dialog, parent, false);
    if (attachToParent) {
      // addView appends the root as the last child of parent before bind runs, so bind sees the
      // same tree either way.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrossPromoExitDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be named in the error.
    int id;
    // Every failed lookup breaks here and skips the return, landing on the throw with id set to
    // the ID that was just tried.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent the error names
      // whichever comes first; for example, if both adImageWrapper_exit and cardView_exit are
      // missing, only adImageWrapper_exit is reported.
      id = R.id.adImageWrapper_exit;
      RelativeLayout adImageWrapperExit = ViewBindings.findChildViewById(rootView, id);
      if (adImageWrapperExit == null) {
        break missingId;
      }

      id = R.id.cardView_exit;
      // The lookup's return type is inferred from this variable, so a view with this ID that is
      // not a CardView fails with ClassCastException here rather than reaching the missing-view
      // throw.
      CardView cardViewExit = ViewBindings.findChildViewById(rootView, id);
      if (cardViewExit == null) {
        break missingId;
      }

      id = R.id.close_x_exit;
      ImageView closeXExit = ViewBindings.findChildViewById(rootView, id);
      if (closeXExit == null) {
        break missingId;
      }

      id = R.id.crosa_bot_lin;
      LinearLayout crosaBotLin = ViewBindings.findChildViewById(rootView, id);
      if (crosaBotLin == null) {
        break missingId;
      }

      id = R.id.crosa_exit_card_background;
      CardView crosaExitCardBackground = ViewBindings.findChildViewById(rootView, id);
      if (crosaExitCardBackground == null) {
        break missingId;
      }

      id = R.id.crosa_left_lin;
      CardView crosaLeftLin = ViewBindings.findChildViewById(rootView, id);
      if (crosaLeftLin == null) {
        break missingId;
      }

      id = R.id.crosa_mid_lin;
      CardView crosaMidLin = ViewBindings.findChildViewById(rootView, id);
      if (crosaMidLin == null) {
        break missingId;
      }

      id = R.id.crosa_right_lin;
      CardView crosaRightLin = ViewBindings.findChildViewById(rootView, id);
      if (crosaRightLin == null) {
        break missingId;
      }

      id = R.id.crosa_top_lin;
      CardView crosaTopLin = ViewBindings.findChildViewById(rootView, id);
      if (crosaTopLin == null) {
        break missingId;
      }

      id = R.id.cross_button_exit;
      TextView crossButtonExit = ViewBindings.findChildViewById(rootView, id);
      if (crossButtonExit == null) {
        break missingId;
      }

      id = R.id.cross_cancel_btn;
      Button crossCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (crossCancelBtn == null) {
        break missingId;
      }

      id = R.id.cross_continue_exit;
      TextView crossContinueExit = ViewBindings.findChildViewById(rootView, id);
      if (crossContinueExit == null) {
        break missingId;
      }

      id = R.id.cross_description_exit;
      TextView crossDescriptionExit = ViewBindings.findChildViewById(rootView, id);
      if (crossDescriptionExit == null) {
        break missingId;
      }

      id = R.id.cross_exit_btn;
      Button crossExitBtn = ViewBindings.findChildViewById(rootView, id);
      if (crossExitBtn == null) {
        break missingId;
      }

      id = R.id.cross_exit_title;
      TextView crossExitTitle = ViewBindings.findChildViewById(rootView, id);
      if (crossExitTitle == null) {
        break missingId;
      }

      id = R.id.cross_feature_exit;
      ImageView crossFeatureExit = ViewBindings.findChildViewById(rootView, id);
      if (crossFeatureExit == null) {
        break missingId;
      }

      id = R.id.cross_icon_exit;
      ImageView crossIconExit = ViewBindings.findChildViewById(rootView, id);
      if (crossIconExit == null) {
        break missingId;
      }

      id = R.id.cross_more_btn;
      Button crossMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (crossMoreBtn == null) {
        break missingId;
      }

      // The root carries this view's ID, so no search is needed; the cast requires the root to be
      // a ConstraintLayout.
      ConstraintLayout crossPromoExit = (ConstraintLayout) rootView;

      id = R.id.cross_title_exit;
      TextView crossTitleExit = ViewBindings.findChildViewById(rootView, id);
      if (crossTitleExit == null) {
        break missingId;
      }

      id = R.id.main_cross_promo_wrapper_exit;
      RelativeLayout mainCrossPromoWrapperExit = ViewBindings.findChildViewById(rootView, id);
      if (mainCrossPromoWrapperExit == null) {
        break missingId;
      }

      // The root is cast a second time for the private rootView field; both casts succeed or fail
      // together.
      return new CrossPromoExitDialogBinding((ConstraintLayout) rootView, adImageWrapperExit,
          cardViewExit, closeXExit, crosaBotLin, crosaExitCardBackground, crosaLeftLin, crosaMidLin,
          crosaRightLin, crosaTopLin, crossButtonExit, crossCancelBtn, crossContinueExit,
          crossDescriptionExit, crossExitBtn, crossExitTitle, crossFeatureExit, crossIconExit,
          crossMoreBtn, crossPromoExit, crossTitleExit, mainCrossPromoWrapperExit);
    }
    // Builds the full package:type/entry resource name for the failing ID, so a missing
    // cross_more_btn yields a message ending in id/cross_more_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
