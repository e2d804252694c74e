/*
 * Holds the FrameLayout root of R.layout.search_top_topic_cell and its single topic_title text
 * view, obtained by inflating the layout or by binding an existing view, with bind throwing if
 * that child is absent.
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
import com.bradeza.android.view.RegularCustomTextView;

public final class SearchTopTopicCellBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RegularCustomTextView topicTitle;

  /**
   * Only bind calls this, after checking that topicTitle is non-null.
   */
  private SearchTopTopicCellBinding(@NonNull FrameLayout rootView,
      @NonNull RegularCustomTextView topicTitle) {
    this.rootView = rootView;
    this.topicTitle = topicTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchTopTopicCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchTopTopicCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here and attaching happens below, so the returned root is
    // the cell. A true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.search_top_topic_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchTopTopicCellBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.topic_title;
      // The only required child. If it is missing, or if the root is not a FrameLayout at the cast
      // below, bind fails instead of returning a binding.
      RegularCustomTextView topicTitle = ViewBindings.findChildViewById(rootView, id);
      if (topicTitle == null) {
        break missingId;
      }

      return new SearchTopTopicCellBinding((FrameLayout) rootView, topicTitle);
    }
    // id still holds R.id.topic_title here, since that is the only lookup that can break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
