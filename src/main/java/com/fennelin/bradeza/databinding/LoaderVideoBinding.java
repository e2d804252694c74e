/*
 * Inflates or wraps the loader_video layout and exposes its progress bar through a typed field.
 * Both inflate overloads hand the new root to bind, which checks that the progress bar child
 * exists before building the holder. The constructor is private, so bind is the only way to get an
 * instance, and loadMoreProgress is non-null whenever one is returned.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;

@SuppressWarnings("FieldCanBeLocal")
public final class LoaderVideoBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the root to RelativeLayout, so a layout whose
   * root is another class fails with ClassCastException instead of producing a binding.
   */
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar loadMoreProgress;

  private LoaderVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar loadMoreProgress) {
    this.rootView = rootView;
    this.loadMoreProgress = loadMoreProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoaderVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout_ attributes get no container to be applied
    // against; the caller must set layout parameters when adding the view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoaderVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so that inflate returns the inflated root rather than the
    // parent; the attach is done separately below, and bind then always receives the layout's own
    // root.
    View root = inflater.inflate(R.layout.loader_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoaderVideoBinding bind(@NonNull View rootView) {
    // Required child views are looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.load_more_progress;
      ProgressBar loadMoreProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreProgress == null) {
        break missingId;
      }

      return new LoaderVideoBinding((RelativeLayout) rootView, loadMoreProgress);
    }
    // Reached only by breaking out of the labelled block, so id still holds the identifier whose
    // lookup failed; getResourceName turns it into the package:type/entry form used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
