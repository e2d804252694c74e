/*
 * Inflates the fragment_infographic_list layout and keeps typed references to its RelativeLayout
 * root and six descendant views, including a PullAndLoadListView, a RecyclerView, a
 * SwipeRefreshLayout and a NestedScrollableHost. Both inflate overloads pass the inflated root to
 * bind, which resolves each id in turn and throws a NullPointerException naming the first absent
 * view. Otherwise bind calls the private constructor, which only stores the references.
 * parentLayout is the root cast to RelativeLayout, not a separate lookup, so it is the same object
 * getRoot returns.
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
import com.bradeza.android.view.PullAndLoadListView;

public final class FragmentInfographicListBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot, typed as RelativeLayout rather than
   * View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PullAndLoadListView listView;

  @NonNull
  public final ProgressBar loadingProgress;

  /**
   * Holds the same instance as rootView; renaming or moving the layout's root changes both.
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
   * Called only from bind once every reference is known to be non-null.
   */
  private FragmentInfographicListBinding(@NonNull RelativeLayout rootView,
      @NonNull PullAndLoadListView listView, @NonNull ProgressBar loadingProgress,
      @NonNull RelativeLayout parentLayout, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull RecyclerView skeletonRecycler, @NonNull SwipeRefreshLayout swipeRefreshView,
      @NonNull NestedScrollableHost viewPagerParent) {
    this.rootView = rootView;
    this.listView = listView;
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
   * Passes a null parent and false, so the root is neither attached nor given LayoutParams from a
   * parent.
   */
  @NonNull
  public static FragmentInfographicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfographicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself; when attachToParent is
    // true the root is added afterwards, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_infographic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfographicListBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id first, so breaking out of the labelled block carries the failing
    // id; for example, with list_view, loading_progress and shimmer_view_container present but
    // skeleton_recycler absent, the break leaves id at R.id.skeleton_recycler and later ids are
    // never checked.
    missingId: {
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

      // The root is cast rather than searched, so id is unchanged here, and a non-RelativeLayout
      // root throws ClassCastException.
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

      return new FragmentInfographicListBinding((RelativeLayout) rootView, listView,
          loadingProgress, parentLayout, shimmerViewContainer, skeletonRecycler, swipeRefreshView,
          viewPagerParent);
    }
    // Turns the failing int id into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
