/*
 * Wraps the infographic_footer_cell layout, whose only exposed view is its LinearLayout root; bind
 * looks up no children, so it succeeds for any non-null LinearLayout root.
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

public final class InfographicFooterCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private InfographicFooterCellBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfographicFooterCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfographicFooterCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false applies parent-derived layout parameters and leaves attachment to
    // addView below, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.infographic_footer_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfographicFooterCellBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else dereferences rootView, and casting null would succeed,
    // so without this check a null root would yield a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new InfographicFooterCellBinding((LinearLayout) rootView);
  }
}
