/*
 * Binds the live_story_element_no_of_posts layout, a RelativeLayout root holding a plain View and
 * a BoldCustomTextView, and hands them out as fields. Every inflate path ends in bind, which
 * either finds both views or throws naming the absent one.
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

public final class LiveStoryElementNoOfPostsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so a view of any class that carries the bar ID satisfies the lookup.
   */
  @NonNull
  public final View bar;

  @NonNull
  public final BoldCustomTextView noOfPostsText;

  private LiveStoryElementNoOfPostsBinding(@NonNull RelativeLayout rootView, @NonNull View bar,
      @NonNull BoldCustomTextView noOfPostsText) {
    this.rootView = rootView;
    this.bar = bar;
    this.noOfPostsText = noOfPostsText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveStoryElementNoOfPostsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveStoryElementNoOfPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent true reaches addView on null below.
    View root = inflater.inflate(R.layout.live_story_element_no_of_posts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveStoryElementNoOfPostsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.no_of_posts_text;
      BoldCustomTextView noOfPostsText = ViewBindings.findChildViewById(rootView, id);
      if (noOfPostsText == null) {
        break missingId;
      }

      // Both lookups have passed by this point. The root cast is the last check and throws
      // ClassCastException if the root is not a RelativeLayout.
      return new LiveStoryElementNoOfPostsBinding((RelativeLayout) rootView, bar, noOfPostsText);
    }
    // With bar present and no_of_posts_text missing, id holds R.id.no_of_posts_text and the
    // message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
