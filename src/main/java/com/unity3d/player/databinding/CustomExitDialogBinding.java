/*
 * Inflates the custom exit dialog layout and binds its ConstraintLayout root together with three
 * buttons, a title, several card views and inner layouts. The inflate overloads build the tree and
 * pass it to bind. bind searches for each required child ID in turn and either returns a binding
 * or throws with the name of the first absent ID. The nativeExitBackground field is the root
 * itself, found by casting rather than by searching.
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

public final class CustomExitDialogBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot; bind also stores the same object in
   * nativeExitBackground.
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
  public final ConstraintLayout mainViewWrapper;

  @NonNull
  public final CardView midLin;

  /**
   * Refers to the root view, not a child, so it and getRoot return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout nativeExitBackground;

  @NonNull
  public final CardView nativeExitCardBackground;

  @NonNull
  public final CardView rightLin;

  @NonNull
  public final LinearLayout topLin;

  @NonNull
  public final CardView topLinContainer;

  private CustomExitDialogBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout botLin,
      @NonNull Button button1, @NonNull Button button2, @NonNull Button button3,
      @NonNull TextView exitTitle, @NonNull CardView leftLin,
      @NonNull ConstraintLayout mainViewWrapper, @NonNull CardView midLin,
      @NonNull ConstraintLayout nativeExitBackground,
      @NonNull CardView nativeExitCardBackground, @NonNull CardView rightLin,
      @NonNull LinearLayout topLin, @NonNull CardView topLinContainer) {
    this.rootView = rootView;
    this.botLin = botLin;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.exitTitle = exitTitle;
    this.leftLin = leftLin;
    this.mainViewWrapper = mainViewWrapper;
    this.midLin = midLin;
    this.nativeExitBackground = nativeExitBackground;
    this.nativeExitCardBackground = nativeExitCardBackground;
    this.rightLin = rightLin;
    this.topLin = topLin;
    this.topLinContainer = topLinContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomExitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attach disabled; the result has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomExitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachToRoot false gives the root layout params suited to parent
    // without attaching it; a true attachToParent requires a non-null parent for the addView
    // below.
    View root = inflater.inflate(R.layout.custom_exit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomExitDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out here, skipping the return; id then still holds the ID that was
    // not found, for the throw below.
    missingId: {
      id = R.id.bot_lin;
      LinearLayout botLin = ViewBindings.findChildViewById(rootView, id);
      if (botLin == null) {
        break missingId;
      }

      // Because the lookups run in this order, a layout missing both button1 and button3 reports
      // only button1.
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

      id = R.id.main_view_wrapper;
      // The lookup is typed by this variable, so a view with this ID that is not a
      // ConstraintLayout throws ClassCastException instead of being reported as missing.
      ConstraintLayout mainViewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (mainViewWrapper == null) {
        break missingId;
      }

      id = R.id.mid_lin;
      CardView midLin = ViewBindings.findChildViewById(rootView, id);
      if (midLin == null) {
        break missingId;
      }

      // The root is this view, so it is cast rather than searched for; a root of any other type
      // throws ClassCastException here.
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

      id = R.id.top_lin;
      LinearLayout topLin = ViewBindings.findChildViewById(rootView, id);
      if (topLin == null) {
        break missingId;
      }

      id = R.id.top_lin_container;
      CardView topLinContainer = ViewBindings.findChildViewById(rootView, id);
      if (topLinContainer == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded, so the constructor never receives a null
      // view.
      return new CustomExitDialogBinding((ConstraintLayout) rootView, botLin, button1, button2,
          button3, exitTitle, leftLin, mainViewWrapper, midLin, nativeExitBackground,
          nativeExitCardBackground, rightLin, topLin, topLinContainer);
    }
    // Resolves the failing ID to its package:type/entry name, so a missing top_lin_container gives
    // a message ending in id/top_lin_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
