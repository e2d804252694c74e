/*
 * Wraps a layout whose root RelativeLayout is the only view it exposes. inflate builds the layout
 * from its resource, optionally attaches it to a parent, and hands it to bind. With no child
 * lookups, bind only rejects a null root and casts it.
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

public final class SearchSuggestionsSeparatorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private SearchSuggestionsSeparatorBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchSuggestionsSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchSuggestionsSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. When attachToParent is true, addView attaches the root, so the
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.search_suggestions_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchSuggestionsSeparatorBinding bind(@NonNull View rootView) {
    // This check is needed because casting null succeeds in Java. Without it, a binding holding a
    // null root would be returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RelativeLayout.
    return new SearchSuggestionsSeparatorBinding((RelativeLayout) rootView);
  }
}
