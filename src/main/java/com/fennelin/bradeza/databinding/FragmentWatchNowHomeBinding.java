/*
 * Inflates a layout rooted in a RelativeLayout and binds six children: a progress bar, a frame
 * layout, a shimmer container, a recycler view, a tab layout and a view pager. Control flows from
 * either inflate overload into bind. Bind looks the children up in a fixed order and stops at the
 * first one that is absent. The resulting object only keeps references to views that the inflater
 * created.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fennelin.bradeza.R;
import com.bradeza.android.view.CustomViewPager;
import com.bradeza.android.view.RegularCustomTabLayout;

public final class FragmentWatchNowHomeBinding implements ViewBinding {
  /**
   * Holds the very view passed to bind, cast to RelativeLayout, so getRoot returns that same
   * object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final FrameLayout shimmerParent;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final RecyclerView skeletonRecycler;

  @NonNull
  public final RegularCustomTabLayout tabLayout;

  @NonNull
  public final CustomViewPager viewPager;

  /**
   * Reached only from bind once all six lookups have returned views, which is why every parameter
   * can be marked NonNull.
   */
  private FragmentWatchNowHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar loadingProgress, @NonNull FrameLayout shimmerParent,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull RecyclerView skeletonRecycler,
      @NonNull RegularCustomTabLayout tabLayout, @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.loadingProgress = loadingProgress;
    this.shimmerParent = shimmerParent;
    this.shimmerViewContainer = shimmerViewContainer;
    this.skeletonRecycler = skeletonRecycler;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWatchNowHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers that add the view themselves, for example as a fragment's
    // content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWatchNowHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate flag is always false. A true attachToParent is handled by addView, so the
    // returned binding's root is the inflated layout itself and not the parent.
    View root = inflater.inflate(R.layout.fragment_watch_now_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatchNowHomeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    // Lookups run in declaration order, so the order decides which id appears in the error. For
    // example, if skeleton_recycler and view_pager are both absent, the break happens at
    // skeleton_recycler, and view_pager is never searched for.
    missingId: {
      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.shimmer_parent;
      FrameLayout shimmerParent = ViewBindings.findChildViewById(rootView, id);
      if (shimmerParent == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      // The lookup's return type is inferred from this variable. A view that has this id but is
      // not a ShimmerFrameLayout therefore throws ClassCastException instead of reaching the
      // missing-view branch.
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.skeleton_recycler;
      RecyclerView skeletonRecycler = ViewBindings.findChildViewById(rootView, id);
      if (skeletonRecycler == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      RegularCustomTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast comes last, so a missing child is reported before a wrong root type would
      // be.
      return new FragmentWatchNowHomeBinding((RelativeLayout) rootView, loadingProgress,
          shimmerParent, shimmerViewContainer, skeletonRecycler, tabLayout, viewPager);
    }
    // Resources.getResourceName returns the package:type/entry form, so the message ends in
    // something like id/view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
