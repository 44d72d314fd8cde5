/*
 * Binds a layout whose only named view is its ConstraintLayout root, exposed both through getRoot
 * and the adView field. inflate creates the tree and passes it to bind, which needs no child
 * lookups and so can fail only on a null or wrongly typed root.
 */
package com.unity3d.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.unity3d.player.R;

public final class NativeSmaatoInterstitialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout adView;

  private NativeSmaatoInterstitialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout adView) {
    this.rootView = rootView;
    this.adView = adView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeSmaatoInterstitialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeSmaatoInterstitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.native_smaato_interstitial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeSmaatoInterstitialBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-ID path, so a null root is reported here under the
    // name rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException here; adView and rootView
    // receive the same object.
    ConstraintLayout adView = (ConstraintLayout) rootView;
    return new NativeSmaatoInterstitialBinding((ConstraintLayout) rootView, adView);
  }
}
