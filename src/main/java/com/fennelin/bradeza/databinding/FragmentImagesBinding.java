/*
 * Inflates the fragment_images layout and holds typed references to its root FrameLayout and six
 * views found beneath it by id, so callers reach them as fields instead of repeated lookups. Both
 * inflate overloads end in bind, which resolves the views in a fixed order and either builds the
 * binding through the private constructor or throws before any binding exists. The parentLayout
 * field is not looked up: it is the root itself cast to FrameLayout, so it and getRoot return the
 * same object.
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

public final class FragmentImagesBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PullAndLoadListView listView;

  @NonNull
  public final ProgressBar loadingProgress;

  /**
   * Same object as rootView, because bind assigns the cast root here instead of searching for a
   * view with this id.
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

  /**
   * Only bind calls this, and only after every lookup has returned a view, so the constructor
   * stores references without checking them.
   */
  private FragmentImagesBinding(@NonNull FrameLayout rootView,
      @NonNull PullAndLoadListView listView, @NonNull ProgressBar loadingProgress,
      @NonNull FrameLayout parentLayout, @NonNull ShimmerFrameLayout shimmerViewContainer,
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
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root's layout_ attributes have no parent to build LayoutParams from,
   * and the returned view is left detached.
   */
  @NonNull
  public static FragmentImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies LayoutParams and inflate returns
    // the layout's own root, which is what bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_images, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImagesBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break out of this labelled block leaves id
    // naming the view that was not found; for example, if list_view is found but loading_progress
    // is not, id is R.id.loading_progress when the second check breaks, and the exception below
    // names that resource.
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

      // No lookup here, so id still holds the previous id; a root that is not a FrameLayout throws
      // ClassCastException rather than the missing-view message.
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

      return new FragmentImagesBinding((FrameLayout) rootView, listView, loadingProgress,
          parentLayout, shimmerViewContainer, skeletonRecycler, swipeRefreshView, viewPagerParent);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/name
    // form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
