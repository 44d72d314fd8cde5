/*
 * Binds the views of the main_activity layout to typed final fields, so callers can reach each
 * banner container, ad view, dialog and the sign-in button without calling findViewById
 * themselves. Either inflate overload inflates the layout and passes its root to bind. bind looks
 * up every child ID in a fixed order, wraps the optional cross-promo wrapper in its own binding,
 * and only then calls the private constructor. A required view that is absent aborts bind with a
 * NullPointerException naming the resource, so a returned instance always has every @NonNull child
 * field set. Instances are immutable, and getRoot hands back the same ConstraintLayout the lookups
 * ran against.
 */
package com.unity3d.player.databinding;

import ads.AdMobNativeExitDialog;
import ads.AdMobNativeFullScreenInterstitial;
import ads.AdMobNativeFullScreenInterstitial2;
import ads.AdMobNativeFullScreenInterstitial3;
import ads.AdMobNativeFullScreenInterstitial4;
import ads.AdMobNativeFullScreenInterstitial5;
import ads.AdMobNativeFullScreenInterstitial6;
import ads.AdMobNativeInterstitialRewarded;
import ads.AdMobNativeInterstitialRewarded2;
import ads.AdMobNativeInterstitialRewarded3;
import ads.AdMobNativeInterstitialRewarded4;
import ads.AdMobNativeOnResume;
import ads.AdMobNativeOnResume2;
import ads.AdMobNativeOnResume3;
import ads.AdMobNativeOnResume4;
import ads.AdMobNativeSleepCloud;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.common.SignInButton;
import com.mbridge.msdk.out.MBBannerView;
import com.unity3d.player.R;

/**
 * Implements ViewBinding, whose only member is getRoot; every other member is specific to this
 * layout. The binding holds strong references to all bound views for as long as it is reachable,
 * so keeping it past the life of the view hierarchy keeps those views alive too.
 */
public final class MainActivityBinding implements ViewBinding {
    /**
     * Root of the inflated layout. It is kept private and exposed only through getRoot, and bind
     * fills it by casting the incoming view to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout banenrBottomNative;

    /**
     * Filled from R.id.banenr_top, the second lookup in bind, so it is reported as missing only
     * when banenr_bottom_native was found.
     */
    @NonNull
    public final RelativeLayout banenrTop;

    @NonNull
    public final RelativeLayout banenrTopNative;

    /**
     * Filled from R.id.baner_inmobi_top; each field name is the camel-cased form of its ID,
     * spelling included.
     */
    @NonNull
    public final RelativeLayout banerInmobiTop;

    @NonNull
    public final RelativeLayout bannerBottom;

    @NonNull
    public final RelativeLayout bannerInmobiBottom;

    /**
     * Filled from R.id.bannerView; this ID is already camel case, so the field keeps the same name
     * unchanged.
     */
    @NonNull
    public final ConstraintLayout bannerView;

    @NonNull
    public final ConstraintLayout bannersConstraintLayout;

    @NonNull
    public final ConstraintLayout blackAd;

    @NonNull
    public final ConstraintLayout bottomBanner;

    @NonNull
    public final ConstraintLayout constraintLayout2;

    @NonNull
    public final ConstraintLayout crossPromoBaner;

    /**
     * ImageView from R.id.cross_promo_banner_source, looked up right after the cross_promo_baner
     * container.
     */
    @NonNull
    public final ImageView crossPromoBannerSource;

    @NonNull
    public final ConstraintLayout darkBackground;

    /**
     * A RelativeLayout from R.id.for_unity. The layout must hold a RelativeLayout or a subclass at
     * that ID, otherwise the assignment to the typed local in bind fails with ClassCastException.
     */
    @NonNull
    public final RelativeLayout forUnity;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final LinearLayout linearLayout4;

    @NonNull
    public final TextView loadingText;

    /**
     * The one optional child: null when the layout has no view with R.id.main_cross_promo_wrapper,
     * otherwise a nested CrossPromoFullscreenInterstitialBinding over that view. Callers must
     * null-check it before reaching its own fields.
     */
    @Nullable
    public final CrossPromoFullscreenInterstitialBinding mainCrossPromoWrapper;

    /**
     * MBBannerView found at R.id.mb_banner_view; bind treats it as required, just like the plain
     * containers.
     */
    @NonNull
    public final MBBannerView mbBannerView;

    @NonNull
    public final FrameLayout mintegralContainer;

    @NonNull
    public final FrameLayout nativeApplovinFullscreenInterstitial;

    @NonNull
    public final FrameLayout nativeBottomBanner;

    /**
     * AdMobNativeExitDialog placed directly in the layout at R.id.native_exit_dialog. It must be a
     * View subclass, since findChildViewById only returns views.
     */
    @NonNull
    public final AdMobNativeExitDialog nativeExitDialog;

    /**
     * First of six full-screen fields, each a distinct type bound to its own ID, from
     * native_fullscreen_interstitial through native_fullscreen_interstitial6.
     */
    @NonNull
    public final AdMobNativeFullScreenInterstitial nativeFullscreenInterstitial;

    @NonNull
    public final AdMobNativeFullScreenInterstitial2 nativeFullscreenInterstitial2;

    @NonNull
    public final AdMobNativeFullScreenInterstitial3 nativeFullscreenInterstitial3;

    @NonNull
    public final AdMobNativeFullScreenInterstitial4 nativeFullscreenInterstitial4;

    @NonNull
    public final AdMobNativeFullScreenInterstitial5 nativeFullscreenInterstitial5;

    @NonNull
    public final AdMobNativeFullScreenInterstitial6 nativeFullscreenInterstitial6;

    /**
     * First of four rewarded fields, from AdMobNativeInterstitialRewarded to
     * AdMobNativeInterstitialRewarded4. Each is looked up under native_interstitial_rewarded, the
     * first with no numeric suffix.
     */
    @NonNull
    public final AdMobNativeInterstitialRewarded nativeInterstitialRewarded;

    @NonNull
    public final AdMobNativeInterstitialRewarded2 nativeInterstitialRewarded2;

    @NonNull
    public final AdMobNativeInterstitialRewarded3 nativeInterstitialRewarded3;

    @NonNull
    public final AdMobNativeInterstitialRewarded4 nativeInterstitialRewarded4;

    @NonNull
    public final FrameLayout nativeMintegralContainer;

    @NonNull
    public final RelativeLayout nativeMintegralFullscreen;

    /**
     * Bound from R.id.native_on_resume_0, while the next three come from native_on_resume2,
     * native_on_resume3 and native_on_resume4, which have no underscore before the digit.
     */
    @NonNull
    public final AdMobNativeOnResume nativeOnResume0;

    @NonNull
    public final AdMobNativeOnResume2 nativeOnResume2;

    @NonNull
    public final AdMobNativeOnResume3 nativeOnResume3;

    @NonNull
    public final AdMobNativeOnResume4 nativeOnResume4;

    @NonNull
    public final AdMobNativeSleepCloud nativeSleepCloud;

    @NonNull
    public final RelativeLayout noNetDialog;

    @NonNull
    public final ConstraintLayout rateBackground;

    /**
     * SignInButton at R.id.sign_in_button. It is the final lookup in bind, so it is reported
     * missing only when every earlier required view exists.
     */
    @NonNull
    public final SignInButton signInButton;

    private MainActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull RelativeLayout banenrBottomNative, @NonNull RelativeLayout banenrTop,
            @NonNull RelativeLayout banenrTopNative, @NonNull RelativeLayout banerInmobiTop,
            @NonNull RelativeLayout bannerBottom, @NonNull RelativeLayout bannerInmobiBottom,
            @NonNull ConstraintLayout bannerView, @NonNull ConstraintLayout bannersConstraintLayout,
            @NonNull ConstraintLayout blackAd, @NonNull ConstraintLayout bottomBanner,
            @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout crossPromoBaner,
            @NonNull ImageView crossPromoBannerSource, @NonNull ConstraintLayout darkBackground,
            @NonNull RelativeLayout forUnity, @NonNull ImageView iconView,
            @NonNull LinearLayout linearLayout4, @NonNull TextView loadingText,
            @Nullable CrossPromoFullscreenInterstitialBinding mainCrossPromoWrapper,
            @NonNull MBBannerView mbBannerView, @NonNull FrameLayout mintegralContainer,
            @NonNull FrameLayout nativeApplovinFullscreenInterstitial,
            @NonNull FrameLayout nativeBottomBanner, @NonNull AdMobNativeExitDialog nativeExitDialog,
            @NonNull AdMobNativeFullScreenInterstitial nativeFullscreenInterstitial,
            @NonNull AdMobNativeFullScreenInterstitial2 nativeFullscreenInterstitial2,
            @NonNull AdMobNativeFullScreenInterstitial3 nativeFullscreenInterstitial3,
            @NonNull AdMobNativeFullScreenInterstitial4 nativeFullscreenInterstitial4,
            @NonNull AdMobNativeFullScreenInterstitial5 nativeFullscreenInterstitial5,
            @NonNull AdMobNativeFullScreenInterstitial6 nativeFullscreenInterstitial6,
            @NonNull AdMobNativeInterstitialRewarded nativeInterstitialRewarded,
            @NonNull AdMobNativeInterstitialRewarded2 nativeInterstitialRewarded2,
            @NonNull AdMobNativeInterstitialRewarded3 nativeInterstitialRewarded3,
            @NonNull AdMobNativeInterstitialRewarded4 nativeInterstitialRewarded4,
            @NonNull FrameLayout nativeMintegralContainer,
            @NonNull RelativeLayout nativeMintegralFullscreen,
            @NonNull AdMobNativeOnResume nativeOnResume0,
            @NonNull AdMobNativeOnResume2 nativeOnResume2,
            @NonNull AdMobNativeOnResume3 nativeOnResume3,
            @NonNull AdMobNativeOnResume4 nativeOnResume4,
            @NonNull AdMobNativeSleepCloud nativeSleepCloud, @NonNull RelativeLayout noNetDialog,
            @NonNull ConstraintLayout rateBackground, @NonNull SignInButton signInButton) {
        // Plain reference assignments with no checks; validation has already happened in bind.
        this.rootView = rootView;
        this.banenrBottomNative = banenrBottomNative;
        this.banenrTop = banenrTop;
        this.banenrTopNative = banenrTopNative;
        this.banerInmobiTop = banerInmobiTop;
        this.bannerBottom = bannerBottom;
        this.bannerInmobiBottom = bannerInmobiBottom;
        this.bannerView = bannerView;
        this.bannersConstraintLayout = bannersConstraintLayout;
        this.blackAd = blackAd;
        this.bottomBanner = bottomBanner;
        this.constraintLayout2 = constraintLayout2;
        this.crossPromoBaner = crossPromoBaner;
        this.crossPromoBannerSource = crossPromoBannerSource;
        this.darkBackground = darkBackground;
        this.forUnity = forUnity;
        this.iconView = iconView;
        this.linearLayout4 = linearLayout4;
        this.loadingText = loadingText;
        // Stored as given, which may be null when the wrapper view was absent.
        this.mainCrossPromoWrapper = mainCrossPromoWrapper;
        this.mbBannerView = mbBannerView;
        this.mintegralContainer = mintegralContainer;
        this.nativeApplovinFullscreenInterstitial = nativeApplovinFullscreenInterstitial;
        this.nativeBottomBanner = nativeBottomBanner;
        this.nativeExitDialog = nativeExitDialog;
        this.nativeFullscreenInterstitial = nativeFullscreenInterstitial;
        this.nativeFullscreenInterstitial2 = nativeFullscreenInterstitial2;
        this.nativeFullscreenInterstitial3 = nativeFullscreenInterstitial3;
        this.nativeFullscreenInterstitial4 = nativeFullscreenInterstitial4;
        this.nativeFullscreenInterstitial5 = nativeFullscreenInterstitial5;
        this.nativeFullscreenInterstitial6 = nativeFullscreenInterstitial6;
        this.nativeInterstitialRewarded = nativeInterstitialRewarded;
        this.nativeInterstitialRewarded2 = nativeInterstitialRewarded2;
        this.nativeInterstitialRewarded3 = nativeInterstitialRewarded3;
        this.nativeInterstitialRewarded4 = nativeInterstitialRewarded4;
        this.nativeMintegralContainer = nativeMintegralContainer;
        this.nativeMintegralFullscreen = nativeMintegralFullscreen;
        this.nativeOnResume0 = nativeOnResume0;
        this.nativeOnResume2 = nativeOnResume2;
        this.nativeOnResume3 = nativeOnResume3;
        this.nativeOnResume4 = nativeOnResume4;
        this.nativeSleepCloud = nativeSleepCloud;
        this.noNetDialog = noNetDialog;
        this.rateBackground = rateBackground;
        this.signInButton = signInButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the exact view passed to bind. After inflate, this is the freshly inflated
        // layout root, and it is already inside parent when attachToParent was true.
        return rootView;
    }

    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Overload with no parent: the root gets no LayoutParams from a parent and stays detached,
        // so the caller must add it to a hierarchy, for example through an activity's
        // setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching is requested. Here the parent, when
        // given, only supplies LayoutParams for the root, and inflate returns the layout root
        // itself, which is what bind needs; with attachToRoot true, inflate would return the
        // parent instead.
        View root = inflater.inflate(R.layout.main_activity, parent, false);
        // Attaching happens manually afterwards. parent must be non-null whenever attachToParent
        // is true, since a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so a missing required view throws only after root has already
        // been added to parent.
        return bind(root);
    }

    /**
     * Accepts any view whose subtree holds the main_activity IDs. rootView must itself be a
     * ConstraintLayout or the cast at construction throws ClassCastException, and that cast
     * happens only after all lookups succeed.
     */
    @NonNull
    public static MainActivityBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its ID.
        int id;
        // Labelled block: each failed required lookup breaks out of it, skipping the return and
        // falling through to the exception below with id still holding the ID that failed. The
        // label shares its name with the String declared after the block, which is legal because a
        // label is not a variable.
        missingId: {
            // id is assigned before each lookup rather than passed inline, so when a break happens
            // it always names the most recent lookup.
            id = R.id.banenr_bottom_native;
            // findChildViewById returns null when no matching view is found under rootView. Its
            // generic result is cast to the declared local type, so a view of the wrong class at
            // this ID raises ClassCastException here instead of being reported as missing.
            RelativeLayout banenrBottomNative = ViewBindings.findChildViewById(rootView, id);
            if (banenrBottomNative == null) {
                break missingId;
            }

            // Example: a layout lacking only banenr_top passes the first check, sets id to
            // R.id.banenr_top, gets null here and breaks, and the exception message ends with that
            // resource's name.
            id = R.id.banenr_top;
            RelativeLayout banenrTop = ViewBindings.findChildViewById(rootView, id);
            if (banenrTop == null) {
                break missingId;
            }

            id = R.id.banenr_top_native;
            RelativeLayout banenrTopNative = ViewBindings.findChildViewById(rootView, id);
            if (banenrTopNative == null) {
                break missingId;
            }

            id = R.id.baner_inmobi_top;
            RelativeLayout banerInmobiTop = ViewBindings.findChildViewById(rootView, id);
            if (banerInmobiTop == null) {
                break missingId;
            }

            // Reordering these blocks changes which ID is reported when several views are missing,
            // but not whether bind succeeds.
            id = R.id.banner_bottom;
            RelativeLayout bannerBottom = ViewBindings.findChildViewById(rootView, id);
            if (bannerBottom == null) {
                break missingId;
            }

            id = R.id.banner_inmobi_bottom;
            RelativeLayout bannerInmobiBottom = ViewBindings.findChildViewById(rootView, id);
            if (bannerInmobiBottom == null) {
                break missingId;
            }

            id = R.id.bannerView;
            ConstraintLayout bannerView = ViewBindings.findChildViewById(rootView, id);
            if (bannerView == null) {
                break missingId;
            }

            id = R.id.bannersConstraintLayout;
            ConstraintLayout bannersConstraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (bannersConstraintLayout == null) {
                break missingId;
            }

            id = R.id.black_ad;
            ConstraintLayout blackAd = ViewBindings.findChildViewById(rootView, id);
            if (blackAd == null) {
                break missingId;
            }

            // bottomBanner (a ConstraintLayout) and banner_bottom (a RelativeLayout) are separate
            // IDs with separate fields; only the exact R.id constant decides which view is found.
            id = R.id.bottomBanner;
            ConstraintLayout bottomBanner = ViewBindings.findChildViewById(rootView, id);
            if (bottomBanner == null) {
                break missingId;
            }

            id = R.id.constraintLayout2;
            ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout2 == null) {
                break missingId;
            }

            id = R.id.cross_promo_baner;
            ConstraintLayout crossPromoBaner = ViewBindings.findChildViewById(rootView, id);
            if (crossPromoBaner == null) {
                break missingId;
            }

            id = R.id.cross_promo_banner_source;
            ImageView crossPromoBannerSource = ViewBindings.findChildViewById(rootView, id);
            if (crossPromoBannerSource == null) {
                break missingId;
            }

            id = R.id.dark_background;
            ConstraintLayout darkBackground = ViewBindings.findChildViewById(rootView, id);
            if (darkBackground == null) {
                break missingId;
            }

            id = R.id.for_unity;
            RelativeLayout forUnity = ViewBindings.findChildViewById(rootView, id);
            if (forUnity == null) {
                break missingId;
            }

            // Like every lookup here, this search starts from rootView, not from any container
            // found earlier.
            id = R.id.iconView;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.linearLayout4;
            LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout4 == null) {
                break missingId;
            }

            id = R.id.loading_text;
            TextView loadingText = ViewBindings.findChildViewById(rootView, id);
            if (loadingText == null) {
                break missingId;
            }

            // Optional lookup with no break on null. id is overwritten by the next assignment
            // before any further break can occur, so this ID never appears in the missing-view
            // message.
            id = R.id.main_cross_promo_wrapper;
            View mainCrossPromoWrapper = ViewBindings.findChildViewById(rootView, id);
            CrossPromoFullscreenInterstitialBinding mainCrossPromoWrapperBinding;
            if (mainCrossPromoWrapper != null) {
                // Hands the found view to CrossPromoFullscreenInterstitialBinding.bind to build
                // the nested binding that is stored in mainCrossPromoWrapper.
                mainCrossPromoWrapperBinding = CrossPromoFullscreenInterstitialBinding.bind(mainCrossPromoWrapper);
            } else {
                mainCrossPromoWrapperBinding = null;
            }

            // Required lookups resume after the optional wrapper, and from here the failing id
            // again reports the view just searched.
            id = R.id.mb_banner_view;
            MBBannerView mbBannerView = ViewBindings.findChildViewById(rootView, id);
            if (mbBannerView == null) {
                break missingId;
            }

            // mintegral_container and native_mintegral_container are distinct FrameLayout lookups,
            // and both are required.
            id = R.id.mintegral_container;
            FrameLayout mintegralContainer = ViewBindings.findChildViewById(rootView, id);
            if (mintegralContainer == null) {
                break missingId;
            }

            id = R.id.native_applovin_fullscreen_interstitial;
            FrameLayout nativeApplovinFullscreenInterstitial = ViewBindings.findChildViewById(rootView, id);
            if (nativeApplovinFullscreenInterstitial == null) {
                break missingId;
            }

            id = R.id.native_bottom_banner;
            FrameLayout nativeBottomBanner = ViewBindings.findChildViewById(rootView, id);
            if (nativeBottomBanner == null) {
                break missingId;
            }

            // The ads package views are found the same way as framework views. Their declared
            // types must match the classes used in the layout at these IDs.
            id = R.id.native_exit_dialog;
            AdMobNativeExitDialog nativeExitDialog = ViewBindings.findChildViewById(rootView, id);
            if (nativeExitDialog == null) {
                break missingId;
            }

            id = R.id.native_fullscreen_interstitial;
            AdMobNativeFullScreenInterstitial nativeFullscreenInterstitial = ViewBindings.findChildViewById(rootView, id);
            if (nativeFullscreenInterstitial == null) {
                break missingId;
            }

            id = R.id.native_fullscreen_interstitial2;
            AdMobNativeFullScreenInterstitial2 nativeFullscreenInterstitial2 = ViewBindings.findChildViewById(rootView, id);
            if (nativeFullscreenInterstitial2 == null) {
                break missingId;
            }

            id = R.id.native_fullscreen_interstitial3;
            AdMobNativeFullScreenInterstitial3 nativeFullscreenInterstitial3 = ViewBindings.findChildViewById(rootView, id);
            if (nativeFullscreenInterstitial3 == null) {
                break missingId;
            }

            id = R.id.native_fullscreen_interstitial4;
            AdMobNativeFullScreenInterstitial4 nativeFullscreenInterstitial4 = ViewBindings.findChildViewById(rootView, id);
            if (nativeFullscreenInterstitial4 == null) {
                break missingId;
            }

            id = R.id.native_fullscreen_interstitial5;
            AdMobNativeFullScreenInterstitial5 nativeFullscreenInterstitial5 = ViewBindings.findChildViewById(rootView, id);
            if (nativeFullscreenInterstitial5 == null) {
                break missingId;
            }

            id = R.id.native_fullscreen_interstitial6;
            AdMobNativeFullScreenInterstitial6 nativeFullscreenInterstitial6 = ViewBindings.findChildViewById(rootView, id);
            if (nativeFullscreenInterstitial6 == null) {
                break missingId;
            }

            id = R.id.native_interstitial_rewarded;
            AdMobNativeInterstitialRewarded nativeInterstitialRewarded = ViewBindings.findChildViewById(rootView, id);
            if (nativeInterstitialRewarded == null) {
                break missingId;
            }

            id = R.id.native_interstitial_rewarded2;
            AdMobNativeInterstitialRewarded2 nativeInterstitialRewarded2 = ViewBindings.findChildViewById(rootView, id);
            if (nativeInterstitialRewarded2 == null) {
                break missingId;
            }

            id = R.id.native_interstitial_rewarded3;
            AdMobNativeInterstitialRewarded3 nativeInterstitialRewarded3 = ViewBindings.findChildViewById(rootView, id);
            if (nativeInterstitialRewarded3 == null) {
                break missingId;
            }

            id = R.id.native_interstitial_rewarded4;
            AdMobNativeInterstitialRewarded4 nativeInterstitialRewarded4 = ViewBindings.findChildViewById(rootView, id);
            if (nativeInterstitialRewarded4 == null) {
                break missingId;
            }

            id = R.id.native_mintegral_container;
            FrameLayout nativeMintegralContainer = ViewBindings.findChildViewById(rootView, id);
            if (nativeMintegralContainer == null) {
                break missingId;
            }

            id = R.id.native_mintegral_fullscreen;
            RelativeLayout nativeMintegralFullscreen = ViewBindings.findChildViewById(rootView, id);
            if (nativeMintegralFullscreen == null) {
                break missingId;
            }

            id = R.id.native_on_resume_0;
            AdMobNativeOnResume nativeOnResume0 = ViewBindings.findChildViewById(rootView, id);
            if (nativeOnResume0 == null) {
                break missingId;
            }

            id = R.id.native_on_resume2;
            AdMobNativeOnResume2 nativeOnResume2 = ViewBindings.findChildViewById(rootView, id);
            if (nativeOnResume2 == null) {
                break missingId;
            }

            id = R.id.native_on_resume3;
            AdMobNativeOnResume3 nativeOnResume3 = ViewBindings.findChildViewById(rootView, id);
            if (nativeOnResume3 == null) {
                break missingId;
            }

            id = R.id.native_on_resume4;
            AdMobNativeOnResume4 nativeOnResume4 = ViewBindings.findChildViewById(rootView, id);
            if (nativeOnResume4 == null) {
                break missingId;
            }

            id = R.id.native_sleep_cloud;
            AdMobNativeSleepCloud nativeSleepCloud = ViewBindings.findChildViewById(rootView, id);
            if (nativeSleepCloud == null) {
                break missingId;
            }

            // bind treats every view except main_cross_promo_wrapper alike, as required and found
            // by ID.
            id = R.id.no_net_dialog;
            RelativeLayout noNetDialog = ViewBindings.findChildViewById(rootView, id);
            if (noNetDialog == null) {
                break missingId;
            }

            id = R.id.rate_background;
            ConstraintLayout rateBackground = ViewBindings.findChildViewById(rootView, id);
            if (rateBackground == null) {
                break missingId;
            }

            // Last required lookup; reaching the return below means every required ID resolved.
            id = R.id.sign_in_button;
            SignInButton signInButton = ViewBindings.findChildViewById(rootView, id);
            if (signInButton == null) {
                break missingId;
            }

            // The cast to ConstraintLayout is the only type check on rootView. Arguments are
            // passed in constructor order, and mainCrossPromoWrapperBinding may be null.
            return new MainActivityBinding((ConstraintLayout) rootView, banenrBottomNative,
                    banenrTop, banenrTopNative, banerInmobiTop, bannerBottom, bannerInmobiBottom,
                    bannerView, bannersConstraintLayout, blackAd, bottomBanner, constraintLayout2,
                    crossPromoBaner, crossPromoBannerSource, darkBackground, forUnity, iconView,
                    linearLayout4, loadingText, mainCrossPromoWrapperBinding, mbBannerView,
                    mintegralContainer, nativeApplovinFullscreenInterstitial, nativeBottomBanner,
                    nativeExitDialog, nativeFullscreenInterstitial, nativeFullscreenInterstitial2,
                    nativeFullscreenInterstitial3, nativeFullscreenInterstitial4,
                    nativeFullscreenInterstitial5, nativeFullscreenInterstitial6,
                    nativeInterstitialRewarded, nativeInterstitialRewarded2,
                    nativeInterstitialRewarded3, nativeInterstitialRewarded4,
                    nativeMintegralContainer, nativeMintegralFullscreen, nativeOnResume0,
                    nativeOnResume2, nativeOnResume3, nativeOnResume4, nativeSleepCloud, noNetDialog,
                    rateBackground, signInButton);
        }
        // Reached only through a break. getResourceName turns the numeric id into a
        // package:type/entry string, for example package:id/banner_bottom when banner_bottom was
        // the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, so bind's @NonNull return holds, and both inflate
        // overloads pass the exception unchanged to their caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
