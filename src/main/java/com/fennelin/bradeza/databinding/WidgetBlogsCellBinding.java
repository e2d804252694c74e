/*
 * Wraps the widget_blogs_cell layout. inflate builds the tree from the resource and passes its
 * root to bind, which looks up six required descendants by id in order and stores them with the
 * root. The root RelativeLayout also serves as parentLayout, so that field and getRoot() return
 * the same view. The first lookup that comes back null stops bind with a NullPointerException
 * naming that id.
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

public final class WidgetBlogsCellBinding implements ViewBinding {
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

  /**
   * authorLayout, blogContainer, headlineContainer and parentLayout are all RelativeLayouts.
   * Argument order must match the call in bind, or fields silently point at the wrong views.
   */
  private WidgetBlogsCellBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout authorLayout, @NonNull BoldCustomTextView blogAuthor,
      @NonNull RelativeLayout blogContainer, @NonNull ImageView blogImage,
      @NonNull BoldCustomTextView blogSummary, @NonNull RelativeLayout headlineContainer,
      @NonNull RelativeLayout parentLayout) {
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
  public static WidgetBlogsCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBlogsCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and the returned root is the inflated view. If
    // attachToParent is true and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.widget_blogs_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBlogsCellBinding bind(@NonNull View rootView) {
    // Kept outside the block so the failing id survives the break. For example, a missing
    // blog_image leaves id at R.id.blog_image and skips the summary and headline lookups.
    int id;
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

      // parentLayout needs no lookup because it is the root cast to RelativeLayout. This cast runs
      // only after the six lookups, so a root of another type goes through them before throwing
      // ClassCastException.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      return new WidgetBlogsCellBinding((RelativeLayout) rootView, authorLayout, blogAuthor,
          blogContainer, blogImage, blogSummary, headlineContainer, parentLayout);
    }
    // Reached only through a break out of the labeled block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
