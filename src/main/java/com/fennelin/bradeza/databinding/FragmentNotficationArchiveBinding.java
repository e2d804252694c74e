/*
 * Binds the notification archive layout to final fields. Its FrameLayout root holds an empty-list
 * text, a ListView, a progress bar, a shimmer container, a skeleton RecyclerView and a
 * swipe-refresh view. inflate builds the view tree and hands it to bind, which looks up the six
 * children by id in declaration order and constructs the binding only if all six are found. The
 * first missing child aborts with a NullPointerException carrying its resource name.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fennelin.bradeza.R;
import com.bradeza.android.view.RegularCustomTextView;

/**
 * Holds no state besides these view references, set once by the private constructor. getRoot
 * returns the same FrameLayout that bind received.
 */
public final class FragmentNotficationArchiveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RegularCustomTextView emptyListText;

  @NonNull
  public final ListView listView;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final RecyclerView skeletonRecycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  private FragmentNotficationArchiveBinding(@NonNull FrameLayout rootView,
      @NonNull RegularCustomTextView emptyListText, @NonNull ListView listView,
      @NonNull ProgressBar loadingProgress, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull RecyclerView skeletonRecycler, @NonNull SwipeRefreshLayout swipeRefreshView) {
    this.rootView = rootView;
    this.emptyListText = emptyListText;
    this.listView = listView;
    this.loadingProgress = loadingProgress;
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
  public static FragmentNotficationArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, leaving the caller to place
    // getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotficationArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater never attaches; the root only takes layout params from
    // parent. Attaching happens below, which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_notfication_archive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotficationArchiveBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the same order as the fields. If, say, list_view is absent, the block
    // exits right after it and the later four are never searched.
    missingId: {
      id = R.id.empty_list_text;
      RegularCustomTextView emptyListText = ViewBindings.findChildViewById(rootView, id);
      if (emptyListText == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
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

      id = R.id.swipe_refresh_view;
      SwipeRefreshLayout swipeRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshView == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a non-FrameLayout root with every
      // child present throws ClassCastException here.
      return new FragmentNotficationArchiveBinding((FrameLayout) rootView, emptyListText, listView,
          loadingProgress, shimmerViewContainer, skeletonRecycler, swipeRefreshView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
