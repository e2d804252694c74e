/*
 * Wraps the widget_divider layout, which binds no child views. inflate builds it from the
 * resource, and bind only checks the root and casts it to the FrameLayout that getRoot() returns.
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

public final class WidgetDividerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private WidgetDividerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the view itself is returned. If attachToParent is true and parent is
    // null, the call throws at addView.
    View root = inflater.inflate(R.layout.widget_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDividerBinding bind(@NonNull View rootView) {
    // A null cast raises no error in Java, so without this check a null root would be stored and
    // getRoot() would later return null despite @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WidgetDividerBinding((FrameLayout) rootView);
  }
}
