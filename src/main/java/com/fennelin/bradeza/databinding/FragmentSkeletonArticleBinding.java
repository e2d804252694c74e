/*
 * Binds the article skeleton layout: a LinearLayout root, a nested LinearLayout, a placeholder
 * View and seven RegularCustomTextViews. The inflate overloads create the tree and pass its root
 * to bind. bind looks up nine children by id in a fixed order, and the first one absent ends the
 * search. Then it throws a NullPointerException carrying that id's resource name. A binding exists
 * only when all nine were found.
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

public final class FragmentSkeletonArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentViewLayout;

  @NonNull
  public final View imgPlaceholder;

  @NonNull
  public final RegularCustomTextView text1;

  @NonNull
  public final RegularCustomTextView text2;

  @NonNull
  public final RegularCustomTextView text3;

  /**
   * Bound from R.id.text_3_, a separate id from text_3, which fills text3.
   */
  @NonNull
  public final RegularCustomTextView text31;

  @NonNull
  public final RegularCustomTextView text4;

  @NonNull
  public final RegularCustomTextView text5;

  /**
   * Bound from R.id.text_8_. This layout binds no text6 or text7.
   */
  @NonNull
  public final RegularCustomTextView text8;

  private FragmentSkeletonArticleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentViewLayout, @NonNull View imgPlaceholder,
      @NonNull RegularCustomTextView text1, @NonNull RegularCustomTextView text2,
      @NonNull RegularCustomTextView text3, @NonNull RegularCustomTextView text31,
      @NonNull RegularCustomTextView text4, @NonNull RegularCustomTextView text5,
      @NonNull RegularCustomTextView text8) {
    this.rootView = rootView;
    this.contentViewLayout = contentViewLayout;
    this.imgPlaceholder = imgPlaceholder;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text31 = text31;
    this.text4 = text4;
    this.text5 = text5;
    this.text8 = text8;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSkeletonArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSkeletonArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns this layout's LinearLayout root rather than
    // the parent, so bind gets the view it casts.
    View root = inflater.inflate(R.layout.fragment_skeleton_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, and all nine ids must sit below it. The root's own id is
   * never matched by the child search.
   */
  @NonNull
  public static FragmentSkeletonArticleBinding bind(@NonNull View rootView) {
    int id;
    // id is set just before each lookup, so after a break it names the failed view. For example,
    // if img_placeholder is missing, the message names it, and text1 onward are never searched.
    missingId: {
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

      // This id is text1, with no underscore, unlike the text_2 to text_5 ids that follow.
      // Renaming either one in the layout breaks this lookup.
      id = R.id.text1;
      RegularCustomTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text_2;
      RegularCustomTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text_3;
      RegularCustomTextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text_3_;
      RegularCustomTextView text31 = ViewBindings.findChildViewById(rootView, id);
      if (text31 == null) {
        break missingId;
      }

      id = R.id.text_4;
      RegularCustomTextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text_5;
      RegularCustomTextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.text_8_;
      RegularCustomTextView text8 = ViewBindings.findChildViewById(rootView, id);
      if (text8 == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every lookup succeeds, so a wrong root type shows up
      // as a ClassCastException here.
      return new FragmentSkeletonArticleBinding((LinearLayout) rootView, contentViewLayout,
          imgPlaceholder, text1, text2, text3, text31, text4, text5, text8);
    }
    // Builds the package:type/entry name for the message. This runs only on failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
