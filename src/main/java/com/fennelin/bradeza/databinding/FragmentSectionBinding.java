/*
 * Binds the section layout: the FrameLayout root, a scroll host, a progress bar, a shimmer
 * container, two RecyclerViews and a swipe-refresh view. The inflate overloads create the tree and
 * pass its root to bind. bind looks up five children by id in order and uses the root itself as
 * parentLayout. Construction only happens once every lookup has found its view. Otherwise bind
 * throws a NullPointerException naming the first id not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fennelin.bradeza.R;
import com.bradeza.android.view.NestedScrollableHost;
import com.bradeza.android.view.SwipeRefreshWithoutHorizontalSwipe;

public final class FragmentSectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NestedScrollableHost nestedScrollHost;

  /**
   * Holds the same object that getRoot returns, not a separate child view.
   */
  @NonNull
  public final FrameLayout parentLayout;

  @NonNull
  public final ProgressBar sectionLoadingProgress;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final RecyclerView skeletonRecycler;

  @NonNull
  public final RecyclerView storiesList;

  @NonNull
  public final SwipeRefreshWithoutHorizontalSwipe swipeRefreshView;

  private FragmentSectionBinding(@NonNull FrameLayout rootView,
      @NonNull NestedScrollableHost nestedScrollHost, @NonNull FrameLayout parentLayout,
      @NonNull ProgressBar sectionLoadingProgress,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull RecyclerView skeletonRecycler,
      @NonNull RecyclerView storiesList, @NonNull SwipeRefreshWithoutHorizontalSwipe swipeRefreshView) {
    this.rootView = rootView;
    this.nestedScrollHost = nestedScrollHost;
    this.parentLayout = parentLayout;
    this.sectionLoadingProgress = sectionLoadingProgress;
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
  public static FragmentSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, since the root is added to it after
   * inflation.
   */
  @NonNull
  public static FragmentSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind needs. The parent
    // is used only to build matching layout params.
    View root = inflater.inflate(R.layout.fragment_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSectionBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block. id still holds the failing resource, so the
    // exception names exactly that view.
    missingId: {
      id = R.id.nested_scroll_host;
      NestedScrollableHost nestedScrollHost = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollHost == null) {
        break missingId;
      }

      // Taken from the root with a cast instead of a lookup, because findChildViewById only
      // searches the root's descendants and would never return the root. This cast also makes a
      // non-FrameLayout root fail early, before the later lookups.
      FrameLayout parentLayout = (FrameLayout) rootView;

      id = R.id.section_loading_progress;
      ProgressBar sectionLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (sectionLoadingProgress == null) {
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

      id = R.id.storiesList;
      RecyclerView storiesList = ViewBindings.findChildViewById(rootView, id);
      if (storiesList == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_view;
      SwipeRefreshWithoutHorizontalSwipe swipeRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshView == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view. The root is passed twice, as rootView
      // and as parentLayout.
      return new FragmentSectionBinding((FrameLayout) rootView, nestedScrollHost, parentLayout,
          sectionLoadingProgress, shimmerViewContainer, skeletonRecycler, storiesList,
          swipeRefreshView);
    }
    // Resolves the id to its package:type/entry name. This is done only on failure, so successful
    // binds never touch Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
