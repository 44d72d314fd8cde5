/*
 * Binds an inflated applovin_native_on_resume layout, whose root is a ConstraintLayout, and holds
 * its views as typed final fields. Both inflate overloads inflate the layout and hand the root to
 * bind. bind looks up twenty-one ids in a fixed order and uses the root itself for nativeOnResume.
 * It throws on the first id that resolves to nothing, so any layout that reaches callers has every
 * field non-null.
 */
package com.unity3d.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.unity3d.player.R;

public final class ApplovinNativeOnResumeBinding implements ViewBinding {
  /**
   * Same object as nativeOnResume. bind passes the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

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

  /**
   * Declared as plain View, so a view of any class under bottom_helper passes the cast. Only its
   * absence makes bind fail.
   */
  @NonNull
  public final View bottomHelper;

  /**
   * A descendant found by id, not the root, even though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RelativeLayout contentTextWrapCenter;

  @NonNull
  public final RelativeLayout contentTextWrapper;

  @NonNull
  public final ConstraintLayout continueView;

  @NonNull
  public final ImageView imageView2;

  /**
   * Found by the main_view_wrapper id below the root. In this layout the root is exposed as
   * nativeOnResume instead.
   */
  @NonNull
  public final RelativeLayout mainViewWrapper;

  @NonNull
  public final FrameLayout mediaViewContainer;

  @NonNull
  public final ConstraintLayout nativeOnResume;

  @NonNull
  public final RelativeLayout nativeUnifiedAdWrap;

  @NonNull
  public final ImageView nextIcon;

  @NonNull
  public final ProgressBar onResumeProgress;

  @NonNull
  public final TextView tapToContinueLabel;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  /**
   * Only bind calls this, after each view has been checked. No checks are repeated here.
   */
  private ApplovinNativeOnResumeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView adBody,
      @NonNull Button adCallToAction, @NonNull RelativeLayout adContentWrap,
      @NonNull TextView adHeadline, @NonNull ImageView adIcon,
      @NonNull RelativeLayout adImageWrapper, @NonNull View bottomHelper,
      @NonNull ConstraintLayout constraintLayout, @NonNull RelativeLayout contentTextWrapCenter,
      @NonNull RelativeLayout contentTextWrapper, @NonNull ConstraintLayout continueView,
      @NonNull ImageView imageView2, @NonNull RelativeLayout mainViewWrapper,
      @NonNull FrameLayout mediaViewContainer, @NonNull ConstraintLayout nativeOnResume,
      @NonNull RelativeLayout nativeUnifiedAdWrap, @NonNull ImageView nextIcon,
      @NonNull ProgressBar onResumeProgress, @NonNull TextView tapToContinueLabel,
      @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8) {
    this.rootView = rootView;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adContentWrap = adContentWrap;
    this.adHeadline = adHeadline;
    this.adIcon = adIcon;
    this.adImageWrapper = adImageWrapper;
    this.bottomHelper = bottomHelper;
    this.constraintLayout = constraintLayout;
    this.contentTextWrapCenter = contentTextWrapCenter;
    this.contentTextWrapper = contentTextWrapper;
    this.continueView = continueView;
    this.imageView2 = imageView2;
    this.mainViewWrapper = mainViewWrapper;
    this.mediaViewContainer = mediaViewContainer;
    this.nativeOnResume = nativeOnResume;
    this.nativeUnifiedAdWrap = nativeUnifiedAdWrap;
    this.nextIcon = nextIcon;
    this.onResumeProgress = onResumeProgress;
    this.tapToContinueLabel = tapToContinueLabel;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes do not become LayoutParams until
   * some container supplies them.
   */
  @NonNull
  public static ApplovinNativeOnResumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplovinNativeOnResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout's own root rather than parent, which bind requires.
    // The parent argument still lets the inflater build LayoutParams for the root.
    View root = inflater.inflate(R.layout.applovin_native_on_resume, parent, false);
    // Attaching happens after inflation. A true flag with a null parent fails on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout inflated from this layout. Another root type throws
   * ClassCastException at the casts, and a found view of the wrong class throws at its assignment.
   */
  @NonNull
  public static ApplovinNativeOnResumeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.ad_body;
      // findChildViewById searches only below rootView, going child by child, and returns the
      // first match. The root's own id is never found this way.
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

      id = R.id.bottom_helper;
      View bottomHelper = ViewBindings.findChildViewById(rootView, id);
      if (bottomHelper == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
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

      id = R.id.continue_view;
      ConstraintLayout continueView = ViewBindings.findChildViewById(rootView, id);
      if (continueView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.main_view_wrapper;
      RelativeLayout mainViewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (mainViewWrapper == null) {
        break missingId;
      }

      id = R.id.media_view_container;
      FrameLayout mediaViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaViewContainer == null) {
        break missingId;
      }

      // The root has this id, so it is cast here rather than searched for.
      ConstraintLayout nativeOnResume = (ConstraintLayout) rootView;

      id = R.id.native_unified_ad_wrap;
      RelativeLayout nativeUnifiedAdWrap = ViewBindings.findChildViewById(rootView, id);
      if (nativeUnifiedAdWrap == null) {
        break missingId;
      }

      id = R.id.next_icon;
      ImageView nextIcon = ViewBindings.findChildViewById(rootView, id);
      if (nextIcon == null) {
        break missingId;
      }

      id = R.id.on_resume_progress;
      ProgressBar onResumeProgress = ViewBindings.findChildViewById(rootView, id);
      if (onResumeProgress == null) {
        break missingId;
      }

      id = R.id.tap_to_continue_label;
      TextView tapToContinueLabel = ViewBindings.findChildViewById(rootView, id);
      if (tapToContinueLabel == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups returned views. The root is passed twice: once
      // as the binding root, once as nativeOnResume.
      return new ApplovinNativeOnResumeBinding((ConstraintLayout) rootView, adBody, adCallToAction,
          adContentWrap, adHeadline, adIcon, adImageWrapper, bottomHelper, constraintLayout,
          contentTextWrapCenter, contentTextWrapper, continueView, imageView2, mainViewWrapper,
          mediaViewContainer, nativeOnResume, nativeUnifiedAdWrap, nextIcon, onResumeProgress,
          tapToContinueLabel, textView6, textView7, textView8);
    }
    // id holds the last id tried, which is the one that failed. For example, if textView7 is
    // missing, textView8 is never checked and the message names textView7.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
