/*
 * Holds references to the five child views of the R.layout.fragment_real_time layout, whose root
 * is a FrameLayout. inflate creates the tree and passes its root to bind. bind checks
 * loading_progress, shimmer_view_container, skeleton_recycler, storiesList and swipe_refresh_view
 * in that order and builds the instance only when all five exist; otherwise it throws a
 * NullPointerException naming the first absent ID.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fennelin.bradeza.R;

public final class FragmentRealTimeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final RecyclerView skeletonRecycler;

  @NonNull
  public final RecyclerView storiesList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view.
   */
  private FragmentRealTimeBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar loadingProgress, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull RecyclerView skeletonRecycler, @NonNull RecyclerView storiesList,
      @NonNull SwipeRefreshLayout swipeRefreshView) {
    this.rootView = rootView;
    this.loadingProgress = loadingProgress;
    this.shimmerViewContainer = shimmerViewContainer;
    this.skeletonRecycler = skeletonRecycler;
    this.storiesList = storiesList;
    this.swipeRefreshView = swipeRefreshView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRealTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRealTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout's root comes back rather than the parent, while
    // a non-null parent still supplies its LayoutParams; a true attachToParent needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.fragment_real_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRealTimeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // If, say, skeleton_recycler is absent, the first two lookups succeed, the third breaks out
    // with id equal to R.id.skeleton_recycler, and the last two are never tried.
    missingId: {
      id = R.id.loading_progress;
      ProgressBar loadingProgress;
      loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer;
      shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.skeleton_recycler;
      RecyclerView skeletonRecycler;
      skeletonRecycler = ViewBindings.findChildViewById(rootView, id);
      if (skeletonRecycler == null) {
        break missingId;
      }

      id = R.id.storiesList;
      RecyclerView storiesList;
      storiesList = ViewBindings.findChildViewById(rootView, id);
      if (storiesList == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_view;
      SwipeRefreshLayout swipeRefreshView;
      swipeRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshView == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all five lookups, so a root of another class throws
      // ClassCastException here.
      return new FragmentRealTimeBinding((FrameLayout) rootView, loadingProgress,
          shimmerViewContainer, skeletonRecycler, storiesList, swipeRefreshView);
    }
    // The message carries the resource name of the ID stored just before the break, which is the
    // one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
