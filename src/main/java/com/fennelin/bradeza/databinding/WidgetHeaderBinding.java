/*
 * Wraps the widget_header layout. inflate builds the tree, and bind casts the root to FrameLayout
 * and then looks up five required descendants by id in order. The root is passed to the
 * constructor twice, so getRoot() and parentView are the same view, while widgetHeaderLayout is a
 * separate FrameLayout found by id. The first missing descendant ends bind with a
 * NullPointerException naming its id.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.BoldCustomTextView;

public final class WidgetHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout parentView;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final LinearLayout widgetContainer;

  @NonNull
  public final ImageView widgetHeaderIcon;

  @NonNull
  public final FrameLayout widgetHeaderLayout;

  @NonNull
  public final BoldCustomTextView widgetTitleLabel;

  /**
   * rootView, parentView and widgetHeaderLayout share the FrameLayout type, and textLayout and
   * widgetContainer share LinearLayout. Argument order must therefore match the call in bind.
   */
  private WidgetHeaderBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout parentView,
      @NonNull LinearLayout textLayout, @NonNull LinearLayout widgetContainer,
      @NonNull ImageView widgetHeaderIcon, @NonNull FrameLayout widgetHeaderLayout,
      @NonNull BoldCustomTextView widgetTitleLabel) {
    this.rootView = rootView;
    this.parentView = parentView;
    this.textLayout = textLayout;
    this.widgetContainer = widgetContainer;
    this.widgetHeaderIcon = widgetHeaderIcon;
    this.widgetHeaderLayout = widgetHeaderLayout;
    this.widgetTitleLabel = widgetTitleLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. If attachToParent is true and parent is null, the call
    // throws at addView.
    View root = inflater.inflate(R.layout.widget_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetHeaderBinding bind(@NonNull View rootView) {
    // Cast up front, so a root of the wrong type throws ClassCastException before any child
    // lookup.
    FrameLayout rootView1 = (FrameLayout) rootView;

    int id;
    // Each null breaks out with id still set to the lookup that failed. For example, a missing
    // widget_header_icon leaves the later ids unchecked and is the one reported.
    missingId: {
      id = R.id.textLayout;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.widget_container;
      LinearLayout widgetContainer = ViewBindings.findChildViewById(rootView, id);
      if (widgetContainer == null) {
        break missingId;
      }

      id = R.id.widget_header_icon;
      ImageView widgetHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (widgetHeaderIcon == null) {
        break missingId;
      }

      id = R.id.widgetHeaderLayout;
      FrameLayout widgetHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (widgetHeaderLayout == null) {
        break missingId;
      }

      id = R.id.widget_title_label;
      BoldCustomTextView widgetTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (widgetTitleLabel == null) {
        break missingId;
      }

      // rootView1 fills both the root and the parentView slots, which ties them to one view.
      return new WidgetHeaderBinding(rootView1, rootView1, textLayout, widgetContainer,
          widgetHeaderIcon, widgetHeaderLayout, widgetTitleLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
