/*
 * Binds the inline_image_gallery_recycler layout, a LinearLayout root holding one RecyclerView, to
 * a typed field. Both inflate overloads inflate the layout and call bind, which fails with an
 * exception naming images_recycler if that child is absent.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;

public final class InlineImageGalleryRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView imagesRecycler;

  private InlineImageGalleryRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView imagesRecycler) {
    this.rootView = rootView;
    this.imagesRecycler = imagesRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and nothing attached.
   */
  @NonNull
  public static InlineImageGalleryRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InlineImageGalleryRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view itself when asked; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.inline_image_gallery_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one required child, bind checks it directly and needs no labelled block or id
   * variable.
   */
  @NonNull
  public static InlineImageGalleryRecyclerBinding bind(@NonNull View rootView) {
    RecyclerView imagesRecycler = ViewBindings.findChildViewById(rootView, R.id.images_recycler);
    if (imagesRecycler == null) {
      // The ID is passed in directly, because no other lookup can be the one that failed.
      String missingId = rootView.getResources().getResourceName(R.id.images_recycler);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout or this cast throws ClassCastException.
    return new InlineImageGalleryRecyclerBinding((LinearLayout) rootView, imagesRecycler);
  }
}
