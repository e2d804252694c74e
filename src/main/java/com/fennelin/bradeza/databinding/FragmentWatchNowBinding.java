/*
 * Binds the watch-now layout: a stories list, a skeleton list in a shimmer container, a
 * swipe-to-refresh wrapper, and a no-data panel with its text and image. inflate builds the tree
 * from R.layout.fragment_watch_now and calls bind. bind looks up seven descendants in order,
 * stores them in final fields through the private constructor, and stops at the first missing one
 * with a NullPointerException naming its ID.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fennelin.bradeza.R;
import com.bradeza.android.view.OOMImageView;
import com.bradeza.android.view.RegularCustomTextView;

public final class FragmentWatchNowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final RegularCustomTextView noDataText;

  /**
   * An OOMImageView found under no_followed; this class only holds the reference.
   */
  @NonNull
  public final OOMImageView noFollowed;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final RecyclerView skeletonRecycler;

  @NonNull
  public final RecyclerView storiesList;

  /**
   * A plain SwipeRefreshLayout, so it must be that class or a subclass, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  private FragmentWatchNowBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout noDataLayout, @NonNull RegularCustomTextView noDataText,
      @NonNull OOMImageView noFollowed, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull RecyclerView skeletonRecycler, @NonNull RecyclerView storiesList,
      @NonNull SwipeRefreshLayout swipeRefreshView) {
    this.rootView = rootView;
    this.noDataLayout = noDataLayout;
    this.noDataText = noDataText;
    this.noFollowed = noFollowed;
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
  public static FragmentWatchNowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWatchNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand; with attachToParent true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.fragment_watch_now, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatchNowBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to report its ID.
    int id;
    // id is written before each search, so a break leaves it naming the missing view. If
    // noDataText and storiesList are both absent, noDataText is reported because it is checked
    // first.
    missingId: {
      id = R.id.noDataLayout;
      // The generic lookup is cast on assignment, so an element with this ID but a different class
      // throws ClassCastException rather than reporting a missing view.
      LinearLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.noDataText;
      RegularCustomTextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      id = R.id.no_followed;
      OOMImageView noFollowed = ViewBindings.findChildViewById(rootView, id);
      if (noFollowed == null) {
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
      SwipeRefreshLayout swipeRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all seven lookups have succeeded.
      return new FragmentWatchNowBinding((FrameLayout) rootView, noDataLayout, noDataText,
          noFollowed, shimmerViewContainer, skeletonRecycler, storiesList, swipeRefreshView);
    }
    // Converts the failing numeric ID to its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
