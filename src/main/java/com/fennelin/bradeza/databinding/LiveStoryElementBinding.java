/*
 * Wraps the inflated live_story_element layout, a FrameLayout root holding one BoldCustomButton,
 * and hands both out as fields. Both inflate overloads end in bind, which looks the button up
 * beneath the root and either builds the binding or throws naming the absent ID.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.BoldCustomButton;

public final class LiveStoryElementBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BoldCustomButton elementTypeText;

  private LiveStoryElementBinding(@NonNull FrameLayout rootView,
      @NonNull BoldCustomButton elementTypeText) {
    this.rootView = rootView;
    this.elementTypeText = elementTypeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveStoryElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveStoryElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root.
    // Attaching is done by hand below, so a null parent with attachToParent true calls addView on
    // null.
    View root = inflater.inflate(R.layout.live_story_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveStoryElementBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.element_type_text;
      BoldCustomButton elementTypeText = ViewBindings.findChildViewById(rootView, id);
      if (elementTypeText == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a root that is not a FrameLayout fails
      // with ClassCastException rather than the missing-view message.
      return new LiveStoryElementBinding((FrameLayout) rootView, elementTypeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
