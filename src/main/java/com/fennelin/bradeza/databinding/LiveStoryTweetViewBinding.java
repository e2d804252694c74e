/*
 * Holds direct references to the views inflated from live_story_tweet_view: the RelativeLayout
 * root and one nested RelativeLayout. With a single child to resolve, bind checks it directly
 * instead of using a labeled block, and it throws if that child is absent.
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

public final class LiveStoryTweetViewBinding implements ViewBinding {
  /**
   * Same object as the parent field.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root view itself, not a container it is added to. It is unrelated to the parent argument
   * of inflate.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final RelativeLayout parentTweetView;

  private LiveStoryTweetViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout parent, @NonNull RelativeLayout parentTweetView) {
    this.rootView = rootView;
    this.parent = parent;
    this.parentTweetView = parentTweetView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveStoryTweetViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveStoryTweetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the tweet-view root for bind.
    View root = inflater.inflate(R.layout.live_story_tweet_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveStoryTweetViewBinding bind(@NonNull View rootView) {
    // Cast before the lookup; a root that is not a RelativeLayout throws ClassCastException before
    // any id is checked.
    RelativeLayout parent = (RelativeLayout) rootView;

    int id = R.id.parent_tweet_view;
    RelativeLayout parentTweetView = ViewBindings.findChildViewById(rootView, id);
    if (parentTweetView == null) {
      // Only R.id.parent_tweet_view can be reported here.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LiveStoryTweetViewBinding((RelativeLayout) rootView, parent, parentTweetView);
  }
}
