/*
 * Binds the blogs_cell layout, a RelativeLayout root with author, image, summary and headline
 * parts, to typed fields. inflate produces the view tree and passes the top view to bind. bind
 * looks up six children by id in order and throws a NullPointerException naming the first missing
 * one. parentLayout is not looked up: it is the root itself, so it and the private rootView refer
 * to the same object.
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
import com.bradeza.android.view.BoldCustomTextView;

public final class BlogsCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout authorLayout;

  @NonNull
  public final BoldCustomTextView blogAuthor;

  @NonNull
  public final RelativeLayout blogContainer;

  @NonNull
  public final ImageView blogImage;

  @NonNull
  public final BoldCustomTextView blogSummary;

  @NonNull
  public final RelativeLayout headlineContainer;

  @NonNull
  public final RelativeLayout parentLayout;

  private BlogsCellBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout authorLayout,
      @NonNull BoldCustomTextView blogAuthor, @NonNull RelativeLayout blogContainer,
      @NonNull ImageView blogImage, @NonNull BoldCustomTextView blogSummary,
      @NonNull RelativeLayout headlineContainer, @NonNull RelativeLayout parentLayout) {
    this.rootView = rootView;
    this.authorLayout = authorLayout;
    this.blogAuthor = blogAuthor;
    this.blogContainer = blogContainer;
    this.blogImage = blogImage;
    this.blogSummary = blogSummary;
    this.headlineContainer = headlineContainer;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlogsCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlogsCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the layout's own top view. When attachToParent is set,
    // root is added to parent by hand, so parent must then not be null.
    View root = inflater.inflate(R.layout.blogs_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlogsCellBinding bind(@NonNull View rootView) {
    int id;
    // A break from any failed lookup skips the return and reaches the throw with id still set to
    // the missing view. For example, with no blog_image, id stays R.id.blog_image.
    missingId: {
      id = R.id.author_layout;
      RelativeLayout authorLayout = ViewBindings.findChildViewById(rootView, id);
      if (authorLayout == null) {
        break missingId;
      }

      id = R.id.blog_author;
      BoldCustomTextView blogAuthor = ViewBindings.findChildViewById(rootView, id);
      if (blogAuthor == null) {
        break missingId;
      }

      id = R.id.blog_container;
      RelativeLayout blogContainer = ViewBindings.findChildViewById(rootView, id);
      if (blogContainer == null) {
        break missingId;
      }

      id = R.id.blog_image;
      ImageView blogImage = ViewBindings.findChildViewById(rootView, id);
      if (blogImage == null) {
        break missingId;
      }

      id = R.id.blog_summary;
      BoldCustomTextView blogSummary = ViewBindings.findChildViewById(rootView, id);
      if (blogSummary == null) {
        break missingId;
      }

      id = R.id.headline_container;
      RelativeLayout headlineContainer = ViewBindings.findChildViewById(rootView, id);
      if (headlineContainer == null) {
        break missingId;
      }

      // Taken from the root by cast after the six searches, so it is never null here. A root that
      // is not a RelativeLayout throws ClassCastException at this line.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      return new BlogsCellBinding((RelativeLayout) rootView, authorLayout, blogAuthor, blogContainer,
          blogImage, blogSummary, headlineContainer, parentLayout);
    }
    // getResourceName gives the full package:type/entry name of id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
