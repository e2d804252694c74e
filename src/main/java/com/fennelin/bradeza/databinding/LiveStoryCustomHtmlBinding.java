/*
 * Binds the live_story_custom_html layout, whose root is a LinearLayout, to two fields: the root
 * itself, exposed again as liveStoryCustomHtmlParent, and the child parent_custom_html. Only one
 * lookup can fail, so bind either returns a complete binding or throws a NullPointerException
 * naming parent_custom_html.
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

public final class LiveStoryCustomHtmlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout liveStoryCustomHtmlParent;

  @NonNull
  public final LinearLayout parentCustomHtml;

  private LiveStoryCustomHtmlBinding(@NonNull LinearLayout rootView,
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
  public static LiveStoryCustomHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveStoryCustomHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself, so bind searches the right view;
    // attaching to parent is a separate step.
    View root = inflater.inflate(R.layout.live_story_custom_html, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveStoryCustomHtmlBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // The root carries this id, so it is taken by a cast rather than a search. A root of another
      // class makes this cast throw ClassCastException before any lookup runs.
      LinearLayout liveStoryCustomHtmlParent = (LinearLayout) rootView;

      id = R.id.parent_custom_html;
      // Searched below the root, so the result is a different LinearLayout from
      // liveStoryCustomHtmlParent even though both have the same class.
      LinearLayout parentCustomHtml = ViewBindings.findChildViewById(rootView, id);
      if (parentCustomHtml == null) {
        break missingId;
      }

      return new LiveStoryCustomHtmlBinding((LinearLayout) rootView, liveStoryCustomHtmlParent,
          parentCustomHtml);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
