/*
 * Holds direct references to the views inflated from load_more, whose FrameLayout root contains a
 * ProgressBar. bind finds the progress bar by id and casts the root, throwing if the bar is
 * absent. The root is stored as both rootView and pullToRefreshHeader.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;

public final class LoadMoreBinding implements ViewBinding {
  /**
   * Same object as pullToRefreshHeader.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar loadMoreProgress;

  @NonNull
  public final FrameLayout pullToRefreshHeader;

  private LoadMoreBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar loadMoreProgress,
      @NonNull FrameLayout pullToRefreshHeader) {
    this.rootView = rootView;
    this.loadMoreProgress = loadMoreProgress;
    this.pullToRefreshHeader = pullToRefreshHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps inflate returning the FrameLayout root for bind.
    View root = inflater.inflate(R.layout.load_more, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // There is only one lookup, so whenever this block is exited early the message names
    // R.id.load_more_progress.
    missingId: {
      id = R.id.load_more_progress;
      ProgressBar loadMoreProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreProgress == null) {
        break missingId;
      }

      // The root is cast, not searched, so it must be a FrameLayout or a ClassCastException
      // follows.
      FrameLayout pullToRefreshHeader = (FrameLayout) rootView;

      return new LoadMoreBinding((FrameLayout) rootView, loadMoreProgress, pullToRefreshHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
