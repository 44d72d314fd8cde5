/*
 * Inflates or binds the mintegral_native_fullscreen_interstitial layout and keeps typed, final
 * references to its views, so callers need no repeated findViewById calls. Both inflate overloads
 * end in bind. bind looks up each required child by ID in a fixed order and builds the object only
 * when every lookup succeeds. The layout's root doubles as the mainViewWrapper field and is
 * reached by a cast, not a lookup. A missing child stops binding with an exception that names the
 * first absent ID, so a partly filled binding is never returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mbridge.msdk.nativex.view.MBMediaView;
import com.mbridge.msdk.widget.MBAdChoice;
import com.unity3d.player.R;

public final class MintegralNativeFullscreenInterstitialBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, handed out by getRoot. It is the same object as
   * mainViewWrapper, because bind passes the cast root for both.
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
  public final MBAdChoice customChoice;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final RelativeLayout mainViewWrapper;

  @NonNull
  public final MBMediaView mediaViewContainer;

  @NonNull
  public final RelativeLayout nativeUnifiedAdWrap;

  @NonNull
  public final TextView tapToContinueLabel;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final RelativeLayout xButton;

  /**
   * Private, so bind is the only caller. It runs only after every lookup has returned a non-null
   * view, which is what makes the NonNull field annotations hold.
   */
  private MintegralNativeFullscreenInterstitialBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adContentWrap, @NonNull RelativeLayout adImageWrapper,
      @NonNull RelativeLayout adLabel, @NonNull TextView adLabelTxt,
      @NonNull TextView bodyTextView, @NonNull RelativeLayout contentTextWrapCenter,
      @NonNull RelativeLayout contentTextWrapper, @NonNull Button ctaButton,
      @NonNull MBAdChoice customChoice, @NonNull ImageView iconImageView,
      @NonNull RelativeLayout mainViewWrapper, @NonNull MBMediaView mediaViewContainer,
      @NonNull RelativeLayout nativeUnifiedAdWrap, @NonNull TextView tapToContinueLabel,
      @NonNull TextView titleTextView, @NonNull RelativeLayout xButton) {
    this.rootView = rootView;
    this.adContentWrap = adContentWrap;
    this.adImageWrapper = adImageWrapper;
    this.adLabel = adLabel;
    this.adLabelTxt = adLabelTxt;
    this.bodyTextView = bodyTextView;
    this.contentTextWrapCenter = contentTextWrapCenter;
    this.contentTextWrapper = contentTextWrapper;
    this.ctaButton = ctaButton;
    this.customChoice = customChoice;
    this.iconImageView = iconImageView;
    this.mainViewWrapper = mainViewWrapper;
    this.mediaViewContainer = mediaViewContainer;
    this.nativeUnifiedAdWrap = nativeUnifiedAdWrap;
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
   * Inflates with no parent, so the root gets no LayoutParams from a container and comes back
   * detached from any view hierarchy.
   */
  @NonNull
  public static MintegralNativeFullscreenInterstitialBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MintegralNativeFullscreenInterstitialBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams from it. attachToRoot false makes
    // inflate return the layout's own root instead of parent, and that root is the view bind
    // expects.
    View root = inflater.inflate(R.layout.mintegral_native_fullscreen_interstitial, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly after
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout and a RelativeLayout, because it is cast for both
   * rootView and mainViewWrapper.
   */
  @NonNull
  public static MintegralNativeFullscreenInterstitialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, and a null result breaks out of this
    // labelled block. So when the block is left early, id still holds the ID that failed, and only
    // a complete set of views reaches the return inside it.
    missingId: {
      id = R.id.ad_content_wrap;
      // findChildViewById searches the root's descendants but not the root itself, and returns
      // null rather than throwing when the ID is absent.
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

      id = R.id.custom_choice;
      MBAdChoice customChoice = ViewBindings.findChildViewById(rootView, id);
      if (customChoice == null) {
        break missingId;
      }

      id = R.id.icon_image_view;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      // The root is this view, and findChildViewById skips the root, so it is cast here instead of
      // looked up; a root of another type fails with ClassCastException.
      RelativeLayout mainViewWrapper = (RelativeLayout) rootView;

      id = R.id.media_view_container;
      MBMediaView mediaViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaViewContainer == null) {
        break missingId;
      }

      id = R.id.native_unified_ad_wrap;
      RelativeLayout nativeUnifiedAdWrap = ViewBindings.findChildViewById(rootView, id);
      if (nativeUnifiedAdWrap == null) {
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

      // Argument order must match the constructor's parameters. Swapping two views of the same
      // type, such as two RelativeLayouts, still compiles but binds the wrong views.
      return new MintegralNativeFullscreenInterstitialBinding((RelativeLayout) rootView,
          adContentWrap, adImageWrapper, adLabel, adLabelTxt, bodyTextView, contentTextWrapCenter,
          contentTextWrapper, ctaButton, customChoice, iconImageView, mainViewWrapper,
          mediaViewContainer, nativeUnifiedAdWrap, tapToContinueLabel, titleTextView, xButton);
    }
    // Turns the failing ID into its full resource name; for example, a missing ad_label gives a
    // name of the form package:id/ad_label.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID in lookup order is reported, even when several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
