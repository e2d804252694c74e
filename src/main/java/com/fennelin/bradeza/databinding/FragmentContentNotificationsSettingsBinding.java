/*
 * Binds the notifications-settings layout and exposes its FrameLayout root, a RecyclerView list
 * and a ProgressBar. inflate builds R.layout.fragment_content_notifications_settings and delegates
 * to bind. bind looks up list_view and then loading_progress, and calls the private constructor
 * only when both exist, so every public field is non-null.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;

public final class FragmentContentNotificationsSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ProgressBar loadingProgress;

  private FragmentContentNotificationsSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView listView, @NonNull ProgressBar loadingProgress) {
    this.rootView = rootView;
    this.listView = listView;
    this.loadingProgress = loadingProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentNotificationsSettingsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentNotificationsSettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters from parent, and
    // the addView below does the attaching. That path dereferences parent, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_content_notifications_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentNotificationsSettingsBinding bind(@NonNull View rootView) {
    // Track the ID being looked up so a missing view can be named in the exception.
    int id;
    // The lookups run in a fixed order, so if both views are absent the exception names list_view,
    // the first one checked.
    missingId: {
      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      return new FragmentContentNotificationsSettingsBinding((FrameLayout) rootView, listView,
          loadingProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
