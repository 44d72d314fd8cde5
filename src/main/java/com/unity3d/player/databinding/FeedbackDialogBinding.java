/*
 * Wraps the feedback dialog layout's views in typed fields so callers reach each child without
 * repeated lookups. Both inflate overloads build the view tree and hand its root to bind, which
 * finds every required child by ID and either builds the binding or throws naming the first
 * missing ID.
 */
package com.unity3d.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.unity3d.player.R;

public final class FeedbackDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout block;

  @NonNull
  public final ConstraintLayout blockWraper;

  @NonNull
  public final ImageView btnSend;

  @NonNull
  public final ImageView closeDialog;

  @NonNull
  public final EditText feedbackText;

  @NonNull
  public final TextView textView;

  private FeedbackDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout block,
      @NonNull ConstraintLayout blockWraper, @NonNull ImageView btnSend,
      @NonNull ImageView closeDialog, @NonNull EditText feedbackText, @NonNull TextView textView) {
    this.rootView = rootView;
    this.block = block;
    this.blockWraper = blockWraper;
    this.btnSend = btnSend;
    this.closeDialog = closeDialog;
    this.feedbackText = feedbackText;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the inflated layout rather than the parent; if
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.feedback_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackDialogBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so after a break the error names the exact view that was
    // absent.
    int id;
    // Lookups stop at the first absent view; the constructor is reached only when all six are
    // found.
    missingId: {
      id = R.id.block;
      LinearLayout block = ViewBindings.findChildViewById(rootView, id);
      if (block == null) {
        break missingId;
      }

      id = R.id.block_wraper;
      ConstraintLayout blockWraper = ViewBindings.findChildViewById(rootView, id);
      if (blockWraper == null) {
        break missingId;
      }

      id = R.id.btn_send;
      ImageView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.close_dialog;
      ImageView closeDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeDialog == null) {
        break missingId;
      }

      id = R.id.feedback_text;
      EditText feedbackText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackText == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Assumes the layout's root element is a LinearLayout; any other root type makes this cast
      // throw ClassCastException.
      return new FeedbackDialogBinding((LinearLayout) rootView, block, blockWraper, btnSend,
          closeDialog, feedbackText, textView);
    }
    // Turns the numeric ID into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
