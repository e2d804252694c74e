/*
 * Binds the most-popular layout: a FrameLayout root with a pull-and-load stories list and a
 * swipe-refresh container. The inflate overloads build the tree and hand it to bind. bind checks
 * storiesList first and swipe_refresh_view second, so when both are absent the error names
 * storiesList.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.PullAndLoadListView;

public final class FragmentMostPopularBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PullAndLoadListView storiesList;

  /**
   * Shares the id swipe_refresh_view with other layouts, but the lookup only searches below this
   * binding's own root.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  private FragmentMostPopularBinding(@NonNull FrameLayout rootView,
      @NonNull PullAndLoadListView storiesList, @NonNull SwipeRefreshLayout swipeRefreshView) {
    this.rootView = rootView;
    this.storiesList = storiesList;
    this.swipeRefreshView = swipeRefreshView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMostPopularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMostPopularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params to the inflated root; attaching happens only through
    // addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_most_popular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMostPopularBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.storiesList;
      PullAndLoadListView storiesList = ViewBindings.findChildViewById(rootView, id);
      if (storiesList == null) {
        break missingId;
      }

      // Reached only once storiesList was found; id now holds the swipe container's id, so a
      // failure here reports that view instead.
      id = R.id.swipe_refresh_view;
      SwipeRefreshLayout swipeRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshView == null) {
        break missingId;
      }

      // The FrameLayout cast fails with ClassCastException if the layout's root is of another
      // type.
      return new FragmentMostPopularBinding((FrameLayout) rootView, storiesList, swipeRefreshView);
    }
    // The message carries the full resource name, e.g. ending in id/swipe_refresh_view when only
    // the second lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
