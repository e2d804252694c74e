/*
 * Binds the topic_list_cell layout, an image, a container, two gradient overlays and a nested
 * follow control, to typed fields. The inflate overloads produce the tree and call bind, which
 * looks up five children in order. The follow control is found as a plain View and then wrapped by
 * TopicFollowerBinding.bind, so its own children are checked too. A missing view at either level
 * ends in a NullPointerException naming the id that failed.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;

public final class TopicListCellBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView cellImage;

  public final FrameLayout exploreCellContainer;

  /**
   * Holds a nested binding rather than a view. Its views are reached through it, and its root is
   * the view with id follow_topic_btn.
   */
  public final TopicFollowerBinding followTopicBtn;

  /**
   * Typed only as View, so the two gradients offer just the generic View methods, such as
   * visibility.
   */
  public final View gradientFollowed;

  public final View gradientNotFollowed;

  private TopicListCellBinding(FrameLayout rootView, ImageView cellImage,
      FrameLayout exploreCellContainer, TopicFollowerBinding followTopicBtn,
      View gradientFollowed, View gradientNotFollowed) {
    this.rootView = rootView;
    this.cellImage = cellImage;
    this.exploreCellContainer = exploreCellContainer;
    this.followTopicBtn = followTopicBtn;
    this.gradientFollowed = gradientFollowed;
    this.gradientNotFollowed = gradientNotFollowed;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicListCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicListCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps parent's layout params. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.topic_list_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicListCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cell_image;
      ImageView cellImage = ViewBindings.findChildViewById(rootView, id);
      if (cellImage == null) {
        break missingId;
      }

      id = R.id.explore_cell_container;
      FrameLayout exploreCellContainer = ViewBindings.findChildViewById(rootView, id);
      if (exploreCellContainer == null) {
        break missingId;
      }

      id = R.id.follow_topic_btn;
      // Found as a plain View because the nested binding casts it to its own root type.
      View followTopicBtn = ViewBindings.findChildViewById(rootView, id);
      if (followTopicBtn == null) {
        break missingId;
      }
      // A failure inside this nested bind throws directly. Its message names the nested id, for
      // example follow_topic_heading_txt, not follow_topic_btn, and the gradient lookups below are
      // never reached.
      TopicFollowerBinding followTopicBtnBinding = TopicFollowerBinding.bind(followTopicBtn);

      id = R.id.gradient_followed;
      View gradientFollowed = ViewBindings.findChildViewById(rootView, id);
      if (gradientFollowed == null) {
        break missingId;
      }

      id = R.id.gradient_not_followed;
      View gradientNotFollowed = ViewBindings.findChildViewById(rootView, id);
      if (gradientNotFollowed == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed. A wrong root type is therefore
      // reported only when every child exists.
      return new TopicListCellBinding((FrameLayout) rootView, cellImage, exploreCellContainer,
          followTopicBtnBinding, gradientFollowed, gradientNotFollowed);
    }
    // Only reached by a break at this level, so id names one of this layout's five direct lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
