/*
 * Binds the fragment_video_pager_home layout, whose root is a FrameLayout, to six typed children.
 * These are two RecyclerViews (list and skeletonRecycler), two LinearLayouts (parent and
 * skeletonParent), a ShimmerFrameLayout from the Shimmer library and a RegularCustomTabLayout.
 * inflate produces the tree and hands the root to bind, which finds each child by id in a fixed
 * order. The first absent id ends the search with a NullPointerException naming it, and only a
 * full set reaches the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fennelin.bradeza.R;
import com.bradeza.android.view.RegularCustomTabLayout;

public final class FragmentVideoPagerHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView list;

  /**
   * A descendant found by R.id.parent, not the ViewGroup passed to inflate. Inside inflate, the
   * name parent refers to that method's parameter.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final LinearLayout skeletonParent;

  /**
   * skeletonRecycler and list are both RecyclerViews under different ids. bind assigns them only
   * by id, so swapping the ids in the layout would swap these fields without any error.
   */
  @NonNull
  public final RecyclerView skeletonRecycler;

  /**
   * If tabsLayout holds a view that is not a RegularCustomTabLayout, bind fails with
   * ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final RegularCustomTabLayout tabsLayout;

  private FragmentVideoPagerHomeBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView list,
      @NonNull LinearLayout parent, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull LinearLayout skeletonParent, @NonNull RecyclerView skeletonRecycler,
      @NonNull RegularCustomTabLayout tabsLayout) {
    this.rootView = rootView;
    this.list = list;
    this.parent = parent;
    this.shimmerViewContainer = shimmerViewContainer;
    this.skeletonParent = skeletonParent;
    this.skeletonRecycler = skeletonRecycler;
    this.tabsLayout = tabsLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoPagerHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoPagerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to the parent only by the addView step below, and only when attachToParent
    // is true. That step needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_video_pager_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoPagerHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // This lookup returns the descendant whose id is R.id.parent, not rootView's own parent in
      // the hierarchy.
      id = R.id.parent;
      LinearLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.skeleton_parent;
      LinearLayout skeletonParent = ViewBindings.findChildViewById(rootView, id);
      if (skeletonParent == null) {
        break missingId;
      }

      id = R.id.skeleton_recycler;
      RecyclerView skeletonRecycler = ViewBindings.findChildViewById(rootView, id);
      if (skeletonRecycler == null) {
        break missingId;
      }

      id = R.id.tabsLayout;
      RegularCustomTabLayout tabsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabsLayout == null) {
        break missingId;
      }

      // The FrameLayout cast runs after all six lookups, so a root of another class throws
      // ClassCastException only once every id has been found.
      return new FragmentVideoPagerHomeBinding((FrameLayout) rootView, list, parent,
          shimmerViewContainer, skeletonParent, skeletonRecycler, tabsLayout);
    }
    // For example, with skeleton_parent missing, the block stops after shimmer_view_container, and
    // the message carries skeleton_parent's resource name. Later ids such as skeleton_recycler and
    // tabsLayout are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
