/*
 * Binds the blog skeleton layout: a LinearLayout root, an ImageView, two placeholder Views, a
 * nested LinearLayout and five text views. The inflate overloads create the tree, add it to a
 * parent only on request, and call bind. bind searches for nine ids in order and stops at the
 * first missing one. It then throws a NullPointerException that names that id. A binding is
 * returned only when every view was found.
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
import com.bradeza.android.view.BoldCustomTextView;
import com.bradeza.android.view.RegularCustomTextView;

public final class FragmentSkeletonBlogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RegularCustomTextView abudhabiText;

  /**
   * Bound from R.id.bar, a different id from the R.id.bar_ used for the bar field of the
   * search-result binding.
   */
  @NonNull
  public final View bar;

  @NonNull
  public final RegularCustomTextView bloggerDesignationName;

  @NonNull
  public final RegularCustomTextView bloggerName;

  @NonNull
  public final ImageView bloggerPicture;

  @NonNull
  public final LinearLayout contentViewLayout;

  @NonNull
  public final View imgPlaceholder;

  @NonNull
  public final RegularCustomTextView skyNewsText;

  @NonNull
  public final BoldCustomTextView topHeadlineTextView;

  private FragmentSkeletonBlogBinding(@NonNull LinearLayout rootView,
      @NonNull RegularCustomTextView abudhabiText, @NonNull View bar,
      @NonNull RegularCustomTextView bloggerDesignationName,
      @NonNull RegularCustomTextView bloggerName, @NonNull ImageView bloggerPicture,
      @NonNull LinearLayout contentViewLayout, @NonNull View imgPlaceholder,
      @NonNull RegularCustomTextView skyNewsText,
      @NonNull BoldCustomTextView topHeadlineTextView) {
    this.rootView = rootView;
    this.abudhabiText = abudhabiText;
    this.bar = bar;
    this.bloggerDesignationName = bloggerDesignationName;
    this.bloggerName = bloggerName;
    this.bloggerPicture = bloggerPicture;
    this.contentViewLayout = contentViewLayout;
    this.imgPlaceholder = imgPlaceholder;
    this.skyNewsText = skyNewsText;
    this.topHeadlineTextView = topHeadlineTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSkeletonBlogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSkeletonBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is this layout's root. The parent, if any, is
    // used for its layout params and is added to only below.
    View root = inflater.inflate(R.layout.fragment_skeleton_blog, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a LinearLayout root whose descendants carry all nine ids. The search skips the root
   * itself, so an id placed on the root is not found.
   */
  @NonNull
  public static FragmentSkeletonBlogBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps to the throw with id still set to the failed lookup. If the first two views
    // are present and blogger_designation_name is not, the message names blogger_designation_name,
    // and the remaining six ids are never searched.
    missingId: {
      id = R.id.abudhabi_text;
      RegularCustomTextView abudhabiText = ViewBindings.findChildViewById(rootView, id);
      if (abudhabiText == null) {
        break missingId;
      }

      id = R.id.bar;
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

      // The id is written in camelCase as bloggerPicture, while most ids here use underscores. The
      // lookup matches the layout's id exactly as written.
      id = R.id.bloggerPicture;
      ImageView bloggerPicture = ViewBindings.findChildViewById(rootView, id);
      if (bloggerPicture == null) {
        break missingId;
      }

      id = R.id.content_view_layout;
      LinearLayout contentViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentViewLayout == null) {
        break missingId;
      }

      id = R.id.img_placeholder;
      View imgPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imgPlaceholder == null) {
        break missingId;
      }

      id = R.id.sky_news_text;
      RegularCustomTextView skyNewsText = ViewBindings.findChildViewById(rootView, id);
      if (skyNewsText == null) {
        break missingId;
      }

      // Also camelCase, so the layout must declare topHeadlineTextView with this exact spelling.
      id = R.id.topHeadlineTextView;
      BoldCustomTextView topHeadlineTextView = ViewBindings.findChildViewById(rootView, id);
      if (topHeadlineTextView == null) {
        break missingId;
      }

      // The LinearLayout cast happens last, after all nine lookups have found their views.
      return new FragmentSkeletonBlogBinding((LinearLayout) rootView, abudhabiText, bar,
          bloggerDesignationName, bloggerName, bloggerPicture, contentViewLayout, imgPlaceholder,
          skyNewsText, topHeadlineTextView);
    }
    // getResourceName runs only on the failure path. It gives the full package:type/entry name
    // that follows the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
