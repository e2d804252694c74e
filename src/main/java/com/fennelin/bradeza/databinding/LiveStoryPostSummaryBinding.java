/*
 * Holds direct references to the views inflated from live_story_post_summary: an author text, a
 * picture, a summary text and a nested container. The inflate overloads build the tree and pass it
 * to bind. bind finds four children by id in order and casts the root, throwing on the first
 * missing id, so every field of a returned instance is set. The root must be a RelativeLayout and
 * serves as both rootView and liveStorySummaryParent.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.RegularCustomTextView;

public final class LiveStoryPostSummaryBinding implements ViewBinding {
  /**
   * Same object as liveStorySummaryParent.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RegularCustomTextView authorText;

  @NonNull
  public final ImageView bloggerPicture;

  @NonNull
  public final RelativeLayout liveStorySummaryParent;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final RegularCustomTextView summaryText;

  private LiveStoryPostSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull RegularCustomTextView authorText, @NonNull ImageView bloggerPicture,
      @NonNull RelativeLayout liveStorySummaryParent, @NonNull RelativeLayout parentLayout,
      @NonNull RegularCustomTextView summaryText) {
    this.rootView = rootView;
    this.authorText = authorText;
    this.bloggerPicture = bloggerPicture;
    this.liveStorySummaryParent = liveStorySummaryParent;
    this.parentLayout = parentLayout;
    this.summaryText = summaryText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveStoryPostSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveStoryPostSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the summary root itself. The parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.live_story_post_summary, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveStoryPostSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // On a null lookup, control leaves this block with id naming the missing view and reaches the
    // exception below.
    missingId: {
      id = R.id.author_text;
      RegularCustomTextView authorText = ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      id = R.id.bloggerPicture;
      ImageView bloggerPicture = ViewBindings.findChildViewById(rootView, id);
      if (bloggerPicture == null) {
        break missingId;
      }

      // Cast rather than looked up, because the id search covers only the root's descendants.
      RelativeLayout liveStorySummaryParent = (RelativeLayout) rootView;

      id = R.id.parent_layout;
      // A nested container found by id, separate from the root held in liveStorySummaryParent.
      RelativeLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.summary_text;
      RegularCustomTextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      return new LiveStoryPostSummaryBinding((RelativeLayout) rootView, authorText, bloggerPicture,
          liveStorySummaryParent, parentLayout, summaryText);
    }
    // Example: if only summary_text is missing, the three lookups before it succeed and the
    // message names R.id.summary_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
