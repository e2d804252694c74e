/*
 * Binds the breaking_news layout, whose root is a LinearLayout, to typed fields for its four
 * required children. inflate creates the layout and calls bind; bind finds each child by id and
 * either returns the full binding or throws for the first id it cannot find.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.layout.DismissableViewLayout;
import com.bradeza.android.view.BoldCustomTextView;
import com.bradeza.android.view.OOMImageView;

public final class BreakingNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OOMImageView breakingNewsAlaan;

  @NonNull
  public final BoldCustomTextView breakingNewsText;

  @NonNull
  public final DismissableViewLayout dimissableLayout;

  @NonNull
  public final FrameLayout newsContainer;

  /**
   * Reached only from bind once all four views are found.
   */
  private BreakingNewsBinding(@NonNull LinearLayout rootView,
      @NonNull OOMImageView breakingNewsAlaan, @NonNull BoldCustomTextView breakingNewsText,
      @NonNull DismissableViewLayout dimissableLayout, @NonNull FrameLayout newsContainer) {
    this.rootView = rootView;
    this.breakingNewsAlaan = breakingNewsAlaan;
    this.breakingNewsText = breakingNewsText;
    this.dimissableLayout = dimissableLayout;
    this.newsContainer = newsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BreakingNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated detached and then attached here with addView when requested, which
   * needs a non-null parent.
   */
  @NonNull
  public static BreakingNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.breaking_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BreakingNewsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Searches beneath the root in the order image, text, dismissable layout, container; the first
    // miss breaks out to the throw and later ids are not checked.
    missingId: {
      id = R.id.breaking_news_alaan;
      OOMImageView breakingNewsAlaan = ViewBindings.findChildViewById(rootView, id);
      if (breakingNewsAlaan == null) {
        break missingId;
      }

      id = R.id.breaking_news_text;
      BoldCustomTextView breakingNewsText = ViewBindings.findChildViewById(rootView, id);
      if (breakingNewsText == null) {
        break missingId;
      }

      id = R.id.dimissable_layout;
      DismissableViewLayout dimissableLayout = ViewBindings.findChildViewById(rootView, id);
      if (dimissableLayout == null) {
        break missingId;
      }

      id = R.id.news_container;
      FrameLayout newsContainer = ViewBindings.findChildViewById(rootView, id);
      if (newsContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type fails this cast with a
      // ClassCastException.
      return new BreakingNewsBinding((LinearLayout) rootView, breakingNewsAlaan, breakingNewsText,
          dimissableLayout, newsContainer);
    }
    // id holds the failed lookup here, since each step sets it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
