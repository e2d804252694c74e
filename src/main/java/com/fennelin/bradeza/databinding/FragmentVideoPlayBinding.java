/*
 * Binds the video play layout, which contains a content list, a shimmer container and a skeleton
 * list. inflate builds the tree from R.layout.fragment_video_play and delegates to bind. bind
 * requires all three descendants and fails with a NullPointerException naming the first one that
 * is absent.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fennelin.bradeza.R;

public final class FragmentVideoPlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final RecyclerView skeletonRecycler;

  private FragmentVideoPlayBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView list,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull RecyclerView skeletonRecycler) {
    this.rootView = rootView;
    this.list = list;
    this.shimmerViewContainer = shimmerViewContainer;
    this.skeletonRecycler = skeletonRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the root by hand when asked; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoPlayBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to report its ID.
    int id;
    // id always holds the ID of the current lookup, so the code after the block can report the
    // view that broke out. For example, if skeleton_recycler is missing, list and
    // shimmer_view_container are found first and the message names skeleton_recycler.
    missingId: {
      id = R.id.list;
      // The result is cast to RecyclerView on assignment, so a different view class under this ID
      // throws ClassCastException instead of a missing-view error.
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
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

      // The root must be a FrameLayout, or this cast throws after every lookup has already
      // succeeded.
      return new FragmentVideoPlayBinding((FrameLayout) rootView, list, shimmerViewContainer,
          skeletonRecycler);
    }
    // Converts the failing numeric ID into its resource name so the exception text shows which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
