/*
 * Binds the inline_image layout's caption text, image and logo to typed fields over a
 * RelativeLayout root. Both inflate overloads inflate the layout and hand it to bind, which looks
 * up the three children in order and throws, naming the first missing ID.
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
import com.bradeza.android.view.RegularCustomTextView;

public final class InlineImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RegularCustomTextView imageCaptionText;

  @NonNull
  public final ImageView inlineImage;

  @NonNull
  public final ImageView logo;

  private InlineImageBinding(@NonNull RelativeLayout rootView,
      @NonNull RegularCustomTextView imageCaptionText, @NonNull ImageView inlineImage,
      @NonNull ImageView logo) {
    this.rootView = rootView;
    this.imageCaptionText = imageCaptionText;
    this.inlineImage = inlineImage;
    this.logo = logo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and nothing attached, so the root gets no layout params from a parent.
   */
  @NonNull
  public static InlineImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InlineImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view itself afterwards, so a given parent still
    // supplies layout params. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.inline_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null lookup breaks out of the labelled block with id naming the failed view. For example, a
   * missing inline_image passes the caption check first and leaves id at R.id.inline_image.
   */
  @NonNull
  public static InlineImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_caption_text;
      RegularCustomTextView imageCaptionText = ViewBindings.findChildViewById(rootView, id);
      if (imageCaptionText == null) {
        break missingId;
      }

      id = R.id.inline_image;
      ImageView inlineImage = ViewBindings.findChildViewById(rootView, id);
      if (inlineImage == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other view type throws
      // ClassCastException here.
      return new InlineImageBinding((RelativeLayout) rootView, imageCaptionText, inlineImage, logo);
    }
    // id is the ID of the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
