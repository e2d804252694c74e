/*
 * Gives typed access to the views of the tag_article layout so callers need no lookups by id. Both
 * inflate overloads build the view tree and pass it to bind, which checks for its one required
 * child and then builds the holder or throws an exception naming the missing id.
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
import com.bradeza.android.view.RegularCustomTextView;

public final class TagArticleBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind casts the root itself instead of searching
   * for a child.
   */
  public final LinearLayout tag;

  public final RegularCustomTextView tagText;

  private TagArticleBinding(LinearLayout rootView, LinearLayout tag,
      RegularCustomTextView tagText) {
    this.rootView = rootView;
    this.tag = tag;
    this.tagText = tagText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without attaching the view. addView then attaches it, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.tag_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagArticleBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the return. At that point id still holds the id just
    // tried, and the code after the block reports it.
    missingId: {
      LinearLayout tag = (LinearLayout) rootView;

      id = R.id.tag_text;
      RegularCustomTextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      return new TagArticleBinding((LinearLayout) rootView, tag, tagText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
