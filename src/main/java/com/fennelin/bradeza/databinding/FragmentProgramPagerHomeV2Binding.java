/*
 * Binds the home program pager layout, which has ten named views. inflate builds the tree and
 * passes its root to bind. bind resolves nine of those views by ID in a fixed order and reuses the
 * root itself as parentVid. As a result getRoot and parentVid return the same object. Lookups stop
 * at the first missing ID, which is reported by resource name in a NullPointerException; IDs after
 * it are not checked.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fennelin.bradeza.R;
import com.bradeza.android.view.NestedScrollableHost;
import com.bradeza.android.view.RegularCustomTabLayout;
import com.bradeza.android.view.SwipeRefreshWithoutHorizontalSwipe;

public final class FragmentProgramPagerHomeV2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout parent;

  /**
   * Always the same view as rootView; bind fills it from the root rather than by searching for an
   * ID.
   */
  @NonNull
  public final FrameLayout parentVid;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final LinearLayout skeletonParent;

  @NonNull
  public final RecyclerView skeletonRecycler;

  @NonNull
  public final SwipeRefreshWithoutHorizontalSwipe swipeRefreshView;

  @NonNull
  public final LinearLayout tabSkeleton;

  @NonNull
  public final RegularCustomTabLayout tabsLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final NestedScrollableHost viewPagerParent;

  private FragmentProgramPagerHomeV2Binding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout parent, @NonNull FrameLayout parentVid,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull LinearLayout skeletonParent,
      @NonNull RecyclerView skeletonRecycler,
      @NonNull SwipeRefreshWithoutHorizontalSwipe swipeRefreshView,
      @NonNull LinearLayout tabSkeleton, @NonNull RegularCustomTabLayout tabsLayout,
      @NonNull ViewPager2 viewPager, @NonNull NestedScrollableHost viewPagerParent) {
    this.rootView = rootView;
    this.parent = parent;
    this.parentVid = parentVid;
    this.shimmerViewContainer = shimmerViewContainer;
    this.skeletonParent = skeletonParent;
    this.skeletonRecycler = skeletonRecycler;
    this.swipeRefreshView = swipeRefreshView;
    this.tabSkeleton = tabSkeleton;
    this.tabsLayout = tabsLayout;
    this.viewPager = viewPager;
    this.viewPagerParent = viewPagerParent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProgramPagerHomeV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProgramPagerHomeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated root rather than the parent;
    // attaching, if wanted, happens on the next line.
    View root = inflater.inflate(R.layout.fragment_program_pager_home_v2, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProgramPagerHomeV2Binding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the failure path below can name it.
    int id;
    missingId: {
      id = R.id.parent;
      LinearLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps the value R.id.parent. The only way this step can fail
      // is a ClassCastException if the root is not a FrameLayout.
      FrameLayout parentVid = (FrameLayout) rootView;

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.skeleton_parent;
      LinearLayout skeletonParent = ViewBindings.findChildViewById(rootView, id);
      if (skeletonParent == null) {
        break missingId;
      }

      id = R.id.skeleton_recycler;
      RecyclerView skeletonRecycler = ViewBindings.findChildViewById(rootView, id);
      if (skeletonRecycler == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_view;
      SwipeRefreshWithoutHorizontalSwipe swipeRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshView == null) {
        break missingId;
      }

      id = R.id.tab_skeleton;
      LinearLayout tabSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (tabSkeleton == null) {
        break missingId;
      }

      id = R.id.tabsLayout;
      RegularCustomTabLayout tabsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabsLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_pager_parent;
      NestedScrollableHost viewPagerParent = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerParent == null) {
        break missingId;
      }

      // rootView is cast again for the root field; this root field and parentVid refer to one
      // view.
      return new FragmentProgramPagerHomeV2Binding((FrameLayout) rootView, parent, parentVid,
          shimmerViewContainer, skeletonParent, skeletonRecycler, swipeRefreshView, tabSkeleton,
          tabsLayout, viewPager, viewPagerParent);
    }
    // Only the first failure is reported: if both tab_skeleton and view_pager were absent, the
    // message names tab_skeleton, because that lookup runs earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
