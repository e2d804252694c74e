/*
 * Gives typed references to the views of the fragment_blog_list layout, whose root is a
 * FrameLayout. Both inflate overloads inflate the layout and pass its root to bind. bind looks up
 * six descendants by id, takes the root itself as a seventh field, and builds the binding through
 * the private constructor. The first id that bind fails to find ends the lookups and is named in a
 * NullPointerException, so no field is ever null.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fennelin.bradeza.R;
import com.bradeza.android.view.NestedScrollableHost;
import com.bradeza.android.view.PullAndLoadListView;

/**
 * ViewBinding for @layout/fragment_blog_list.
 */
public final class FragmentBlogListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PullAndLoadListView listView;

  @NonNull
  public final ProgressBar loadingProgress;

  /**
   * Not a separate child: bind sets it to the root view itself, so parentLayout and getRoot return
   * the same FrameLayout.
   */
  @NonNull
  public final FrameLayout parentLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final RecyclerView skeletonRecycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  @NonNull
  public final NestedScrollableHost viewPagerParent;

  private FragmentBlogListBinding(@NonNull FrameLayout rootView, @NonNull PullAndLoadListView listView,
      @NonNull ProgressBar loadingProgress, @NonNull FrameLayout parentLayout,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull RecyclerView skeletonRecycler,
      @NonNull SwipeRefreshLayout swipeRefreshView, @NonNull NestedScrollableHost viewPagerParent) {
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
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate does not attach on its own here; with attachToParent true, the parent must be
    // non-null for the addView call below.
    View root = inflater.inflate(R.layout.fragment_blog_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlogListBinding bind(@NonNull View rootView) {
    // Holds the id under lookup, so a break leaves it naming the missing view for the message
    // below.
    int id;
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

      // There is no lookup and no id update here, so this step cannot fail with a missing-view
      // error; a root that is not a FrameLayout throws ClassCastException instead.
      FrameLayout parentLayout = (FrameLayout) rootView;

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

      // rootView is cast again for the root field; both casts yield the same object as
      // parentLayout.
      return new FragmentBlogListBinding((FrameLayout) rootView, listView, loadingProgress,
          parentLayout, shimmerViewContainer, skeletonRecycler, swipeRefreshView, viewPagerParent);
    }
    // getResourceName turns the int id into its package:id/entry form, so the message names, for
    // example, the list_view entry when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
