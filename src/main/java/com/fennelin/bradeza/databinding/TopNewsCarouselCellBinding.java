/*
 * Gives typed access to the image and bold text of top_news_carousel_cell, whose RelativeLayout
 * root also serves as digestCell. Both inflate overloads produce the tree and pass it to bind.
 * bind casts the root, finds the image and then the text, and throws a NullPointerException naming
 * the first id that is not found.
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

public final class TopNewsCarouselCellBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, because it comes from casting the root in bind rather
   * than from a child lookup.
   */
  public final RelativeLayout digestCell;

  public final ImageView digestImage;

  public final BoldCustomTextView digestText;

  private TopNewsCarouselCellBinding(RelativeLayout rootView, RelativeLayout digestCell,
      ImageView digestImage, BoldCustomTextView digestText) {
    this.rootView = rootView;
    this.digestCell = digestCell;
    this.digestImage = digestImage;
    this.digestText = digestText;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopNewsCarouselCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopNewsCarouselCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the view is then added to it with
    // addView.
    View root = inflater.inflate(R.layout.top_news_carousel_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopNewsCarouselCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first, so a root of the wrong class fails with ClassCastException before
      // either child is checked.
      RelativeLayout digestCell = (RelativeLayout) rootView;

      // The id names are written as in the layout, one camelCase and one snake_case. Renaming
      // either in the layout means changing the matching reference here.
      id = R.id.digestImage;
      ImageView digestImage = ViewBindings.findChildViewById(rootView, id);
      if (digestImage == null) {
        break missingId;
      }
      id = R.id.digest_text;
      BoldCustomTextView digestText = ViewBindings.findChildViewById(rootView, id);
      if (digestText == null) {
        break missingId;
      }

      return new TopNewsCarouselCellBinding((RelativeLayout) rootView, digestCell, digestImage,
          digestText);
    }
    // The resource name of the failed id is attached to the message, so the error tells which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
