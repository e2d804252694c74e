/*
 * Binds the videos home screen layout to typed fields. Its RelativeLayout root holds a custom
 * vertical scroll view, a shimmer placeholder container, a skeleton RecyclerView, a story cell
 * container and a swipe-to-refresh layout. inflate builds the tree and hands its root to bind.
 * bind checks five child views by ID and throws a NullPointerException naming the first one it
 * cannot find. The root is exposed twice, through getRoot and as the public radioLayout field.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fennelin.bradeza.R;
import com.bradeza.android.view.VerticalScrollview;

public final class VideosHomeBinding implements ViewBinding {
  /**
   * Holds the same object as radioLayout; bind passes rootView for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout radioLayout;

  @NonNull
  public final VerticalScrollview scrollView;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final RecyclerView skeletonRecycler;

  @NonNull
  public final LinearLayout storyCellContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  private VideosHomeBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout radioLayout,
      @NonNull VerticalScrollview scrollView,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull RecyclerView skeletonRecycler,
      @NonNull LinearLayout storyCellContainer, @NonNull SwipeRefreshLayout swipeRefreshView) {
    this.rootView = rootView;
    this.radioLayout = radioLayout;
    this.scrollView = scrollView;
    this.shimmerViewContainer = shimmerViewContainer;
    this.skeletonRecycler = skeletonRecycler;
    this.storyCellContainer = storyCellContainer;
    this.swipeRefreshView = swipeRefreshView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideosHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideosHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's root, which bind needs,
    // rather than parent; attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.videos_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideosHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    RelativeLayout radioLayout = (RelativeLayout) rootView;

    int id;
    // id is set before each lookup, so after a break it identifies the missing view for the error
    // message; later views are not checked.
    missingId: {
      id = R.id.scroll_view;
      VerticalScrollview scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      id = R.id.storyCellContainer;
      LinearLayout storyCellContainer = ViewBindings.findChildViewById(rootView, id);
      if (storyCellContainer == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_view;
      SwipeRefreshLayout swipeRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshView == null) {
        break missingId;
      }

      // Reached only after all five lookups return views; the second cast repeats the one above on
      // the same object.
      return new VideosHomeBinding((RelativeLayout) rootView, radioLayout, scrollView,
          shimmerViewContainer, skeletonRecycler, storyCellContainer, swipeRefreshView);
    }
    // Converts the failing ID to its resource name so the exception reports which required view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
