/*
 * Binds the explore layout, a FrameLayout root containing a FrameLayout menu container, a
 * RecyclerView and a SwipeRefreshLayout. inflate builds R.layout.fragment_explore and delegates to
 * bind. bind resolves the three children in order, casts the root, and constructs the instance
 * only when every lookup succeeds. The first missing ID is named in a NullPointerException.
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

import com.fennelin.bradeza.R;

public final class FragmentExploreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout exploreMenuContainer;

  @NonNull
  public final RecyclerView exploreRecyclerView;

  /**
   * Resolved by searching below the root, so it can sit at any depth in the inflated tree rather
   * than only as a direct child.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  private FragmentExploreBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout exploreMenuContainer, @NonNull RecyclerView exploreRecyclerView,
      @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.exploreMenuContainer = exploreMenuContainer;
    this.exploreRecyclerView = exploreRecyclerView;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attach flag, so the caller must add getRoot() to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExploreBinding bind(@NonNull View rootView) {
    // Track the ID being looked up so a missing view can be named in the exception.
    int id;
    // The order of lookups decides which ID is reported. If explore_menu_container and swipeLayout
    // are both missing, the message names explore_menu_container.
    missingId: {
      id = R.id.explore_menu_container;
      FrameLayout exploreMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (exploreMenuContainer == null) {
        break missingId;
      }

      id = R.id.explore_recycler_view;
      RecyclerView exploreRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (exploreRecyclerView == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The FrameLayout cast is the last check on
      // the tree.
      return new FragmentExploreBinding((FrameLayout) rootView, exploreMenuContainer,
          exploreRecyclerView, swipeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
