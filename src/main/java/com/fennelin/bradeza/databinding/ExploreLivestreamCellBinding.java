/*
 * Binds the views of the explore_livestream_cell layout, whose root is a FrameLayout, into one
 * holder with final fields. The inflate methods build the tree and pass it to bind. bind looks up
 * six children by ID in a fixed order and constructs the holder only when all six are found.
 * Compared with the explore_cell binding, it adds icon_layout, live_indicator and text_layout and
 * has no separator.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.RegularCustomTextView;

/**
 * This class contains references to the controls in "explore_livestream_cell.xml"
 * -------------------------------------------------------------------------------
 */
public final class ExploreLivestreamCellBinding implements ViewBinding {
  /**
   * bind casts the incoming root to FrameLayout, so the layout's top view must be a FrameLayout or
   * binding fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView cellImage;

  @NonNull
  public final RegularCustomTextView cellText;

  @NonNull
  public final FrameLayout exploreCellContainer;

  @NonNull
  public final RelativeLayout iconLayout;

  /**
   * Typed as plain View, so the lookup for this ID imposes no narrower widget type.
   */
  @NonNull
  public final View liveIndicator;

  @NonNull
  public final RelativeLayout textLayout;

  private ExploreLivestreamCellBinding(@NonNull FrameLayout rootView, @NonNull ImageView cellImage,
      @NonNull RegularCustomTextView cellText, @NonNull FrameLayout exploreCellContainer,
      @NonNull RelativeLayout iconLayout, @NonNull View liveIndicator,
      @NonNull RelativeLayout textLayout) {
    this.rootView = rootView;
    this.cellImage = cellImage;
    this.cellText = cellText;
    this.exploreCellContainer = exploreCellContainer;
    this.iconLayout = iconLayout;
    this.liveIndicator = liveIndicator;
    this.textLayout = textLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExploreLivestreamCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root has no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExploreLivestreamCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching is left to the addView
    // call, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.explore_livestream_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExploreLivestreamCellBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so when a check breaks out, id still holds the ID
    // that failed. The exception after the block reports the first absent view in the order listed
    // here, even if later ones are absent too.
    missingId: {
      id = R.id.cell_image;
      ImageView cellImage = ViewBindings.findChildViewById(rootView, id);
      if (cellImage == null) {
        break missingId;
      }

      id = R.id.cell_text;
      RegularCustomTextView cellText = ViewBindings.findChildViewById(rootView, id);
      if (cellText == null) {
        break missingId;
      }

      id = R.id.explore_cell_container;
      FrameLayout exploreCellContainer = ViewBindings.findChildViewById(rootView, id);
      if (exploreCellContainer == null) {
        break missingId;
      }

      id = R.id.icon_layout;
      RelativeLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.live_indicator;
      View liveIndicator = ViewBindings.findChildViewById(rootView, id);
      if (liveIndicator == null) {
        break missingId;
      }

      id = R.id.text_layout;
      RelativeLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null views.
      return new ExploreLivestreamCellBinding((FrameLayout) rootView, cellImage, cellText,
          exploreCellContainer, iconLayout, liveIndicator, textLayout);
    }
    // getResourceName turns the failing int ID into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
