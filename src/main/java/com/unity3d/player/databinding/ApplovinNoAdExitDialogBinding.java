/*
 * Binds an inflated applovin_no_ad_exit_dialog layout, rooted in a ConstraintLayout, to typed
 * final fields for its title, three buttons and their card containers. The inflate overloads
 * inflate the layout and call bind. bind checks nine ids in a fixed order and uses the root itself
 * as nativeExitBackground. The first missing id ends the checks with a NullPointerException naming
 * that id.
 */
package com.unity3d.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.unity3d.player.R;

public final class ApplovinNoAdExitDialogBinding implements ViewBinding {
  /**
   * Same object as nativeExitBackground.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout botLin;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final Button button3;

  @NonNull
  public final TextView exitTitle;

  @NonNull
  public final CardView leftLin;

  @NonNull
  public final CardView midLin;

  @NonNull
  public final ConstraintLayout nativeExitBackground;

  /**
   * A descendant found by id, distinct from the root background.
   */
  @NonNull
  public final CardView nativeExitCardBackground;

  @NonNull
  public final CardView rightLin;

  /**
   * Reached only through bind, after all nine lookups succeeded.
   */
  private ApplovinNoAdExitDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout botLin, @NonNull Button button1, @NonNull Button button2,
      @NonNull Button button3, @NonNull TextView exitTitle, @NonNull CardView leftLin,
      @NonNull CardView midLin, @NonNull ConstraintLayout nativeExitBackground,
      @NonNull CardView nativeExitCardBackground, @NonNull CardView rightLin) {
    this.rootView = rootView;
    this.botLin = botLin;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.exitTitle = exitTitle;
    this.leftLin = leftLin;
    this.midLin = midLin;
    this.nativeExitBackground = nativeExitBackground;
    this.nativeExitCardBackground = nativeExitCardBackground;
    this.rightLin = rightLin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into LayoutParams.
   */
  @NonNull
  public static ApplovinNoAdExitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplovinNoAdExitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root rather than parent, which bind expects. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.applovin_no_ad_exit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's ConstraintLayout root, and each found view must match its
   * declared class. Otherwise a ClassCastException is thrown instead of the missing-view error.
   */
  @NonNull
  public static ApplovinNoAdExitDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.bot_lin;
      // Searches only the descendants of rootView, never rootView itself.
      LinearLayout botLin = ViewBindings.findChildViewById(rootView, id);
      if (botLin == null) {
        break missingId;
      }

      id = R.id.button1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button3;
      Button button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.exit_title;
      TextView exitTitle = ViewBindings.findChildViewById(rootView, id);
      if (exitTitle == null) {
        break missingId;
      }

      id = R.id.left_lin;
      CardView leftLin = ViewBindings.findChildViewById(rootView, id);
      if (leftLin == null) {
        break missingId;
      }

      id = R.id.mid_lin;
      CardView midLin = ViewBindings.findChildViewById(rootView, id);
      if (midLin == null) {
        break missingId;
      }

      // The root holds this id, so it is taken by casting instead of by a descendant search.
      ConstraintLayout nativeExitBackground = (ConstraintLayout) rootView;

      id = R.id.native_exit_card_background;
      CardView nativeExitCardBackground = ViewBindings.findChildViewById(rootView, id);
      if (nativeExitCardBackground == null) {
        break missingId;
      }

      id = R.id.right_lin;
      CardView rightLin = ViewBindings.findChildViewById(rootView, id);
      if (rightLin == null) {
        break missingId;
      }

      return new ApplovinNoAdExitDialogBinding((ConstraintLayout) rootView, botLin, button1,
          button2, button3, exitTitle, leftLin, midLin, nativeExitBackground,
          nativeExitCardBackground, rightLin);
    }
    // For example, if mid_lin is absent, the checks stop there, the two later lookups never run,
    // and the message names mid_lin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
