/*
 * Gives typed, non-null fields for the six child views of a ConstraintLayout-rooted layout and for
 * the root itself under adView. Either inflate overload creates the tree and hands it to bind;
 * bind resolves each child by ID and throws a NullPointerException naming the first absent one, so
 * no instance exists with a missing view. References are final and captured once.
 */
package com.unity3d.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.unity3d.player.R;

public final class NativeSmaatoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout adLabel;

  @NonNull
  public final TextView adLabelTxt;

  /**
   * Same object as the root; bind fills it by cast, not by lookup, so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout adView;

  @NonNull
  public final TextView body;

  @NonNull
  public final Button cta;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  /**
   * Private: instances come only from bind, after every reference has been checked for null.
   */
  private NativeSmaatoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adLabel, @NonNull TextView adLabelTxt,
      @NonNull ConstraintLayout adView, @NonNull TextView body, @NonNull Button cta,
      @NonNull ImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.adLabel = adLabel;
    this.adLabelTxt = adLabelTxt;
    this.adView = adView;
    this.body = body;
    this.cta = cta;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeSmaatoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeSmaatoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching is done below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.native_smaato_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeSmaatoLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each lookup stores its ID in id first, so a break leaves id on the absent view; e.g. with
    // body and cta both absent, only body is reported and cta is never searched.
    missingId: {
      id = R.id.ad_label;
      RelativeLayout adLabel = ViewBindings.findChildViewById(rootView, id);
      if (adLabel == null) {
        break missingId;
      }

      id = R.id.ad_label_txt;
      TextView adLabelTxt = ViewBindings.findChildViewById(rootView, id);
      if (adLabelTxt == null) {
        break missingId;
      }

      // Cast, not lookup: the root is the ad view, and a root that is not a ConstraintLayout
      // throws ClassCastException here.
      ConstraintLayout adView = (ConstraintLayout) rootView;

      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.cta;
      Button cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; rootView and adView are passed the same
      // object.
      return new NativeSmaatoLayoutBinding((ConstraintLayout) rootView, adLabel, adLabelTxt, adView,
          body, cta, icon, title);
    }
    // Resolves the numeric ID to its package:type/entry resource name for the message, e.g. one
    // ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
