/*
 * Inflates the expanded close-app notification layout and holds typed references to its
 * LinearLayout root and five of its child views. Both inflate overloads build the view tree and
 * pass it to bind. bind looks up each child by ID and either returns a new instance or throws,
 * naming the first ID it could not find. The fields are final and set once in the private
 * constructor, so an instance exists only when every required view was found.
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

public final class CloseAppNotificationExpandedBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout iconContainer;

  @NonNull
  public final ImageView notificationImage;

  @NonNull
  public final LinearLayout notificationMain;

  @NonNull
  public final TextView notificationText;

  @NonNull
  public final TextView notificationTitle;

  private CloseAppNotificationExpandedBinding(@NonNull LinearLayout rootView,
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

  @NonNull
  public static CloseAppNotificationExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloseAppNotificationExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params
    // that suit parent without adding the view yet. The add happens below only when asked, so a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.close_app_notification_expanded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloseAppNotificationExpandedBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be named in the error.
    int id;
    // Any failed lookup breaks out of this block, which skips the return and reaches the throw
    // with id still holding that lookup's ID. Only the first missing view in this order is
    // reported.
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

      // The root must itself be a LinearLayout, or this cast throws ClassCastException instead of
      // the missing-view error.
      return new CloseAppNotificationExpandedBinding((LinearLayout) rootView, iconContainer,
          notificationImage, notificationMain, notificationText, notificationTitle);
    }
    // getResourceName returns the full package:type/entry name, so a missing notification_image
    // gives a message ending in id/notification_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
