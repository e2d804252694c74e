/*
 * Binds the related-story header layout, a LinearLayout root with a single bold title label.
 * Callers get an instance either from inflate, which inflates R.layout.related_story_header and
 * delegates to bind, or by calling bind on a view that is already inflated. bind fails with a
 * NullPointerException naming widget_title_label when that child is absent, so widgetTitleLabel is
 * never null on a returned instance.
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
import com.bradeza.android.view.BoldCustomTextView;

public final class RelatedStoryHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BoldCustomTextView widgetTitleLabel;

  private RelatedStoryHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull BoldCustomTextView widgetTitleLabel) {
    this.rootView = rootView;
    this.widgetTitleLabel = widgetTitleLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelatedStoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelatedStoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, the inflated root takes its layout params from it. It is attached
    // only when attachToParent is true, through addView, so a true flag with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.related_story_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelatedStoryHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.widget_title_label;
      BoldCustomTextView widgetTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (widgetTitleLabel == null) {
        break missingId;
      }

      // Casting the root to LinearLayout gives getRoot() its typed result. Any other root class
      // throws ClassCastException here.
      return new RelatedStoryHeaderBinding((LinearLayout) rootView, widgetTitleLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
