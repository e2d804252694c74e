/*
 * Binds the programs list layout. inflate builds the view tree and passes its root to bind. bind
 * checks for six required descendants in a fixed order and takes the root itself as parentLayout.
 * The holder therefore exposes the root both through getRoot and through parentLayout. A missing
 * ID stops the checks at once, and its resource name goes into a NullPointerException, so a layout
 * must define every one of these IDs below its root.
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
import com.bradeza.android.view.NestedScrollableHost;

public final class FragmentProgramsListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar loadingProgress;

  /**
   * Always the root view itself, not a separate child; bind assigns it from rootView directly.
   */
  @NonNull
  public final FrameLayout parentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final RecyclerView skeletonRecycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  @NonNull
  public final NestedScrollableHost viewPagerParent;

  private FragmentProgramsListBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar loadingProgress, @NonNull FrameLayout parentLayout,
      @NonNull RecyclerView recyclerView, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull RecyclerView skeletonRecycler, @NonNull SwipeRefreshLayout swipeRefreshView,
      @NonNull NestedScrollableHost viewPagerParent) {
    this.rootView = rootView;
    this.loadingProgress = loadingProgress;
    this.parentLayout = parentLayout;
    this.recyclerView = recyclerView;
    this.shimmerViewContainer = shimmerViewContainer;
    this.skeletonRecycler = skeletonRecycler;
    this.swipeRefreshView = swipeRefreshView;
    this.viewPagerParent = viewPagerParent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProgramsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProgramsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the layout root; true would return the
    // parent and break bind.
    View root = inflater.inflate(R.layout.fragment_programs_list, parent, false);
    // parent must be non-null here, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProgramsListBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the failure path below can report it.
    int id;
    missingId: {
      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      // No ID lookup happens here, so id still holds R.id.loading_progress. A non-FrameLayout root
      // throws ClassCastException at this cast instead.
      FrameLayout parentLayout = (FrameLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.skeleton_recycler;
      RecyclerView skeletonRecycler = ViewBindings.findChildViewById(rootView, id);
      if (skeletonRecycler == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_view;
      SwipeRefreshLayout swipeRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshView == null) {
        break missingId;
      }

      id = R.id.view_pager_parent;
      NestedScrollableHost viewPagerParent = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerParent == null) {
        break missingId;
      }

      // The root is cast again for the root field, so rootView and parentLayout end up as the same
      // object.
      return new FragmentProgramsListBinding((FrameLayout) rootView, loadingProgress, parentLayout,
          recyclerView, shimmerViewContainer, skeletonRecycler, swipeRefreshView, viewPagerParent);
    }
    // Only the first gap is named: if recycler_view and view_pager_parent were both missing, the
    // message would end in ":id/recycler_view", since that lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
