/*
 * Binds the inline_image_gallery_recycler_item layout's image and logo to typed fields over a
 * RelativeLayout root. Both inflate overloads inflate the layout and call bind. bind finds the two
 * children in order and throws, naming the first one that is absent.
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

public final class InlineImageGalleryRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView inlineImage;

  @NonNull
  public final ImageView logo;

  private InlineImageGalleryRecyclerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView inlineImage, @NonNull ImageView logo) {
    this.rootView = rootView;
    this.inlineImage = inlineImage;
    this.logo = logo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and nothing attached.
   */
  @NonNull
  public static InlineImageGalleryRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InlineImageGalleryRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view by hand afterwards, so a given parent still supplies
    // layout params. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.inline_image_gallery_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up inline_image and then logo. A null result breaks out of the labelled block with id
   * naming that view. For example, if only logo is missing, the first lookup passes and the
   * exception names R.id.logo.
   */
  @NonNull
  public static InlineImageGalleryRecyclerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // Reached only when both lookups succeeded. The root must be a RelativeLayout or this cast
      // throws.
      return new InlineImageGalleryRecyclerItemBinding((RelativeLayout) rootView, inlineImage, logo);
    }
    // id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
