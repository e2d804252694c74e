/*
 * Wraps an inflated article layout and gives typed access to its LinearLayout root and six
 * required child views. You can get an instance in two ways: inflate builds the tree from
 * R.layout.fragment_coming_soon_article and then calls bind, or you call bind directly on a tree
 * that already exists. bind resolves every child by ID before the private constructor runs, so no
 * instance exists with a missing view. The first ID that is absent stops the process with a
 * NullPointerException that names it.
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

public final class FragmentComingSoonArticleBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. bind casts the passed view to LinearLayout, so a root
   * of another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RegularCustomTextView abudhabiText;

  @NonNull
  public final ImageView articleImage;

  @NonNull
  public final RegularCustomTextView articleText;

  @NonNull
  public final BoldCustomTextView messagTextView;

  @NonNull
  public final RegularCustomTextView publishDateTextViewP1;

  @NonNull
  public final RegularCustomTextView publishDateTextViewP2;

  private FragmentComingSoonArticleBinding(@NonNull LinearLayout rootView,
      @NonNull RegularCustomTextView abudhabiText, @NonNull ImageView articleImage,
      @NonNull RegularCustomTextView articleText, @NonNull BoldCustomTextView messagTextView,
      @NonNull RegularCustomTextView publishDateTextViewP1,
      @NonNull RegularCustomTextView publishDateTextViewP2) {
    this.rootView = rootView;
    this.abudhabiText = abudhabiText;
    this.articleImage = articleImage;
    this.articleText = articleText;
    this.messagTextView = messagTextView;
    this.publishDateTextViewP1 = publishDateTextViewP1;
    this.publishDateTextViewP2 = publishDateTextViewP2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComingSoonArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach flag, so the root gets no layout parameters from a container
    // and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComingSoonArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply the root's layout parameters,
    // while the explicit addView below does the attaching. Passing attachToParent as true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_coming_soon_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComingSoonArticleBinding bind(@NonNull View rootView) {
    // Track the ID being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.abudhabi_text;
      RegularCustomTextView abudhabiText = ViewBindings.findChildViewById(rootView, id);
      if (abudhabiText == null) {
        break missingId;
      }

      id = R.id.article_image;
      ImageView articleImage = ViewBindings.findChildViewById(rootView, id);
      if (articleImage == null) {
        break missingId;
      }

      id = R.id.article_text;
      RegularCustomTextView articleText = ViewBindings.findChildViewById(rootView, id);
      if (articleText == null) {
        break missingId;
      }

      id = R.id.messag_text_view;
      BoldCustomTextView messagTextView = ViewBindings.findChildViewById(rootView, id);
      if (messagTextView == null) {
        break missingId;
      }

      id = R.id.publish_date_text_view_p1;
      RegularCustomTextView publishDateTextViewP1 = ViewBindings.findChildViewById(rootView, id);
      if (publishDateTextViewP1 == null) {
        break missingId;
      }

      id = R.id.publish_date_text_view_p2;
      RegularCustomTextView publishDateTextViewP2 = ViewBindings.findChildViewById(rootView, id);
      if (publishDateTextViewP2 == null) {
        break missingId;
      }

      // Reached only when all six lookups have succeeded. This cast is what requires the root to
      // be a LinearLayout.
      return new FragmentComingSoonArticleBinding((LinearLayout) rootView, abudhabiText,
          articleImage, articleText, messagTextView, publishDateTextViewP1, publishDateTextViewP2);
    }
    // Each step assigns id before searching, so id still holds the lookup that failed.
    // getResourceName turns it into the package:type/entry form for the message; for example, a
    // missing article_text reports its ...:id/article_text name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
