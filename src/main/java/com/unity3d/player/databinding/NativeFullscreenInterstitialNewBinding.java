/*
 * Binds the native_fullscreen_interstitial_new layout, holding final typed references to its ad
 * views, its layout Guideline and its containers. The inflate overloads create the hierarchy and
 * call bind. bind finds each child by ID in alphabetical field order and creates the binding only
 * when none is missing. The root is not looked up; it is cast and stored both as rootView and as
 * mainViewWrapper. If an ID is absent, an exception naming it is thrown instead of a binding being
 * returned.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.unity3d.player.R;

public final class NativeFullscreenInterstitialNewBinding implements ViewBinding {
  /**
   * Returned by getRoot and identical to mainViewWrapper, since bind passes the cast root for
   * both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final TextView adCallToAction;

  /**
   * Typed as ConstraintLayout in this layout, unlike the RelativeLayout used for ad_content_wrap
   * in the other interstitial layouts, so code shared between the bindings cannot treat this field
   * as the same type.
   */
  @NonNull
  public final ConstraintLayout adContentWrap;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final ImageView adIcon;

  @NonNull
  public final RelativeLayout adLabel;

  @NonNull
  public final TextView adLabelTxt;

  @NonNull
  public final ConstraintLayout blackScreenAd;

  @NonNull
  public final ConstraintLayout buttonContainer;

  /**
   * A Guideline is a view in the hierarchy, so it is looked up and required like any other child.
   */
  @NonNull
  public final Guideline guide;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final RelativeLayout mainViewWrapper;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final NativeAdView nativeUnifiedAdWrap;

  @NonNull
  public final TextView tapToContinueLabel;

  @NonNull
  public final RelativeLayout xButton;

  /**
   * Only bind calls this, and only with non-null views for every parameter.
   */
  private NativeFullscreenInterstitialNewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView adBody, @NonNull TextView adCallToAction,
      @NonNull ConstraintLayout adContentWrap, @NonNull TextView adHeadline,
      @NonNull ImageView adIcon, @NonNull RelativeLayout adLabel, @NonNull TextView adLabelTxt,
      @NonNull ConstraintLayout blackScreenAd, @NonNull ConstraintLayout buttonContainer,
      @NonNull Guideline guide, @NonNull TextView loadingText,
      @NonNull RelativeLayout mainViewWrapper, @NonNull MediaView mediaView,
      @NonNull NativeAdView nativeUnifiedAdWrap, @NonNull TextView tapToContinueLabel,
      @NonNull RelativeLayout xButton) {
    this.rootView = rootView;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adContentWrap = adContentWrap;
    this.adHeadline = adHeadline;
    this.adIcon = adIcon;
    this.adLabel = adLabel;
    this.adLabelTxt = adLabelTxt;
    this.blackScreenAd = blackScreenAd;
    this.buttonContainer = buttonContainer;
    this.guide = guide;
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
  public static NativeFullscreenInterstitialNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root has no LayoutParams from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeFullscreenInterstitialNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent lets the inflater derive LayoutParams, while false keeps the return value as
    // the layout's root for bind.
    View root = inflater.inflate(R.layout.native_fullscreen_interstitial_new, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeFullscreenInterstitialNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id just before each lookup means a break leaves the failing ID in id for the message
    // below. A return happens only after all lookups succeed.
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
      ConstraintLayout adContentWrap = ViewBindings.findChildViewById(rootView, id);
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
      ConstraintLayout blackScreenAd = ViewBindings.findChildViewById(rootView, id);
      if (blackScreenAd == null) {
        break missingId;
      }

      id = R.id.button_container;
      ConstraintLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.guide;
      // findChildViewById searches below the root and returns null when the ID is absent, which
      // breaks out of the block.
      Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      // The root is skipped by findChildViewById, so it is cast here. A non-RelativeLayout root
      // throws ClassCastException.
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

      // Argument order must follow the constructor exactly; same-typed neighbours such as the
      // ConstraintLayouts would otherwise bind silently to the wrong fields.
      return new NativeFullscreenInterstitialNewBinding((RelativeLayout) rootView, adBody,
          adCallToAction, adContentWrap, adHeadline, adIcon, adLabel, adLabelTxt, blackScreenAd,
          buttonContainer, guide, loadingText, mainViewWrapper, mediaView, nativeUnifiedAdWrap,
          tapToContinueLabel, xButton);
    }
    // Gives the full resource name of the failing ID, in the form package:id/button_container when
    // button_container is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing ID in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
