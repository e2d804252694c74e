/*
 * Wraps the widget_custom_html layout. inflate builds it, and bind pairs the LinearLayout root
 * with one required descendant, parent_custom_html. The root is exposed twice, through getRoot()
 * and as liveStoryCustomHtmlParent. With a single lookup, bind checks it inline and throws a
 * NullPointerException naming the id if it is absent.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;

public final class WidgetCustomHtmlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout liveStoryCustomHtmlParent;

  @NonNull
  public final LinearLayout parentCustomHtml;

  private WidgetCustomHtmlBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout liveStoryCustomHtmlParent, @NonNull LinearLayout parentCustomHtml) {
    this.rootView = rootView;
    this.liveStoryCustomHtmlParent = liveStoryCustomHtmlParent;
    this.parentCustomHtml = parentCustomHtml;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCustomHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCustomHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while the inflated view stays the root. If attachToParent is
    // true and parent is null, the call throws at addView.
    View root = inflater.inflate(R.layout.widget_custom_html, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCustomHtmlBinding bind(@NonNull View rootView) {
    // Cast before the lookup, so a root that is not a LinearLayout throws ClassCastException
    // before the child is searched for.
    LinearLayout liveStoryCustomHtmlParent = (LinearLayout) rootView;

    LinearLayout parentCustomHtml = ViewBindings.findChildViewById(rootView, R.id.parent_custom_html);
    if (parentCustomHtml == null) {
      String missingId = rootView.getResources().getResourceName(R.id.parent_custom_html);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new WidgetCustomHtmlBinding((LinearLayout) rootView, liveStoryCustomHtmlParent,
        parentCustomHtml);
  }
}
