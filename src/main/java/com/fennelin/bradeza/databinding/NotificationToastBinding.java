/*
 * Binds the notification_toast layout to three typed child references: a LinearLayout container,
 * an ImageView icon and a BoldCustomTextView text. Both inflate overloads funnel into bind, which
 * looks each child up by ID in the order container, icon, text. It builds the binding only when
 * all three exist; otherwise it throws a NullPointerException naming the first missing ID. The
 * layout root must be a FrameLayout for the cast in bind to succeed.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.BoldCustomTextView;

public final class NotificationToastBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout toastContainer;

  @NonNull
  public final ImageView toastIcon;

  @NonNull
  public final BoldCustomTextView toastText;

  private NotificationToastBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout toastContainer, @NonNull ImageView toastIcon,
      @NonNull BoldCustomTextView toastText) {
    this.rootView = rootView;
    this.toastContainer = toastContainer;
    this.toastIcon = toastIcon;
    this.toastText = toastText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationToastBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is neither attached nor given
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is never requested from the inflater, so root is the toast layout's own FrameLayout
    // and can be handed to bind.
    View root = inflater.inflate(R.layout.notification_toast, parent, false);
    if (attachToParent) {
      // parent must be non-null here; a true attachToParent with a null parent fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationToastBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's ID.
    int id;
    // Example: if toast_container and toast_icon are found but toast_text is not, id is
    // R.id.toast_text at the break and the thrown message names that entry.
    missingId: {
      id = R.id.toast_container;
      LinearLayout toastContainer = ViewBindings.findChildViewById(rootView, id);
      if (toastContainer == null) {
        break missingId;
      }

      id = R.id.toast_icon;
      ImageView toastIcon = ViewBindings.findChildViewById(rootView, id);
      if (toastIcon == null) {
        break missingId;
      }

      id = R.id.toast_text;
      BoldCustomTextView toastText = ViewBindings.findChildViewById(rootView, id);
      if (toastText == null) {
        break missingId;
      }

      return new NotificationToastBinding((FrameLayout) rootView, toastContainer, toastIcon,
          toastText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
