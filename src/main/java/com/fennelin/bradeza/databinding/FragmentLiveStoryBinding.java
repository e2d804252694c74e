/*
 * Inflates the fragment_live_story layout and keeps typed references to its RelativeLayout root
 * and six descendants, two of them RecyclerViews. Both inflate overloads pass the inflated root to
 * bind, which resolves each id in a fixed order; the first absent view aborts with a
 * NullPointerException naming its id. When all are present, bind calls the private constructor,
 * which only stores references. parentLayout is the root itself cast to RelativeLayout, so it and
 * getRoot return the same object.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fennelin.bradeza.R;
import com.bradeza.android.view.NestedScrollableHost;

public final class FragmentLiveStoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field and skeletonRecycler share a type and differ only in the id bind uses, so
   * exchanging the two ids in bind would silently swap which RecyclerView each field holds.
   */
  @NonNull
  public final RecyclerView liveStoryRecyclerView;

  @NonNull
  public final ProgressBar loadingProgress;

  /**
   * Same object as rootView, taken from the root by a cast and not by an id lookup.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final RecyclerView skeletonRecycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  @NonNull
  public final NestedScrollableHost viewPagerParent;

  /**
   * Only bind calls this, after all six lookups have succeeded.
   */
  private FragmentLiveStoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView liveStoryRecyclerView, @NonNull ProgressBar loadingProgress,
      @NonNull RelativeLayout parentLayout, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull RecyclerView skeletonRecycler, @NonNull SwipeRefreshLayout swipeRefreshView,
      @NonNull NestedScrollableHost viewPagerParent) {
    this.rootView = rootView;
    this.liveStoryRecyclerView = liveStoryRecyclerView;
    this.loadingProgress = loadingProgress;
    this.parentLayout = parentLayout;
    this.shimmerViewContainer = shimmerViewContainer;
    this.skeletonRecycler = skeletonRecycler;
    this.swipeRefreshView = swipeRefreshView;
    this.viewPagerParent = viewPagerParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attach, so the root gets no LayoutParams from a parent.
   */
  @NonNull
  public static FragmentLiveStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached during inflation so inflate returns the layout root; attaching happens below
    // only on request, and that path requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_live_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveStoryBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break carries the failing id out of this block;
    // with live_story_recycler_view present but loading_progress absent, id is
    // R.id.loading_progress and the remaining ids go unchecked.
    missingId: {
      id = R.id.live_story_recycler_view;
      RecyclerView liveStoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (liveStoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      // No lookup here, so id keeps its earlier value; a root that is not a RelativeLayout throws
      // ClassCastException instead of the missing-view message.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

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

      // Reached only when every lookup returned a view.
      return new FragmentLiveStoryBinding((RelativeLayout) rootView, liveStoryRecyclerView,
          loadingProgress, parentLayout, shimmerViewContainer, skeletonRecycler, swipeRefreshView,
          viewPagerParent);
    }
    // The id of the first absent view is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
