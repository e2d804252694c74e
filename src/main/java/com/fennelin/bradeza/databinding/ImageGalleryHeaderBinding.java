/*
 * Binds the headline, the two revision text views and the abudhabi_text view of the
 * image_gallery_header layout, plus the root itself. Both inflate overloads build the tree and
 * call bind, which looks up each child by id in order and hands them to the private constructor,
 * or throws a NullPointerException naming the first id it could not find. The root must be a
 * LinearLayout and is exposed both by getRoot and as contentViewLayout.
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
import com.bradeza.android.view.BoldCustomTextView;
import com.bradeza.android.view.RegularCustomTextView;

public final class ImageGalleryHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RegularCustomTextView abudhabiText;

  /**
   * The root itself, not a child; bind assigns it by cast, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout contentViewLayout;

  @NonNull
  public final RegularCustomTextView revisionTextViewPart1;

  @NonNull
  public final RegularCustomTextView revisionTextViewPart2;

  @NonNull
  public final BoldCustomTextView topHeadlineTextView;

  private ImageGalleryHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RegularCustomTextView abudhabiText, @NonNull LinearLayout contentViewLayout,
      @NonNull RegularCustomTextView revisionTextViewPart1,
      @NonNull RegularCustomTextView revisionTextViewPart2,
      @NonNull BoldCustomTextView topHeadlineTextView) {
    this.rootView = rootView;
    this.abudhabiText = abudhabiText;
    this.contentViewLayout = contentViewLayout;
    this.revisionTextViewPart1 = revisionTextViewPart1;
    this.revisionTextViewPart2 = revisionTextViewPart2;
    this.topHeadlineTextView = topHeadlineTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageGalleryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageGalleryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams; with attachToParent true it must be non-null for addView.
    View root = inflater.inflate(R.layout.image_gallery_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageGalleryHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.abudhabi_text;
      RegularCustomTextView abudhabiText = ViewBindings.findChildViewById(rootView, id);
      if (abudhabiText == null) {
        break missingId;
      }

      // Taken by cast because findChildViewById looks only below the root; a root that holds
      // abudhabi_text but is not a LinearLayout throws ClassCastException here.
      LinearLayout contentViewLayout = (LinearLayout) rootView;

      id = R.id.revisionTextView_part1;
      RegularCustomTextView revisionTextViewPart1 = ViewBindings.findChildViewById(rootView, id);
      if (revisionTextViewPart1 == null) {
        break missingId;
      }

      id = R.id.revisionTextView_part2;
      RegularCustomTextView revisionTextViewPart2 = ViewBindings.findChildViewById(rootView, id);
      if (revisionTextViewPart2 == null) {
        break missingId;
      }

      id = R.id.topHeadlineTextView;
      BoldCustomTextView topHeadlineTextView = ViewBindings.findChildViewById(rootView, id);
      if (topHeadlineTextView == null) {
        break missingId;
      }

      return new ImageGalleryHeaderBinding((LinearLayout) rootView, abudhabiText, contentViewLayout,
          revisionTextViewPart1, revisionTextViewPart2, topHeadlineTextView);
    }
    // Reached only by a break, with id still the failed lookup; for example, if only
    // revisionTextView_part2 is absent, the first lookups pass and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
