/*
 * Wraps one inflated notification_pref_popup layout, whose root is a RelativeLayout, and holds its
 * two buttons, logo images, text and nested layouts as final fields. The inflate overloads create
 * the tree and pass it to bind, which looks up each required id in order and throws on the first
 * one missing. parentLayout is not searched for like the others: it is the root itself, so
 * parentLayout and getRoot return the same object.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.BoldCustomButton;
import com.bradeza.android.view.RegularCustomTextView;

public final class NotificationPrefPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BoldCustomButton closeBtn;

  @NonNull
  public final ImageView headerLogoImg;

  @NonNull
  public final RelativeLayout innerLayout;

  @NonNull
  public final RelativeLayout logoLayout;

  @NonNull
  public final ImageView notificationPrefIcon;

  @NonNull
  public final RegularCustomTextView notificationPrefText;

  /**
   * Same object as rootView, not a separate child, so changes made through it affect the whole
   * popup tree.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final BoldCustomButton prefBtn;

  /**
   * Called only from bind once all seven looked-up views are non-null; rootView and parentLayout
   * receive the same reference.
   */
  private NotificationPrefPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull BoldCustomButton closeBtn, @NonNull ImageView headerLogoImg,
      @NonNull RelativeLayout innerLayout, @NonNull RelativeLayout logoLayout,
      @NonNull ImageView notificationPrefIcon, @NonNull RegularCustomTextView notificationPrefText,
      @NonNull RelativeLayout parentLayout, @NonNull BoldCustomButton prefBtn) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.headerLogoImg = headerLogoImg;
    this.innerLayout = innerLayout;
    this.logoLayout = logoLayout;
    this.notificationPrefIcon = notificationPrefIcon;
    this.notificationPrefText = notificationPrefText;
    this.parentLayout = parentLayout;
    this.prefBtn = prefBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationPrefPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationPrefPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the popup root rather than the parent; attaching,
    // when requested, goes through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.notification_pref_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationPrefPopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.close_btn;
      BoldCustomButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.header_logo_img;
      ImageView headerLogoImg = ViewBindings.findChildViewById(rootView, id);
      if (headerLogoImg == null) {
        break missingId;
      }

      id = R.id.innerLayout;
      RelativeLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      id = R.id.logo_layout;
      RelativeLayout logoLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoLayout == null) {
        break missingId;
      }

      id = R.id.notification_pref_icon;
      ImageView notificationPrefIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationPrefIcon == null) {
        break missingId;
      }

      id = R.id.notification_pref_text;
      RegularCustomTextView notificationPrefText = ViewBindings.findChildViewById(rootView, id);
      if (notificationPrefText == null) {
        break missingId;
      }

      // The root is taken directly instead of by id, so no null check is needed; the cast throws
      // ClassCastException if rootView is not a RelativeLayout, even when every id exists. id
      // still holds R.id.notification_pref_text here, which matters to nothing because no break
      // comes before it is reassigned.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.pref_btn;
      BoldCustomButton prefBtn = ViewBindings.findChildViewById(rootView, id);
      if (prefBtn == null) {
        break missingId;
      }

      return new NotificationPrefPopupBinding((RelativeLayout) rootView, closeBtn, headerLogoImg,
          innerLayout, logoLayout, notificationPrefIcon, notificationPrefText, parentLayout,
          prefBtn);
    }
    // Resolves the integer id to its resource name so the message says which of the seven searched
    // views was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
