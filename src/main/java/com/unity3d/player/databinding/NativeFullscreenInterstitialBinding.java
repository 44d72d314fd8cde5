/*
 * Binds the native_fullscreen_interstitial layout, whose ad views use the MediaView and
 * NativeAdView classes from the imported ads library, and keeps final typed references to its
 * children. inflate builds the hierarchy and hands its root to bind. bind resolves every child by
 * ID inside a labelled block and constructs the binding only once all of them are found. The root
 * itself is exposed twice, through getRoot and as mainViewWrapper. Any absent ID ends binding with
 * an exception that carries that ID's resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.unity3d.player.R;

public final class NativeFullscreenInterstitialBinding implements ViewBinding {
  /**
   * Same object as mainViewWrapper; bind passes the cast root into both constructor slots.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final TextView adCallToAction;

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

  @NonNull
  public final ConstraintLayout blackScreenAd;

  @NonNull
  public final RelativeLayout contentTextWrapCenter;

  @NonNull
  public final RelativeLayout contentTextWrapper;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final RelativeLayout mainViewWrapper;

  @NonNull
  public final MediaView mediaView;

  /**
   * Declared as NativeAdView rather than a plain layout. The layout must therefore place a
   * NativeAdView under native_unified_ad_wrap, or the typed assignment in bind fails.
   */
  @NonNull
  public final NativeAdView nativeUnifiedAdWrap;

  @NonNull
  public final TextView tapToContinueLabel;

  @NonNull
  public final RelativeLayout xButton;

  /**
   * Reached only from bind, after every view has been found, so no field is ever set to null.
   */
  private NativeFullscreenInterstitialBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView adBody, @NonNull TextView adCallToAction,
      @NonNull RelativeLayout adContentWrap, @NonNull TextView adHeadline,
      @NonNull ImageView adIcon, @NonNull RelativeLayout adImageWrapper,
      @NonNull RelativeLayout adLabel, @NonNull TextView adLabelTxt,
      @NonNull ConstraintLayout blackScreenAd, @NonNull RelativeLayout contentTextWrapCenter,
      @NonNull RelativeLayout contentTextWrapper, @NonNull TextView loadingText,
      @NonNull RelativeLayout mainViewWrapper, @NonNull MediaView mediaView,
      @NonNull NativeAdView nativeUnifiedAdWrap, @NonNull TextView tapToContinueLabel,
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
    this.blackScreenAd = blackScreenAd;
    this.contentTextWrapCenter = contentTextWrapCenter;
    this.contentTextWrapper = contentTextWrapper;
    this.loadingText = loadingText;
    this.mainViewWrapper = mainViewWrapper;
    this.mediaView = mediaView;
    this.nativeUnifiedAdWrap = nativeUnifiedAdWrap;
    this.tapToContinueLabel = tapToContinueLabel;
    this.xButton = xButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeFullscreenInterstitialBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeFullscreenInterstitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching is left to the check below, so inflate
    // returns the layout root and not the parent.
    View root = inflater.inflate(R.layout.native_fullscreen_interstitial, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, because addView is called on it
      // unguarded.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeFullscreenInterstitialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before each lookup, so a break leaves it naming the view that was not found.
    // The return inside the block is reached only when every lookup succeeded.
    missingId: {
      id = R.id.ad_body;
      TextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      TextView adCallToAction = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.black_screen_ad;
      // findChildViewById returns an unchecked generic value, so if the view under this ID were
      // not a ConstraintLayout, this assignment would throw ClassCastException instead of the
      // missing-view exception.
      ConstraintLayout blackScreenAd = ViewBindings.findChildViewById(rootView, id);
      if (blackScreenAd == null) {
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

      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      // findChildViewById never matches the root, so the root is cast to serve as mainViewWrapper.
      // A root of another type throws ClassCastException here.
      RelativeLayout mainViewWrapper = (RelativeLayout) rootView;

      id = R.id.media_view;
      MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.native_unified_ad_wrap;
      NativeAdView nativeUnifiedAdWrap = ViewBindings.findChildViewById(rootView, id);
      if (nativeUnifiedAdWrap == null) {
        break missingId;
      }

      id = R.id.tap_to_continue_label;
      TextView tapToContinueLabel = ViewBindings.findChildViewById(rootView, id);
      if (tapToContinueLabel == null) {
        break missingId;
      }

      id = R.id.x_button;
      RelativeLayout xButton = ViewBindings.findChildViewById(rootView, id);
      if (xButton == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. Many share a type, so a
      // reordering would compile yet wire views to the wrong fields.
      return new NativeFullscreenInterstitialBinding((RelativeLayout) rootView, adBody,
          adCallToAction, adContentWrap, adHeadline, adIcon, adImageWrapper, adLabel, adLabelTxt,
          blackScreenAd, contentTextWrapCenter, contentTextWrapper, loadingText, mainViewWrapper,
          mediaView, nativeUnifiedAdWrap, tapToContinueLabel, xButton);
    }
    // Resolves the numeric ID to its resource name; a missing loading_text, for example, gives a
    // name of the form package:id/loading_text.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown for the first missing ID in lookup order, so a layout lacking both ad_body and
    // x_button reports only ad_body.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
