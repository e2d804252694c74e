/*
 * Wraps the FrameLayout root of the menu_separator_cell layout, which exposes no child views.
 * inflate builds the tree and optionally attaches it, and bind only casts the root.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennelin.bradeza.R;

public final class MenuSeparatorCellBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private MenuSeparatorCellBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuSeparatorCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuSeparatorCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_separator_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuSeparatorCellBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at runtime, so this test gives a null argument a
    // NullPointerException naming rootView. No child lookup follows because the layout binds none.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MenuSeparatorCellBinding((FrameLayout) rootView);
  }
}
