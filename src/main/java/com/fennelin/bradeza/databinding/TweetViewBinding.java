/*
 * Wraps the tweet_view layout, whose root is a RelativeLayout; it binds no child views by ID. bind
 * casts the given view and exposes it twice, through getRoot and through the parent field, and
 * both always hold the same object.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennelin.bradeza.R;

public final class TweetViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, set from the identical cast in bind.
   */
  @NonNull
  public final RelativeLayout parent;

  private TweetViewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout parent) {
    this.rootView = rootView;
    this.parent = parent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TweetViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static TweetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tweet_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TweetViewBinding bind(@NonNull View rootView) {
    // There are no child lookups in this bind, so a null rootView is caught here, with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a RelativeLayout.
    RelativeLayout parent = (RelativeLayout) rootView;

    return new TweetViewBinding((RelativeLayout) rootView, parent);
  }
}
