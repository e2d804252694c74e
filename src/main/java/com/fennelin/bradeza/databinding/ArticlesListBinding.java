/*
 * Wraps the articles_list layout, whose only bound view is its LinearLayout root. inflate builds
 * the view tree with attachToRoot false, optionally adds it to the parent by hand, and passes it
 * to bind.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennelin.bradeza.R;

public final class ArticlesListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ArticlesListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticlesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticlesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.articles_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticlesListBinding bind(@NonNull View rootView) {
    // No child lookups happen here, so a null root is rejected explicitly with a
    // NullPointerException named rootView. A root that is not a LinearLayout fails at the cast
    // instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ArticlesListBinding((LinearLayout) rootView);
  }
}
