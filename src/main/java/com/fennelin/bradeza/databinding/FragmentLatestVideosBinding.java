/*
 * Binds the latest-videos layout: a FrameLayout root holding a pull-and-load list, a progress bar,
 * a no-data text inside its own LinearLayout, and a swipe-refresh container. Both inflate
 * overloads build the view tree and pass it to bind. bind looks up all five children in a fixed
 * order and builds the holder only when every one is found; otherwise it throws, naming the first
 * id it could not find. The holder keeps nothing but these final references, so it describes only
 * the tree it was built from.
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
import com.bradeza.android.view.PullAndLoadListView;

public final class FragmentLatestVideosBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it typed as FrameLayout so callers need no
   * cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PullAndLoadListView listView;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final BoldCustomTextView noData;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  /**
   * Private, so bind is the only way to get an instance, and each argument comes from a lookup
   * that already succeeded.
   */
  private FragmentLatestVideosBinding(@NonNull FrameLayout rootView,
      @NonNull PullAndLoadListView listView, @NonNull ProgressBar loadingProgress,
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
  public static FragmentLatestVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLatestVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false leaves
    // attaching to the step below; with attachToParent true the parent must not be null, or
    // addView fails.
    View root = inflater.inflate(R.layout.fragment_latest_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLatestVideosBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each id is set before its lookup, so a break leaves id on exactly the view that was not
      // found; e.g. if only no_data_layout is absent, the first three lookups pass and the message
      // names no_data_layout.
      id = R.id.list_view;
      PullAndLoadListView listView = ViewBindings.findChildViewById(rootView, id);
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

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FragmentLatestVideosBinding((FrameLayout) rootView, listView, loadingProgress,
          noData, noDataLayout, swipeRefreshView);
    }
    // getResourceName gives the full package:type/entry form of the id, and throws
    // Resources.NotFoundException if these resources do not know it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
