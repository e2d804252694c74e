/*
 * Wraps the two views of the explore_logo_cell layout, a RelativeLayout root holding a logo image
 * and a logo layout. Inflation feeds bind, which checks header_logo_img first and then logoLayout.
 * It throws naming the first ID it cannot find, so callers get either a fully populated holder or
 * an exception.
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

/**
 * This class contains references to the controls in "explore_logo_cell.xml"
 * -------------------------------------------------------------------------------
 */
public final class ExploreLogoCellBinding implements ViewBinding {
  /**
   * bind casts the given root to RelativeLayout, so the layout's top view must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView headerLogoImg;

  /**
   * Found by ID among the root's descendants, so it is a separate view from rootView even though
   * both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout logoLayout;

  private ExploreLogoCellBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView headerLogoImg, @NonNull RelativeLayout logoLayout) {
    this.rootView = rootView;
    this.headerLogoImg = headerLogoImg;
    this.logoLayout = logoLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExploreLogoCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExploreLogoCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attachment happens through addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.explore_logo_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExploreLogoCellBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block leaves id set to the lookup that failed. For example, if
    // header_logo_img exists but logoLayout does not, id ends as R.id.logoLayout.
    missingId: {
      id = R.id.header_logo_img;
      ImageView headerLogoImg = ViewBindings.findChildViewById(rootView, id);
      if (headerLogoImg == null) {
        break missingId;
      }

      id = R.id.logoLayout;
      RelativeLayout logoLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoLayout == null) {
        break missingId;
      }

      return new ExploreLogoCellBinding((RelativeLayout) rootView, headerLogoImg, logoLayout);
    }
    // Resolves the failing ID into its resource name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
