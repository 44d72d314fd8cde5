/*
 * Binds an inflated close_app_notification_collapsed layout, rooted in a LinearLayout, to typed
 * final fields for its image, title and text views. The inflate overloads call bind, which checks
 * five ids in order and throws on the first one it cannot find.
 */
package com.unity3d.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.unity3d.player.R;

public final class CloseAppNotificationCollapsedBinding implements ViewBinding {
  /**
   * Only the root is held here. Unlike the child views, it is not exposed as a public field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout iconContainer;

  @NonNull
  public final ImageView notificationImage;

  /**
   * Found by id below the root, so it is a descendant, not the root itself.
   */
  @NonNull
  public final LinearLayout notificationMain;

  @NonNull
  public final TextView notificationText;

  @NonNull
  public final TextView notificationTitle;

  private CloseAppNotificationCollapsedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout iconContainer, @NonNull ImageView notificationImage,
      @NonNull LinearLayout notificationMain, @NonNull TextView notificationText,
      @NonNull TextView notificationTitle) {
    this.rootView = rootView;
    this.iconContainer = iconContainer;
    this.notificationImage = notificationImage;
    this.notificationMain = notificationMain;
    this.notificationText = notificationText;
    this.notificationTitle = notificationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no LayoutParams.
   */
  @NonNull
  public static CloseAppNotificationCollapsedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloseAppNotificationCollapsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's root. When attachToParent is true, parent must be
    // non-null for the addView call.
    View root = inflater.inflate(R.layout.close_app_notification_collapsed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the cast at construction throws. A found view of another
   * class throws ClassCastException at its assignment.
   */
  @NonNull
  public static CloseAppNotificationCollapsedBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.icon_container;
      LinearLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.notification_image;
      ImageView notificationImage = ViewBindings.findChildViewById(rootView, id);
      if (notificationImage == null) {
        break missingId;
      }

      id = R.id.notification_main;
      LinearLayout notificationMain = ViewBindings.findChildViewById(rootView, id);
      if (notificationMain == null) {
        break missingId;
      }

      id = R.id.notification_text;
      TextView notificationText = ViewBindings.findChildViewById(rootView, id);
      if (notificationText == null) {
        break missingId;
      }

      id = R.id.notification_title;
      TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views.
      return new CloseAppNotificationCollapsedBinding((LinearLayout) rootView, iconContainer,
          notificationImage, notificationMain, notificationText, notificationTitle);
    }
    // id is the lookup that failed. For example, if notification_text is missing,
    // notification_title is never checked and the message names notification_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
