/*
 * Binds the image-gallery layout for the most-popular screen. Its FrameLayout root holds a
 * pull-and-load list, a loading bar, a no-data text and its container, a shimmer container with a
 * skeleton RecyclerView, and a swipe-refresh container. Both inflate overloads build the tree, and
 * bind resolves all seven children in the order the fields are declared. It returns a holder only
 * when none is missing. The holder exposes them as public final fields and the root through
 * getRoot, and keeps no other state.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fennelin.bradeza.R;
import com.bradeza.android.view.BoldCustomTextView;
import com.bradeza.android.view.PullAndLoadListView;

public final class FragmentMostPopularImageGalleryBinding implements ViewBinding {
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
  public final ShimmerFrameLayout shimmerViewContainer;

  /**
   * A second list besides listView; bind requires both, so a layout lacking either one fails to
   * bind.
   */
  @NonNull
  public final RecyclerView skeletonRecycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  /**
   * Private, so bind is the only caller and every field is set from a successful lookup.
   */
  private FragmentMostPopularImageGalleryBinding(@NonNull FrameLayout rootView,
      @NonNull PullAndLoadListView listView, @NonNull ProgressBar loadingProgress,
      @NonNull BoldCustomTextView noData, @NonNull LinearLayout noDataLayout,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull RecyclerView skeletonRecycler,
      @NonNull SwipeRefreshLayout swipeRefreshView) {
    this.rootView = rootView;
    this.listView = listView;
    this.loadingProgress = loadingProgress;
    this.noData = noData;
    this.noDataLayout = noDataLayout;
    this.shimmerViewContainer = shimmerViewContainer;
    this.skeletonRecycler = skeletonRecycler;
    this.swipeRefreshView = swipeRefreshView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMostPopularImageGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMostPopularImageGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the parent only shapes the root's layout params, and
    // addView below attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_most_popular_image_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMostPopularImageGalleryBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // With seven lookups, the first one missing in this order decides the message; e.g. if both
      // shimmer_view_container and swipe_refresh_view are absent, the search stops at the fifth
      // and reports shimmer_view_container.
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

      // The first four views are found by this point, so only the shimmer, skeleton and swipe
      // lookups can still fail.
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

      // Reached only when all seven were found; the cast requires the root to be a FrameLayout,
      // else ClassCastException.
      return new FragmentMostPopularImageGalleryBinding((FrameLayout) rootView, listView,
          loadingProgress, noData, noDataLayout, shimmerViewContainer, skeletonRecycler,
          swipeRefreshView);
    }
    // getResourceName returns the package:type/entry form, and throws Resources.NotFoundException
    // if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
