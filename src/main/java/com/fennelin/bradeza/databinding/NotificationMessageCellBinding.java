/*
 * Holds typed references to the views of the notification_message_cell layout, so callers reach
 * them without their own lookups. Callers either inflate the layout through one of the two inflate
 * overloads or pass an already inflated root to bind. Both paths end in bind, which resolves all
 * nine child views by ID and only then builds the instance through the private constructor. If any
 * ID is absent, no binding is returned and a NullPointerException names the missing resource. The
 * root itself must be a FrameLayout, because bind casts it.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.BoldCustomTextView;

/**
 * Every field is final and set once by the constructor, so a binding never changes which views it
 * points at.
 */
public final class NotificationMessageCellBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as plain View, like footer, so bind accepts any widget class under clickable_view_id;
   * only the presence of the ID is enforced.
   */
  @NonNull
  public final View clickableViewId;

  @NonNull
  public final BoldCustomTextView dateTextView;

  @NonNull
  public final LinearLayout dateTimeLayout;

  @NonNull
  public final View footer;

  @NonNull
  public final BoldCustomTextView messageTextView;

  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final BoldCustomTextView moreText;

  @NonNull
  public final LinearLayout notificationContainer;

  @NonNull
  public final FrameLayout notificationHeader;

  /**
   * Private, so bind is the only way to get an instance, and every field is therefore a view that
   * was actually found.
   */
  private NotificationMessageCellBinding(@NonNull FrameLayout rootView,
      @NonNull View clickableViewId, @NonNull BoldCustomTextView dateTextView,
      @NonNull LinearLayout dateTimeLayout, @NonNull View footer,
      @NonNull BoldCustomTextView messageTextView, @NonNull LinearLayout moreLayout,
      @NonNull BoldCustomTextView moreText, @NonNull LinearLayout notificationContainer,
      @NonNull FrameLayout notificationHeader) {
    this.rootView = rootView;
    this.clickableViewId = clickableViewId;
    this.dateTextView = dateTextView;
    this.dateTimeLayout = dateTimeLayout;
    this.footer = footer;
    this.messageTextView = messageTextView;
    this.moreLayout = moreLayout;
    this.moreText = moreText;
    this.notificationContainer = notificationContainer;
    this.notificationHeader = notificationHeader;
  }

  /**
   * Narrows the View return type declared by ViewBinding to FrameLayout, so callers need no cast
   * on the root.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationMessageCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root gets no parent-derived layout params
    // and is not in any hierarchy until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationMessageCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call so that it returns the layout's own root rather
    // than parent; parent is still passed so the root's layout attributes are read for that
    // parent.
    View root = inflater.inflate(R.layout.notification_message_cell, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationMessageCellBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's ID.
    int id;
    // Lookups run in constructor parameter order, and the first null ends the block, so later IDs
    // are never checked. Example: if clickable_view_id is found but date_text_view is not, id
    // holds R.id.date_text_view when control leaves the block.
    missingId: {
      id = R.id.clickable_view_id;
      // The result type is inferred from the assignment, so a view of an unrelated class under an
      // ID fails with ClassCastException at its lookup rather than at the null check.
      View clickableViewId = ViewBindings.findChildViewById(rootView, id);
      if (clickableViewId == null) {
        break missingId;
      }

      id = R.id.date_text_view;
      BoldCustomTextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.date_time_layout;
      LinearLayout dateTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeLayout == null) {
        break missingId;
      }

      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.message_text_view;
      BoldCustomTextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.more_layout;
      LinearLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.more_text;
      BoldCustomTextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.notification_container;
      LinearLayout notificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationContainer == null) {
        break missingId;
      }

      id = R.id.notification_header;
      FrameLayout notificationHeader = ViewBindings.findChildViewById(rootView, id);
      if (notificationHeader == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // passed root is not a FrameLayout.
      return new NotificationMessageCellBinding((FrameLayout) rootView, clickableViewId,
          dateTextView, dateTimeLayout, footer, messageTextView, moreLayout, moreText,
          notificationContainer, notificationHeader);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows which layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
