/*
 * Holds direct references to the views inflated from loader, whose root is a LinearLayout. Unlike
 * the other bindings, its parent-named field, loaderParent, is a separate descendant found by id
 * rather than the root itself. bind looks up the progress bar and then loaderParent, throwing on
 * the first one absent.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;

public final class LoaderBinding implements ViewBinding {
  /**
   * Cast from the inflated view, and distinct from loaderParent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar loadMoreProgress;

  @NonNull
  public final LinearLayout loaderParent;

  private LoaderBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar loadMoreProgress,
      @NonNull LinearLayout loaderParent) {
    this.rootView = rootView;
    this.loadMoreProgress = loadMoreProgress;
    this.loaderParent = loaderParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps inflate returning the loader root for bind to cast.
    View root = inflater.inflate(R.layout.loader, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run progress bar first, then loader_parent. A failure breaks out with id naming
    // whichever lookup returned null.
    missingId: {
      id = R.id.load_more_progress;
      ProgressBar loadMoreProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreProgress == null) {
        break missingId;
      }

      id = R.id.loader_parent;
      // findChildViewById searches only below the root, so if the root alone carries
      // loader_parent, this returns null and bind throws.
      LinearLayout loaderParent = ViewBindings.findChildViewById(rootView, id);
      if (loaderParent == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LoaderBinding((LinearLayout) rootView, loadMoreProgress, loaderParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
