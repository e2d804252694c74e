/*
 * Holds typed references to the views of the home video pager layout: tabs, pager,
 * swipe-to-refresh container and shimmer skeleton. Both inflate overloads build the tree from
 * R.layout.fragment_video_pager_home_v2 and pass it to bind; callers that already have the view
 * can call bind directly. bind finds every required descendant by ID and hands them to the private
 * constructor. The references are final, so one instance always describes one view tree. If a
 * required view is missing, bind throws a NullPointerException that names the missing ID.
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

public final class FragmentVideoPagerHomeV2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout parent;

  /**
   * This is not a separate descendant: bind stores the root view itself here, so parentVid and
   * getRoot() return the same object.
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

  /**
   * Private, so instances come only from bind, after every reference has been checked for null.
   */
  private FragmentVideoPagerHomeV2Binding(@NonNull FrameLayout rootView,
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
  public static FragmentVideoPagerHomeV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_* attributes get no matching layout params; the
    // caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoPagerHomeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below, but still passes parent
    // so the root gets layout params suited to it. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_video_pager_home_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoPagerHomeV2Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to report its ID.
    int id;
    // Each step writes its ID into id before searching, so after a break id still names the view
    // that was not found. Lookups stop at the first miss: if both tab_skeleton and view_pager are
    // absent, only tab_skeleton is reported.
    missingId: {
      id = R.id.parent;
      // Only descendants of the root are searched, not the root itself. Because the generic result
      // is cast on assignment, a view with this ID but a different class throws ClassCastException
      // instead of breaking out.
      LinearLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      // The root is reused rather than looked up, so a root that is not a FrameLayout fails here
      // before the later IDs are checked.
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

      return new FragmentVideoPagerHomeV2Binding((FrameLayout) rootView, parent, parentVid,
          shimmerViewContainer, skeletonParent, skeletonRecycler, swipeRefreshView, tabSkeleton,
          tabsLayout, viewPager, viewPagerParent);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
