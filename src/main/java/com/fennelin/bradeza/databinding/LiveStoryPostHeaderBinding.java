/*
 * Holds direct references to the views inflated from live_story_post_header: the author block with
 * name, designation and picture, three bold label views, the headline, a bar view and two
 * containers. The inflate overloads build the tree and hand it to bind. bind looks up ten children
 * by id in a fixed order and takes the root by cast, throwing on the first absent id, so a
 * returned instance has every field set. The root must be a RelativeLayout, and it is stored as
 * both rootView and liveStoryHeaderParent.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.BoldCustomTextView;
import com.bradeza.android.view.RegularCustomTextView;

public final class LiveStoryPostHeaderBinding implements ViewBinding {
  /**
   * Same object as liveStoryHeaderParent.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout authorLayout;

  @NonNull
  public final View bar;

  @NonNull
  public final RegularCustomTextView bloggerDesignationName;

  @NonNull
  public final RegularCustomTextView bloggerName;

  @NonNull
  public final ImageView bloggerPicture;

  @NonNull
  public final BoldCustomTextView breakingTextView;

  @NonNull
  public final BoldCustomTextView exclusiveTextView;

  @NonNull
  public final BoldCustomTextView headlineText;

  @NonNull
  public final RelativeLayout liveStoryHeaderParent;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final BoldCustomTextView topTitleTextView;

  private LiveStoryPostHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout authorLayout, @NonNull View bar,
      @NonNull RegularCustomTextView bloggerDesignationName,
      @NonNull RegularCustomTextView bloggerName, @NonNull ImageView bloggerPicture,
      @NonNull BoldCustomTextView breakingTextView,
      @NonNull BoldCustomTextView exclusiveTextView, @NonNull BoldCustomTextView headlineText,
      @NonNull RelativeLayout liveStoryHeaderParent, @NonNull RelativeLayout parentLayout,
      @NonNull BoldCustomTextView topTitleTextView) {
    this.rootView = rootView;
    this.authorLayout = authorLayout;
    this.bar = bar;
    this.bloggerDesignationName = bloggerDesignationName;
    this.bloggerName = bloggerName;
    this.bloggerPicture = bloggerPicture;
    this.breakingTextView = breakingTextView;
    this.exclusiveTextView = exclusiveTextView;
    this.headlineText = headlineText;
    this.liveStoryHeaderParent = liveStoryHeaderParent;
    this.parentLayout = parentLayout;
    this.topTitleTextView = topTitleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveStoryPostHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout's root element gets no generated layout params until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveStoryPostHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that inflate returns the header root, not the parent, for bind
    // to use. Attaching is done separately below.
    View root = inflater.inflate(R.layout.live_story_post_header, parent, false);
    // Callers passing attachToParent true must supply a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveStoryPostHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id naming that view, skipping the constructor. Because
    // the checks stop at the first null, a layout missing several ids reports only the earliest
    // one in this order.
    missingId: {
      id = R.id.author_layout;
      LinearLayout authorLayout = ViewBindings.findChildViewById(rootView, id);
      if (authorLayout == null) {
        break missingId;
      }

      id = R.id.bar;
      // Kept as plain View, so the layout may use any view class for this id.
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.blogger_designation_name;
      RegularCustomTextView bloggerDesignationName = ViewBindings.findChildViewById(rootView, id);
      if (bloggerDesignationName == null) {
        break missingId;
      }

      id = R.id.blogger_name;
      RegularCustomTextView bloggerName = ViewBindings.findChildViewById(rootView, id);
      if (bloggerName == null) {
        break missingId;
      }

      // The R.id constant names must match the ids declared in the layout exactly. Renaming an id
      // on either side breaks this reference at compile time.
      id = R.id.bloggerPicture;
      ImageView bloggerPicture = ViewBindings.findChildViewById(rootView, id);
      if (bloggerPicture == null) {
        break missingId;
      }

      id = R.id.breakingTextView;
      // Each assignment casts the found view to BoldCustomTextView. A view with this id of another
      // class throws ClassCastException rather than breaking to the missing-id path.
      BoldCustomTextView breakingTextView = ViewBindings.findChildViewById(rootView, id);
      if (breakingTextView == null) {
        break missingId;
      }

      id = R.id.exclusiveTextView;
      BoldCustomTextView exclusiveTextView = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveTextView == null) {
        break missingId;
      }

      id = R.id.headline_text;
      BoldCustomTextView headlineText = ViewBindings.findChildViewById(rootView, id);
      if (headlineText == null) {
        break missingId;
      }

      // Taken by cast because the id lookups search only below the root. A root of another class
      // throws ClassCastException.
      RelativeLayout liveStoryHeaderParent = (RelativeLayout) rootView;

      id = R.id.parent_layout;
      // A descendant found by id, distinct from the root-level liveStoryHeaderParent.
      RelativeLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.topTitleTextView;
      BoldCustomTextView topTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (topTitleTextView == null) {
        break missingId;
      }

      return new LiveStoryPostHeaderBinding((RelativeLayout) rootView, authorLayout, bar,
          bloggerDesignationName, bloggerName, bloggerPicture, breakingTextView, exclusiveTextView,
          headlineText, liveStoryHeaderParent, parentLayout, topTitleTextView);
    }
    // Example: if headline_text is absent, the seven lookups before it succeed, id equals
    // R.id.headline_text, and the message ends with its resource name. parent_layout and
    // topTitleTextView are never checked in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
