/*
 * Wraps the widget_footer layout, which has no bound children. inflate builds the tree, and bind
 * just validates the root and casts it to the FrameLayout kept for getRoot().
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

public final class WidgetFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private WidgetFooterBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params, and the inflated view is returned. If attachToParent
    // is true and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.widget_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFooterBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds silently. Without this check the binding would hold a
    // null root behind a @NonNull getter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WidgetFooterBinding((FrameLayout) rootView);
  }
}
