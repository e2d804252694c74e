/*
 * Binds the topic_follower layout, a LinearLayout root with a heading text and an image, to typed
 * fields. Besides the inflate overloads, TopicListCellBinding calls bind directly on a view it
 * finds by the follow_topic_btn id. That view must then have this layout's children and a
 * LinearLayout root. bind finds both children first, then casts the root, and throws with the
 * failed id's name when a child is missing.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.RegularCustomTextView;

public final class TopicFollowerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RegularCustomTextView followTopicHeadingTxt;

  public final ImageView followTopicImg;

  /**
   * The same LinearLayout as rootView, obtained by casting the root in bind.
   */
  public final LinearLayout followTopicView;

  private TopicFollowerBinding(LinearLayout rootView, RegularCustomTextView followTopicHeadingTxt,
      ImageView followTopicImg, LinearLayout followTopicView) {
    this.rootView = rootView;
    this.followTopicHeadingTxt = followTopicHeadingTxt;
    this.followTopicImg = followTopicImg;
    this.followTopicView = followTopicView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicFollowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicFollowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but left unattached, so parent only supplies layout
    // params. Attaching happens below only on request.
    View root = inflater.inflate(R.layout.topic_follower, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicFollowerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Both children are looked up before the root is cast, so a missing heading or image is
      // reported before a wrong root type could be.
      id = R.id.follow_topic_heading_txt;
      RegularCustomTextView followTopicHeadingTxt = ViewBindings.findChildViewById(rootView, id);
      if (followTopicHeadingTxt == null) {
        break missingId;
      }
      id = R.id.follow_topic_img;
      ImageView followTopicImg = ViewBindings.findChildViewById(rootView, id);
      if (followTopicImg == null) {
        break missingId;
      }

      // When this class binds a view passed from TopicListCellBinding, this cast requires the
      // follow_topic_btn view to be a LinearLayout, or ClassCastException is thrown.
      LinearLayout followTopicView = (LinearLayout) rootView;

      return new TopicFollowerBinding((LinearLayout) rootView, followTopicHeadingTxt, followTopicImg,
          followTopicView);
    }
    // The message names this layout's missing child, such as follow_topic_img, even when bind was
    // called from TopicListCellBinding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
