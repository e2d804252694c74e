/*
 * Binds the topics_cell layout, a RelativeLayout holding one bold title text, to a typed field.
 * The inflate overloads create the tree and call bind, which either finds title_text and builds
 * the holder or throws a NullPointerException naming that id.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.BoldCustomTextView;

public final class TopicsCellBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final BoldCustomTextView titleText;

  private TopicsCellBinding(RelativeLayout rootView, BoldCustomTextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicsCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicsCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater takes layout params from parent but does not attach. The addView below, which
    // needs a non-null parent, does so only when attachToParent is true.
    View root = inflater.inflate(R.layout.topics_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicsCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // title_text is the only required child, so it is the only id the exception can name.
      id = R.id.title_text;
      BoldCustomTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only after the title is found, so a wrong root type fails with
      // ClassCastException rather than the missing-id error.
      return new TopicsCellBinding((RelativeLayout) rootView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
