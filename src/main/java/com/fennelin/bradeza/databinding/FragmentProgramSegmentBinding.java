/*
 * Binds the program segment layout. inflate builds the view tree from its resource and passes the
 * root to bind. bind looks up four required descendants (a list RecyclerView, a shimmer container,
 * a skeleton RecyclerView and a SwipeRefreshLayout) and stores them with the root FrameLayout. The
 * first absent ID ends the lookups and is reported by name in a NullPointerException.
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

public final class FragmentProgramSegmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final RecyclerView skeletonRecycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  private FragmentProgramSegmentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView listView, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull RecyclerView skeletonRecycler, @NonNull SwipeRefreshLayout swipeRefreshView) {
    this.rootView = rootView;
    this.listView = listView;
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
  public static FragmentProgramSegmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProgramSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, which bind expects,
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_program_segment, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProgramSegmentBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the exception below names whichever ID was being searched
    // when the block was left.
    int id;
    missingId: {
      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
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

      // Casting requires the inflated root to be a FrameLayout; otherwise a ClassCastException is
      // thrown instead of the missing-view exception.
      return new FragmentProgramSegmentBinding((FrameLayout) rootView, listView,
          shimmerViewContainer, skeletonRecycler, swipeRefreshView);
    }
    // For example, if only swipe_refresh_view is absent, the first three lookups succeed and the
    // message ends in ":id/swipe_refresh_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
