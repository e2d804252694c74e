/*
 * Inflates the fragment_infographic layout and binds its root FrameLayout together with three
 * descendants: a plain ListView, a ProgressBar and a ShimmerFrameLayout. Both inflate overloads
 * hand the inflated root to bind, which looks the three ids up in order and either constructs the
 * binding or throws a NullPointerException naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fennelin.bradeza.R;

public final class FragmentInfographicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView imagesListView;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  private FragmentInfographicBinding(@NonNull FrameLayout rootView,
      @NonNull ListView imagesListView, @NonNull ProgressBar loadingProgress,
      @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.imagesListView = imagesListView;
    this.loadingProgress = loadingProgress;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfographicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfographicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added to parent by hand only when attachToParent is true,
    // so bind is given the layout's own root; a null parent means the root's layout_ attributes
    // produce no LayoutParams, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_infographic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfographicBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run as images_list_view, loading_progress, shimmer_view_container, and the first
    // absent one is the one reported even when later ones are absent too, because the break leaves
    // id at that step's value.
    missingId: {
      id = R.id.images_list_view;
      ListView imagesListView = ViewBindings.findChildViewById(rootView, id);
      if (imagesListView == null) {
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

      // Reached only when all three lookups succeed; the cast then throws ClassCastException if
      // the layout root is not a FrameLayout.
      return new FragmentInfographicBinding((FrameLayout) rootView, imagesListView, loadingProgress,
          shimmerViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
