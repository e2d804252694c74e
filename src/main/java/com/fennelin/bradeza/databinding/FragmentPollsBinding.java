/*
 * Binds the polls list layout to final fields for a RecyclerView, a shimmer container, a
 * swipe-refresh view and a scrollable host; its FrameLayout root also serves as parentLayout.
 * inflate passes the inflated tree to bind, which checks the four children in a fixed order. It
 * constructs the binding only if all are found, and otherwise throws with the first missing id.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fennelin.bradeza.R;
import com.bradeza.android.view.NestedScrollableHost;

/**
 * rootView and parentLayout are the same FrameLayout instance, so getRoot() and parentLayout can
 * be used interchangeably.
 */
public final class FragmentPollsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout parentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  @NonNull
  public final NestedScrollableHost viewPagerParent;

  private FragmentPollsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout parentLayout,
      @NonNull RecyclerView recyclerView, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull SwipeRefreshLayout swipeRefreshView, @NonNull NestedScrollableHost viewPagerParent) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.recyclerView = recyclerView;
    this.shimmerViewContainer = shimmerViewContainer;
    this.swipeRefreshView = swipeRefreshView;
    this.viewPagerParent = viewPagerParent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPollsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPollsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the addView below handles it and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_polls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPollsBinding bind(@NonNull View rootView) {
    // The root is cast up front because it doubles as parentLayout, so a non-FrameLayout root
    // throws ClassCastException before any child lookup runs.
    FrameLayout parentLayout = (FrameLayout) rootView;

    int id;
    // Each step sets id before its lookup, so leaving the block early keeps id on the child that
    // was null.
    missingId: {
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

      // parentLayout is passed for both the root and the parentLayout field.
      return new FragmentPollsBinding(parentLayout, parentLayout, recyclerView, shimmerViewContainer,
          swipeRefreshView, viewPagerParent);
    }
    // Example: a layout without the shimmer container throws "Missing required view with ID:
    // com.fennelin.bradeza:id/shimmer_view_container", even if later views are missing
    // too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
