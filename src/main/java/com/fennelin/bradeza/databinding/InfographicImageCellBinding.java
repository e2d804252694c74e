/*
 * Binds the infographic_image_cell layout, exposing its LinearLayout root, an image view with its
 * container, a logo and adParentLayout. inflate delegates to bind, which resolves the four child
 * ids in order. bind either constructs the binding or throws with the first missing view's
 * resource name. Once built, every field is final and non-null.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;

public final class InfographicImageCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first in bind, so its absence is reported ahead of any other missing child.
   */
  @NonNull
  public final RelativeLayout adParentLayout;

  @NonNull
  public final ImageView infographicImageView;

  @NonNull
  public final RelativeLayout infographicImageViewContainer;

  @NonNull
  public final ImageView logo;

  private InfographicImageCellBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout adParentLayout, @NonNull ImageView infographicImageView,
      @NonNull RelativeLayout infographicImageViewContainer, @NonNull ImageView logo) {
    this.rootView = rootView;
    this.adParentLayout = adParentLayout;
    this.infographicImageView = infographicImageView;
    this.infographicImageViewContainer = infographicImageViewContainer;
    this.logo = logo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfographicImageCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfographicImageCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives parent-derived layout parameters and keeps root as the cell
    // itself; attaching is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.infographic_image_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when all four children exist beneath rootView; the first missing one
   * stops the lookups.
   */
  @NonNull
  public static InfographicImageCellBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on a miss, id holds the missing view's id.
    int id;
    missingId: {
      id = R.id.adParentLayout;
      RelativeLayout adParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (adParentLayout == null) {
        break missingId;
      }

      id = R.id.infographic_image_view;
      ImageView infographicImageView = ViewBindings.findChildViewById(rootView, id);
      if (infographicImageView == null) {
        break missingId;
      }

      id = R.id.infographic_image_view_container;
      RelativeLayout infographicImageViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (infographicImageViewContainer == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all lookups succeed, so a missing child is
      // reported before a wrong root type.
      return new InfographicImageCellBinding((LinearLayout) rootView, adParentLayout,
          infographicImageView, infographicImageViewContainer, logo);
    }
    // Maps the failing id to its resource name, for example one ending in id/logo, so the
    // exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
