/*
 * Gives typed access to the eight required children of the live_story_post layout plus its
 * RelativeLayout root. The inflate methods create the tree and hand its root to bind. bind checks
 * each child id in turn and builds the binding through the private constructor only when all are
 * present; otherwise it throws, naming the first id that was not found.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.BoldCustomTextView;
import com.bradeza.android.view.RegularCustomButton;
import com.bradeza.android.view.RegularCustomTextView;

public final class LiveStoryPostBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RegularCustomTextView authorText;

  @NonNull
  public final BoldCustomTextView headlineText;

  /**
   * Unlike the image and video story bindings, this layout exposes a single mainMediaLayout
   * container rather than dedicated image or player views.
   */
  @NonNull
  public final RelativeLayout mainMediaLayout;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final RegularCustomButton shareBtn;

  @NonNull
  public final RegularCustomTextView summaryText;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final RegularCustomTextView timeText;

  private LiveStoryPostBinding(@NonNull RelativeLayout rootView,
      @NonNull RegularCustomTextView authorText, @NonNull BoldCustomTextView headlineText,
      @NonNull RelativeLayout mainMediaLayout, @NonNull RelativeLayout parentLayout,
      @NonNull RegularCustomButton shareBtn, @NonNull RegularCustomTextView summaryText,
      @NonNull LinearLayout timeLayout, @NonNull RegularCustomTextView timeText) {
    this.rootView = rootView;
    this.authorText = authorText;
    this.headlineText = headlineText;
    this.mainMediaLayout = mainMediaLayout;
    this.parentLayout = parentLayout;
    this.shareBtn = shareBtn;
    this.summaryText = summaryText;
    this.timeLayout = timeLayout;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveStoryPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveStoryPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only shapes the layout params.
    // Attaching happens below when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.live_story_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveStoryPostBinding bind(@NonNull View rootView) {
    // On a missing child view, the block is left with id holding that view's id.
    int id;
    // A successful run returns inside the block, so control leaves it only through a break from a
    // failed lookup.
    missingId: {
      // Order matters only for the error. With author_text, headline_text and main_media_layout
      // present but parent_layout missing, the exception names parent_layout and the last four ids
      // are not checked.
      id = R.id.author_text;
      RegularCustomTextView authorText = ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      id = R.id.headline_text;
      BoldCustomTextView headlineText = ViewBindings.findChildViewById(rootView, id);
      if (headlineText == null) {
        break missingId;
      }

      id = R.id.main_media_layout;
      RelativeLayout mainMediaLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainMediaLayout == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      RelativeLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.share_btn;
      RegularCustomButton shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.summary_text;
      RegularCustomTextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.time_layout;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.time_text;
      RegularCustomTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws ClassCastException when the root is some other view type.
      return new LiveStoryPostBinding((RelativeLayout) rootView, authorText, headlineText,
          mainMediaLayout, parentLayout, shareBtn, summaryText, timeLayout, timeText);
    }
    // The id is turned into its package:type/entry resource name for a readable message, and a
    // NullPointerException carries it rather than a resource exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
