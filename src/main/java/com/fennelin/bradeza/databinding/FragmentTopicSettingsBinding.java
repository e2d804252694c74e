/*
 * Binds the fragment_topic_settings layout, a FrameLayout root with a list, a progress indicator
 * and an overlay, to typed fields. inflate builds the tree and defers to bind, which checks all
 * three views in order and throws with the resource name of the first missing id.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;

public final class FragmentTopicSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final ProgressBar loadingIndicator;

  /**
   * Typed as plain View; bind only checks that a view with the overlay id exists.
   */
  @NonNull
  public final View overlay;

  private FragmentTopicSettingsBinding(@NonNull FrameLayout rootView, @NonNull ListView listView,
      @NonNull ProgressBar loadingIndicator, @NonNull View overlay) {
    this.rootView = rootView;
    this.listView = listView;
    this.loadingIndicator = loadingIndicator;
    this.overlay = overlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopicSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopicSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the root itself. Attaching to the parent, if asked,
    // happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_topic_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopicSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order list_view, loading_indicator, overlay. Each sets id first, so a
    // break leaves the missing view's id for the message below.
    missingId: {
      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      // Casting the root requires a FrameLayout; any other root type throws ClassCastException
      // rather than the missing-view error.
      return new FragmentTopicSettingsBinding((FrameLayout) rootView, listView, loadingIndicator,
          overlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
