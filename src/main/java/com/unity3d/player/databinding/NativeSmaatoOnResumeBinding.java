/*
 * Gives typed, non-null fields for the views of a layout with a RelativeLayout root that contains
 * a nested ConstraintLayout, a progress bar and several text and image views. Both inflate
 * overloads build the tree from the layout resource and pass it to bind, which resolves
 * twenty-four children by ID and stores the root itself as adView. Any absent child aborts bind
 * with a NullPointerException naming its ID, so a returned binding always has every field set. The
 * references are final, captured once at bind time, and the class changes no view's state.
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

/**
 * Follows the same lookup and failure rules as the fullscreen binding above but with a longer list
 * of required views; a layout edit that drops any of them makes bind throw at run time rather than
 * failing to compile.
 */
public final class NativeSmaatoOnResumeBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as adView.
   */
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
   * Set by casting the root in bind, not by lookup, so it always equals getRoot().
   */
  @NonNull
  public final RelativeLayout adView;

  /**
   * Found by ID like the other children, so it is a descendant of the root and a different object
   * from adView.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RelativeLayout contentTextWrapCenter;

  @NonNull
  public final RelativeLayout contentTextWrapper;

  @NonNull
  public final ConstraintLayout continueView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView media;

  @NonNull
  public final RelativeLayout nativeUnifiedAdWrap;

  @NonNull
  public final ImageView nextIcon;

  /**
   * Exposed only; the binding sets neither its progress nor its visibility, which is left to the
   * caller.
   */
  @NonNull
  public final ProgressBar onResumeProgress;

  @NonNull
  public final ImageView richmedia;

  @NonNull
  public final TextView tapToContinueLabel;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final FrameLayout videoview;

  /**
   * Private constructor fed only by bind, which checks each argument for null first; the argument
   * order matches the field order and the call at the end of bind.
   */
  private NativeSmaatoOnResumeBinding(@NonNull RelativeLayout rootView, @NonNull TextView adBody,
      @NonNull Button adCallToAction, @NonNull RelativeLayout adContentWrap,
      @NonNull TextView adHeadline, @NonNull ImageView adIcon,
      @NonNull RelativeLayout adImageWrapper, @NonNull RelativeLayout adLabel,
      @NonNull TextView adLabelTxt, @NonNull RelativeLayout adView,
      @NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout container,
      @NonNull RelativeLayout contentTextWrapCenter, @NonNull RelativeLayout contentTextWrapper,
      @NonNull ConstraintLayout continueView, @NonNull ImageView imageView2,
      @NonNull ImageView media, @NonNull RelativeLayout nativeUnifiedAdWrap,
      @NonNull ImageView nextIcon, @NonNull ProgressBar onResumeProgress,
      @NonNull ImageView richmedia, @NonNull TextView tapToContinueLabel,
      @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8,
      @NonNull FrameLayout videoview) {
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
    this.constraintLayout = constraintLayout;
    this.container = container;
    this.contentTextWrapCenter = contentTextWrapCenter;
    this.contentTextWrapper = contentTextWrapper;
    this.continueView = continueView;
    this.imageView2 = imageView2;
    this.media = media;
    this.nativeUnifiedAdWrap = nativeUnifiedAdWrap;
    this.nextIcon = nextIcon;
    this.onResumeProgress = onResumeProgress;
    this.richmedia = richmedia;
    this.tapToContinueLabel = tapToContinueLabel;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.videoview = videoview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeSmaatoOnResumeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeSmaatoOnResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the parent only supplies layout params
    // here, and attaching is done by hand.
    View root = inflater.inflate(R.layout.native_smaato_on_resume, parent, false);
    // When true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static NativeSmaatoOnResumeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the ID just searched, and
    // the code after the block reports it.
    missingId: {
      // Lookups follow field-name order and stop at the first failure; e.g. with continue_view and
      // videoview both absent, id is R.id.continue_view at the break and imageView2 onward is
      // never searched.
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

      // The root is the adView, taken by cast rather than searched for among its children; a root
      // that is not a RelativeLayout throws ClassCastException here, after the eight lookups above
      // succeeded.
      RelativeLayout adView = (RelativeLayout) rootView;

      // The found view is assigned to a ConstraintLayout, so a view of another type under this ID
      // fails with ClassCastException rather than the missing-ID message.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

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

      id = R.id.videoview;
      FrameLayout videoview = ViewBindings.findChildViewById(rootView, id);
      if (videoview == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded; rootView and adView receive the same
      // object.
      return new NativeSmaatoOnResumeBinding((RelativeLayout) rootView, adBody, adCallToAction,
          adContentWrap, adHeadline, adIcon, adImageWrapper, adLabel, adLabelTxt, adView,
          constraintLayout, container, contentTextWrapCenter, contentTextWrapper, continueView,
          imageView2, media, nativeUnifiedAdWrap, nextIcon, onResumeProgress, richmedia,
          tapToContinueLabel, textView6, textView7, textView8, videoview);
    }
    // getResourceName gives the package:type/entry form, so a missing on_resume_progress yields a
    // message ending in id/on_resume_progress.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps callers from ever holding a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
