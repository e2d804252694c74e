/*
 * Wraps the topics_cell_heading layout. Either inflate method builds the view tree and passes its
 * root to bind. bind looks up the title_heading_text child and keeps it, together with the root,
 * in an immutable holder. A missing child stops bind with a NullPointerException that names that
 * view's resource.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.BoldCustomTextView;

public final class TopicsCellHeadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BoldCustomTextView titleHeadingText;

  private TopicsCellHeadingBinding(@NonNull RelativeLayout rootView,
      @NonNull BoldCustomTextView titleHeadingText) {
    this.rootView = rootView;
    this.titleHeadingText = titleHeadingText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicsCellHeadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicsCellHeadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false applies the parent's layout parameters to the root without
    // attaching it, so attaching stays under the caller's control. parent must be non-null when
    // attachToParent is true, or addView below fails.
    View root = inflater.inflate(R.layout.topics_cell_heading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicsCellHeadingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.title_heading_text;
      BoldCustomTextView titleHeadingText = ViewBindings.findChildViewById(rootView, id);
      if (titleHeadingText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a RelativeLayout, and
      // it runs only after the child lookup has succeeded.
      return new TopicsCellHeadingBinding((RelativeLayout) rootView, titleHeadingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
