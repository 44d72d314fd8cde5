/*
 * Gives typed, non-null fields for the views of a fullscreen layout whose root is a
 * RelativeLayout, so callers reach them directly instead of searching the tree. Both inflate
 * overloads build the tree from the layout resource and hand it to bind, which can also wrap a
 * tree inflated elsewhere. bind resolves seventeen children by ID, stores the root itself as
 * adView, and throws a NullPointerException naming the first absent ID, so an instance only exists
 * when every field is set. All references are final and taken once, at bind time.
 */
package com.unity3d.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.unity3d.player.R;

/**
 * Later changes to the tree, such as a child replaced under the same ID, are not reflected here,
 * because no field is reassigned after construction.
 */
public final class NativeSmaatoFullscreenInterstitialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final Button adCallToAction;

  @NonNull
  public final RelativeLayout adContentWrap;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final ImageView adIcon;

  @NonNull
  public final RelativeLayout adImageWrapper;

  @NonNull
  public final RelativeLayout adLabel;

  @NonNull
  public final TextView adLabelTxt;

  /**
   * Filled by casting the root, not by an ID lookup, so adView == getRoot() always holds.
   */
  @NonNull
  public final RelativeLayout adView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RelativeLayout contentTextWrapCenter;

  @NonNull
  public final RelativeLayout contentTextWrapper;

  @NonNull
  public final ImageView media;

  @NonNull
  public final RelativeLayout nativeUnifiedAdWrap;

  @NonNull
  public final ImageView richmedia;

  @NonNull
  public final TextView tapToContinueLabel;

  @NonNull
  public final FrameLayout videoview;

  @NonNull
  public final RelativeLayout xButton;

  /**
   * Private, so bind is the only path to an instance, and bind passes in only references it has
   * already found non-null.
   */
  private NativeSmaatoFullscreenInterstitialBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView adBody, @NonNull Button adCallToAction,
      @NonNull RelativeLayout adContentWrap, @NonNull TextView adHeadline,
      @NonNull ImageView adIcon, @NonNull RelativeLayout adImageWrapper,
      @NonNull RelativeLayout adLabel, @NonNull TextView adLabelTxt, @NonNull RelativeLayout adView,
      @NonNull FrameLayout container, @NonNull RelativeLayout contentTextWrapCenter,
      @NonNull RelativeLayout contentTextWrapper, @NonNull ImageView media,
      @NonNull RelativeLayout nativeUnifiedAdWrap, @NonNull ImageView richmedia,
      @NonNull TextView tapToContinueLabel, @NonNull FrameLayout videoview,
      @NonNull RelativeLayout xButton) {
    this.rootView = rootView;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adContentWrap = adContentWrap;
    this.adHeadline = adHeadline;
    this.adIcon = adIcon;
    this.adImageWrapper = adImageWrapper;
    this.adLabel = adLabel;
    this.adLabelTxt = adLabelTxt;
    this.adView = adView;
    this.container = container;
    this.contentTextWrapCenter = contentTextWrapCenter;
    this.contentTextWrapper = contentTextWrapper;
    this.media = media;
    this.nativeUnifiedAdWrap = nativeUnifiedAdWrap;
    this.richmedia = richmedia;
    this.tapToContinueLabel = tapToContinueLabel;
    this.videoview = videoview;
    this.xButton = xButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeSmaatoFullscreenInterstitialBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and is left unattached
    // for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeSmaatoFullscreenInterstitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent is still passed so LayoutInflater can
    // derive layout params for the root, and attaching is done by hand next.
    View root = inflater.inflate(R.layout.native_smaato_fullscreen_interstitial, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeSmaatoFullscreenInterstitialBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Labeled block: each failed lookup breaks out while id still holds the ID just searched,
    // which the code after the block turns into the message.
    missingId: {
      // Lookups run in field-name order and stop at the first failure; e.g. with ad_headline and
      // x_button both absent, id is R.id.ad_headline at the break and ad_icon onward is never
      // searched.
      id = R.id.ad_body;
      TextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      Button adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_content_wrap;
      RelativeLayout adContentWrap = ViewBindings.findChildViewById(rootView, id);
      if (adContentWrap == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_icon;
      ImageView adIcon = ViewBindings.findChildViewById(rootView, id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.adImageWrapper;
      RelativeLayout adImageWrapper = ViewBindings.findChildViewById(rootView, id);
      if (adImageWrapper == null) {
        break missingId;
      }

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

      // The root is taken by cast rather than searched for among its children; a root that is not
      // a RelativeLayout throws ClassCastException here, before the remaining lookups.
      RelativeLayout adView = (RelativeLayout) rootView;

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.contentTextWrapCenter;
      RelativeLayout contentTextWrapCenter = ViewBindings.findChildViewById(rootView, id);
      if (contentTextWrapCenter == null) {
        break missingId;
      }

      id = R.id.contentTextWrapper;
      RelativeLayout contentTextWrapper = ViewBindings.findChildViewById(rootView, id);
      if (contentTextWrapper == null) {
        break missingId;
      }

      id = R.id.media;
      ImageView media = ViewBindings.findChildViewById(rootView, id);
      if (media == null) {
        break missingId;
      }

      id = R.id.native_unified_ad_wrap;
      RelativeLayout nativeUnifiedAdWrap = ViewBindings.findChildViewById(rootView, id);
      if (nativeUnifiedAdWrap == null) {
        break missingId;
      }

      id = R.id.richmedia;
      ImageView richmedia = ViewBindings.findChildViewById(rootView, id);
      if (richmedia == null) {
        break missingId;
      }

      id = R.id.tap_to_continue_label;
      TextView tapToContinueLabel = ViewBindings.findChildViewById(rootView, id);
      if (tapToContinueLabel == null) {
        break missingId;
      }

      id = R.id.videoview;
      FrameLayout videoview = ViewBindings.findChildViewById(rootView, id);
      if (videoview == null) {
        break missingId;
      }

      id = R.id.x_button;
      RelativeLayout xButton = ViewBindings.findChildViewById(rootView, id);
      if (xButton == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; rootView and adView are passed the same
      // object.
      return new NativeSmaatoFullscreenInterstitialBinding((RelativeLayout) rootView, adBody,
          adCallToAction, adContentWrap, adHeadline, adIcon, adImageWrapper, adLabel, adLabelTxt,
          adView, container, contentTextWrapCenter, contentTextWrapper, media, nativeUnifiedAdWrap,
          richmedia, tapToContinueLabel, videoview, xButton);
    }
    // getResourceName returns the package:type/entry form, so a missing x_button yields a message
    // ending in id/x_button.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
