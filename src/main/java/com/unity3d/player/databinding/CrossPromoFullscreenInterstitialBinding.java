/*
 * Inflates the full-screen cross-promotion interstitial layout and binds its RelativeLayout root
 * plus thirteen typed views, mostly image and text views around a card. The inflate overloads
 * create the tree and pass it to bind. bind resolves each child ID in sequence and either returns
 * a binding or throws, naming the first missing ID. The mainCrossPromoWrapper field is the root
 * itself rather than a child. All fields are final and fixed at construction.
 */
package com.unity3d.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.unity3d.player.R;

public final class CrossPromoFullscreenInterstitialBinding implements ViewBinding {
  /**
   * Private root reference returned by getRoot; it is the same object as mainCrossPromoWrapper.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adImageWrapper;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView closeX;

  @NonNull
  public final TextView crossButton;

  @NonNull
  public final TextView crossContinue;

  @NonNull
  public final TextView crossDescription;

  @NonNull
  public final ImageView crossFeature;

  @NonNull
  public final ImageView crossIcon;

  @NonNull
  public final ImageView crossInstallBtn;

  @NonNull
  public final TextView crossTitle;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  /**
   * Set by bind to the root view itself, not to a separate child, so it always matches getRoot.
   */
  @NonNull
  public final RelativeLayout mainCrossPromoWrapper;

  private CrossPromoFullscreenInterstitialBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adImageWrapper, @NonNull CardView cardView,
      @NonNull ImageView closeX, @NonNull TextView crossButton, @NonNull TextView crossContinue,
      @NonNull TextView crossDescription, @NonNull ImageView crossFeature,
      @NonNull ImageView crossIcon, @NonNull ImageView crossInstallBtn,
      @NonNull TextView crossTitle, @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull RelativeLayout mainCrossPromoWrapper) {
    this.rootView = rootView;
    this.adImageWrapper = adImageWrapper;
    this.cardView = cardView;
    this.closeX = closeX;
    this.crossButton = crossButton;
    this.crossContinue = crossContinue;
    this.crossDescription = crossDescription;
    this.crossFeature = crossFeature;
    this.crossIcon = crossIcon;
    this.crossInstallBtn = crossInstallBtn;
    this.crossTitle = crossTitle;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.mainCrossPromoWrapper = mainCrossPromoWrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrossPromoFullscreenInterstitialBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrossPromoFullscreenInterstitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; attaching is done separately below, and a
    // true attachToParent with a null parent is not allowed.
    View root = inflater.inflate(R.layout.cross_promo_fullscreen_interstitial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrossPromoFullscreenInterstitialBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be named in the error.
    int id;
    // A missing view breaks out of this block, skips the return, and falls through to the throw
    // with id holding the failed lookup's ID.
    missingId: {
      // The order of these lookups decides which ID the error names when several are missing;
      // adImageWrapper is checked first.
      id = R.id.adImageWrapper;
      RelativeLayout adImageWrapper = ViewBindings.findChildViewById(rootView, id);
      if (adImageWrapper == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.close_x;
      ImageView closeX = ViewBindings.findChildViewById(rootView, id);
      if (closeX == null) {
        break missingId;
      }

      id = R.id.cross_button;
      TextView crossButton = ViewBindings.findChildViewById(rootView, id);
      if (crossButton == null) {
        break missingId;
      }

      id = R.id.cross_continue;
      TextView crossContinue = ViewBindings.findChildViewById(rootView, id);
      if (crossContinue == null) {
        break missingId;
      }

      id = R.id.cross_description;
      TextView crossDescription = ViewBindings.findChildViewById(rootView, id);
      if (crossDescription == null) {
        break missingId;
      }

      id = R.id.cross_feature;
      ImageView crossFeature = ViewBindings.findChildViewById(rootView, id);
      if (crossFeature == null) {
        break missingId;
      }

      id = R.id.cross_icon;
      ImageView crossIcon = ViewBindings.findChildViewById(rootView, id);
      if (crossIcon == null) {
        break missingId;
      }

      id = R.id.cross_install_btn;
      // The variable's type drives the lookup's inferred type, so a view with this ID that is not
      // an ImageView throws ClassCastException at this assignment.
      ImageView crossInstallBtn = ViewBindings.findChildViewById(rootView, id);
      if (crossInstallBtn == null) {
        break missingId;
      }

      id = R.id.cross_title;
      TextView crossTitle = ViewBindings.findChildViewById(rootView, id);
      if (crossTitle == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      // The root already carries this ID, so it is cast rather than searched for; a root that is
      // not a RelativeLayout throws ClassCastException here.
      RelativeLayout mainCrossPromoWrapper = (RelativeLayout) rootView;

      // Reached only once all twelve child lookups have returned views, so every constructor
      // argument is non-null.
      return new CrossPromoFullscreenInterstitialBinding((RelativeLayout) rootView, adImageWrapper,
          cardView, closeX, crossButton, crossContinue, crossDescription, crossFeature, crossIcon,
          crossInstallBtn, crossTitle, imageView3, imageView4, mainCrossPromoWrapper);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so a missing
    // imageView4 produces a message ending in id/imageView4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
