/*
 * Binds one inflated applovin_native_fullscreen_interstitial layout and holds its views as typed
 * final fields, so callers do not look them up by id. Both inflate overloads end in bind. bind
 * looks up fifteen ids in a fixed order and takes the root itself as mainViewWrapper. It builds
 * the object only after every lookup has returned a view. If a layout edit drops or renames one of
 * these ids, the error comes at bind time and names the first missing id, not later when a field
 * is read.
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

public final class ApplovinNativeFullscreenInterstitialBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot. bind passes the same object again as
   * mainViewWrapper, so these two fields always refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adContentWrap;

  @NonNull
  public final RelativeLayout adImageWrapper;

  @NonNull
  public final RelativeLayout adLabel;

  @NonNull
  public final TextView adLabelTxt;

  @NonNull
  public final TextView bodyTextView;

  @NonNull
  public final RelativeLayout contentTextWrapCenter;

  @NonNull
  public final RelativeLayout contentTextWrapper;

  @NonNull
  public final Button ctaButton;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final RelativeLayout mainViewWrapper;

  @NonNull
  public final FrameLayout mediaViewContainer;

  @NonNull
  public final RelativeLayout nativeUnifiedAdWrap;

  @NonNull
  public final FrameLayout optionsView;

  @NonNull
  public final TextView tapToContinueLabel;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final RelativeLayout xButton;

  /**
   * Private, so instances come only from bind, which has already rejected every null. The
   * constructor itself only stores its arguments.
   */
  private ApplovinNativeFullscreenInterstitialBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adContentWrap, @NonNull RelativeLayout adImageWrapper,
      @NonNull RelativeLayout adLabel, @NonNull TextView adLabelTxt, @NonNull TextView bodyTextView,
      @NonNull RelativeLayout contentTextWrapCenter, @NonNull RelativeLayout contentTextWrapper,
      @NonNull Button ctaButton, @NonNull ImageView iconImageView,
      @NonNull RelativeLayout mainViewWrapper, @NonNull FrameLayout mediaViewContainer,
      @NonNull RelativeLayout nativeUnifiedAdWrap, @NonNull FrameLayout optionsView,
      @NonNull TextView tapToContinueLabel, @NonNull TextView titleTextView,
      @NonNull RelativeLayout xButton) {
    this.rootView = rootView;
    this.adContentWrap = adContentWrap;
    this.adImageWrapper = adImageWrapper;
    this.adLabel = adLabel;
    this.adLabelTxt = adLabelTxt;
    this.bodyTextView = bodyTextView;
    this.contentTextWrapCenter = contentTextWrapCenter;
    this.contentTextWrapper = contentTextWrapper;
    this.ctaButton = ctaButton;
    this.iconImageView = iconImageView;
    this.mainViewWrapper = mainViewWrapper;
    this.mediaViewContainer = mediaViewContainer;
    this.nativeUnifiedAdWrap = nativeUnifiedAdWrap;
    this.optionsView = optionsView;
    this.tapToContinueLabel = tapToContinueLabel;
    this.titleTextView = titleTextView;
    this.xButton = xButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater builds no LayoutParams from the root's layout_ attributes. Use
   * the three-argument form when the view will sit in a container.
   */
  @NonNull
  public static ApplovinNativeFullscreenInterstitialBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplovinNativeFullscreenInterstitialBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams for the root from that container.
    // Passing false makes inflate return the layout's own root rather than parent, and bind needs
    // that root.
    View root = inflater.inflate(R.layout.applovin_native_fullscreen_interstitial, parent, false);
    // The view is attached by hand after inflation. When attachToParent is true, parent must be
    // non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's RelativeLayout root, or the casts below throw
   * ClassCastException. Each lookup is assigned through an unchecked generic cast. A view with the
   * right id but another class therefore throws ClassCastException, not the missing-view error.
   */
  @NonNull
  public static ApplovinNativeFullscreenInterstitialBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.ad_content_wrap;
      // findChildViewById returns null if rootView is not a ViewGroup. Otherwise it searches each
      // child subtree in order, so the root's own id is never matched, and if two descendants
      // share an id, the one under the earlier child wins.
      RelativeLayout adContentWrap = ViewBindings.findChildViewById(rootView, id);
      if (adContentWrap == null) {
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

      id = R.id.body_text_view;
      TextView bodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (bodyTextView == null) {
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

      id = R.id.cta_button;
      Button ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.icon_image_view;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      // The root carries this id, so it is taken by casting rather than by a search that would
      // skip it.
      RelativeLayout mainViewWrapper = (RelativeLayout) rootView;

      id = R.id.media_view_container;
      FrameLayout mediaViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaViewContainer == null) {
        break missingId;
      }

      id = R.id.native_unified_ad_wrap;
      RelativeLayout nativeUnifiedAdWrap = ViewBindings.findChildViewById(rootView, id);
      if (nativeUnifiedAdWrap == null) {
        break missingId;
      }

      id = R.id.options_view;
      FrameLayout optionsView = ViewBindings.findChildViewById(rootView, id);
      if (optionsView == null) {
        break missingId;
      }

      id = R.id.tap_to_continue_label;
      TextView tapToContinueLabel = ViewBindings.findChildViewById(rootView, id);
      if (tapToContinueLabel == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.x_button;
      RelativeLayout xButton = ViewBindings.findChildViewById(rootView, id);
      if (xButton == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded.
      return new ApplovinNativeFullscreenInterstitialBinding((RelativeLayout) rootView,
          adContentWrap, adImageWrapper, adLabel, adLabelTxt, bodyTextView, contentTextWrapCenter,
          contentTextWrapper, ctaButton, iconImageView, mainViewWrapper, mediaViewContainer,
          nativeUnifiedAdWrap, optionsView, tapToContinueLabel, titleTextView, xButton);
    }
    // id still holds the value of the lookup that failed. For example, if only x_button is absent,
    // the fourteen earlier checks pass and the message names the x_button resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
