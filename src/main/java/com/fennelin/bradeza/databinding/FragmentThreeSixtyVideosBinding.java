/*
 * Binds the fragment_three_sixty_videos layout, whose root is a FrameLayout, to six typed child
 * references. inflate builds the tree and hands its root to bind. bind finds list_view,
 * loading_progress, no_news_saved_text_one, no_saved_news_image, not_available_view and
 * swipe_refresh_view in that order, and builds an unchanging instance only when all six are
 * present. Otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.OOMImageView;
import com.bradeza.android.view.PullToRefreshListView;
import com.bradeza.android.view.RegularCustomTextView;

public final class FragmentThreeSixtyVideosBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as PullToRefreshListView, so a view of another class under list_view fails with
   * ClassCastException in bind instead of the missing-view error.
   */
  @NonNull
  public final PullToRefreshListView listView;

  @NonNull
  public final ProgressBar loadingProgress;

  /**
   * noNewsSavedTextOne, noSavedNewsImage and notAvailableView are bound as separate fields. bind
   * checks only that each exists somewhere under the root, not how they are nested.
   */
  @NonNull
  public final RegularCustomTextView noNewsSavedTextOne;

  @NonNull
  public final OOMImageView noSavedNewsImage;

  @NonNull
  public final LinearLayout notAvailableView;

  /**
   * swipeRefreshView is looked up like any other child, so it is a descendant of the root, not the
   * root itself. The root is the FrameLayout kept in rootView.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  private FragmentThreeSixtyVideosBinding(@NonNull FrameLayout rootView,
      @NonNull PullToRefreshListView listView, @NonNull ProgressBar loadingProgress,
      @NonNull RegularCustomTextView noNewsSavedTextOne, @NonNull OOMImageView noSavedNewsImage,
      @NonNull LinearLayout notAvailableView, @NonNull SwipeRefreshLayout swipeRefreshView) {
    this.rootView = rootView;
    this.listView = listView;
    this.loadingProgress = loadingProgress;
    this.noNewsSavedTextOne = noNewsSavedTextOne;
    this.noSavedNewsImage = noSavedNewsImage;
    this.notAvailableView = notAvailableView;
    this.swipeRefreshView = swipeRefreshView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThreeSixtyVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the root is attached by parent.addView
   * after inflation.
   */
  @NonNull
  public static FragmentThreeSixtyVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root even when parent is given, so bind
    // always receives the FrameLayout it casts to.
    View root = inflater.inflate(R.layout.fragment_three_sixty_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThreeSixtyVideosBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.list_view;
      PullToRefreshListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.no_news_saved_text_one;
      RegularCustomTextView noNewsSavedTextOne = ViewBindings.findChildViewById(rootView, id);
      if (noNewsSavedTextOne == null) {
        break missingId;
      }

      id = R.id.no_saved_news_image;
      OOMImageView noSavedNewsImage = ViewBindings.findChildViewById(rootView, id);
      if (noSavedNewsImage == null) {
        break missingId;
      }

      id = R.id.not_available_view;
      LinearLayout notAvailableView = ViewBindings.findChildViewById(rootView, id);
      if (notAvailableView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_view;
      SwipeRefreshLayout swipeRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshView == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only after all six lookups succeed, so a wrong root class
      // surfaces as ClassCastException, never as the missing-id message.
      return new FragmentThreeSixtyVideosBinding((FrameLayout) rootView, listView, loadingProgress,
          noNewsSavedTextOne, noSavedNewsImage, notAvailableView, swipeRefreshView);
    }
    // For example, if not_available_view is absent but the four earlier ids are present, id holds
    // R.id.not_available_view here and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
