/*
 * Gives callers typed, non-null references to the five named child views of
 * R.layout.fragment_featured_videos and to its FrameLayout root. Both inflate overloads end in
 * bind, which can also be called on a view inflated elsewhere. bind looks the views up in a fixed
 * order and either returns a fully populated binding or throws for the first ID it cannot find, so
 * a binding never exists with a view missing.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.BoldCustomTextView;
import com.bradeza.android.view.PullToRefreshListView;

/**
 * @noinspection deprecation
 */
public final class FragmentFeaturedVideosBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PullToRefreshListView listView;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final BoldCustomTextView noData;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  /**
   * Private so every instance passes through bind's checks; the final fields then hold the same
   * view objects for the binding's whole life.
   */
  private FragmentFeaturedVideosBinding(@NonNull FrameLayout rootView,
      @NonNull PullToRefreshListView listView, @NonNull ProgressBar loadingProgress,
      @NonNull BoldCustomTextView noData, @NonNull LinearLayout noDataLayout,
      @NonNull SwipeRefreshLayout swipeRefreshView) {
    this.rootView = rootView;
    this.listView = listView;
    this.loadingProgress = loadingProgress;
    this.noData = noData;
    this.noDataLayout = noDataLayout;
    this.swipeRefreshView = swipeRefreshView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeaturedVideosBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root's layout attributes are not applied
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeaturedVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root rather than the parent, and
    // attaching is done afterwards by hand. A true attachToParent with a null parent fails at
    // addView with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_featured_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeaturedVideosBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this labeled block leaves it holding the ID
    // that was missing; if loading_progress is absent, for example, id is R.id.loading_progress
    // and the three later IDs are never checked.
    missingId: {
      id = R.id.list_view;
      PullToRefreshListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.no_data;
      BoldCustomTextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.no_data_layout;
      LinearLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_view;
      SwipeRefreshLayout swipeRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshView == null) {
        break missingId;
      }

      return new FragmentFeaturedVideosBinding((FrameLayout) rootView, listView, loadingProgress,
          noData, noDataLayout, swipeRefreshView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
