/*
 * Wraps the live_story_inline_article layout, whose only exposed view is its root RelativeLayout,
 * reachable both through getRoot and the public inlineArticles field. bind does no child lookups,
 * so it cannot fail on a missing id.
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

public final class LiveStoryInlineArticleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout inlineArticles;

  private LiveStoryInlineArticleBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout inlineArticles) {
    this.rootView = rootView;
    this.inlineArticles = inlineArticles;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveStoryInlineArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveStoryInlineArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation so that bind receives the inflated root, not the
    // parent; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.live_story_inline_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveStoryInlineArticleBinding bind(@NonNull View rootView) {
    // With no lookups there is no missing-id path, so a null root is rejected here by name. Past
    // this check, bind only casts, throwing ClassCastException if the root is not a
    // RelativeLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout inlineArticles = (RelativeLayout) rootView;

    return new LiveStoryInlineArticleBinding((RelativeLayout) rootView, inlineArticles);
  }
}
