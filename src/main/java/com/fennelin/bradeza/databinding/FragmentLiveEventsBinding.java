/*
 * Inflates the fragment_live_events layout and binds its FrameLayout root to four descendants: a
 * ShimmerFrameLayout, a RecyclerView, a PullAndLoadListView and a SwipeRefreshLayout. Both inflate
 * overloads end in bind, which checks the four ids in order and either builds the binding through
 * the private constructor or throws a NullPointerException naming the first absent one. Unlike
 * some sibling layouts, this one has no parentLayout or progress field.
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
import com.bradeza.android.view.PullAndLoadListView;

public final class FragmentLiveEventsBinding implements ViewBinding {
  /**
   * Exposed only via getRoot, which returns it as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final RecyclerView skeletonRecycler;

  @NonNull
  public final PullAndLoadListView storiesList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  /**
   * Reached only from bind after all four lookups return non-null views.
   */
  private FragmentLiveEventsBinding(@NonNull FrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull RecyclerView skeletonRecycler,
      @NonNull PullAndLoadListView storiesList, @NonNull SwipeRefreshLayout swipeRefreshView) {
    this.rootView = rootView;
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
  public static FragmentLiveEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects; the manual
    // addView runs only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_live_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveEventsBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is shimmer_view_container, skeleton_recycler, storiesList, swipe_refresh_view;
    // if the first two are found and storiesList is not, the break leaves id at R.id.storiesList
    // and swipe_refresh_view is never looked up.
    missingId: {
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
      PullAndLoadListView storiesList = ViewBindings.findChildViewById(rootView, id);
      if (storiesList == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_view;
      SwipeRefreshLayout swipeRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshView == null) {
        break missingId;
      }

      // Reached only when all four views exist; the cast then throws ClassCastException if the
      // root is not a FrameLayout.
      return new FragmentLiveEventsBinding((FrameLayout) rootView, shimmerViewContainer,
          skeletonRecycler, storiesList, swipeRefreshView);
    }
    // The int id is turned into its resource name so the exception text identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
