/*
 * Binds the fragment_image_gallery_v2 layout, whose root is a SwipeRefreshLayout, to two children:
 * a RecyclerView and a ShimmerFrameLayout. inflate builds the tree and delegates to bind. bind
 * looks both children up by id in that order and either returns the binding or throws a
 * NullPointerException naming the first one not found.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fennelin.bradeza.R;

public final class FragmentImageGalleryV2Binding implements ViewBinding {
  /**
   * Typed as SwipeRefreshLayout, so getRoot hands callers the refresh container itself rather than
   * a wrapper around it.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView imagesRecyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  private FragmentImageGalleryV2Binding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView imagesRecyclerView,
      @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.imagesRecyclerView = imagesRecyclerView;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageGalleryV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageGalleryV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching so that parent can supply layout parameters;
    // attachToParent true needs a non-null parent, as addView is called on it.
    View root = inflater.inflate(R.layout.fragment_image_gallery_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageGalleryV2Binding bind(@NonNull View rootView) {
    int id;
    // If images_recycler_view is missing, the ShimmerFrameLayout lookup is never made and the
    // message names images_recycler_view.
    missingId: {
      id = R.id.images_recycler_view;
      RecyclerView imagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imagesRecyclerView == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed; a root of another class throws
      // ClassCastException here.
      return new FragmentImageGalleryV2Binding((SwipeRefreshLayout) rootView, imagesRecyclerView,
          shimmerViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
