/*
 * Binds the views of the explore_radio_cell layout: an image, a progress bar, text, an inner
 * container, icon and text layouts, and a radio indicator. Either inflate method builds the tree
 * and calls bind. bind looks up the seven children in a fixed order and returns a holder only when
 * all are found. Otherwise it throws, naming the first ID that was not found. The root is a
 * FrameLayout, while the inner container here is a LinearLayout.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.RegularCustomTextView;

/**
 * This class contains references to the controls in "explore_radio_cell.xml"
 * -------------------------------------------------------------------------------
 */
public final class ExploreRadioCellBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout after all lookups succeed, so a root of another type fails
   * there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView cellImage;

  /**
   * A ProgressBar inside the cell. Among the explore cell bindings, only this one has a
   * cell_progress view.
   */
  @NonNull
  public final ProgressBar cellProgress;

  @NonNull
  public final RegularCustomTextView cellText;

  /**
   * Typed LinearLayout here, whereas the livestream and notification archive bindings type
   * explore_cell_container as FrameLayout. Code that handles this view across bindings cannot
   * assume one container type.
   */
  @NonNull
  public final LinearLayout exploreCellContainer;

  @NonNull
  public final RelativeLayout iconLayout;

  /**
   * Kept as a plain View, so any widget carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View radioIndicator;

  @NonNull
  public final RelativeLayout textLayout;

  private ExploreRadioCellBinding(@NonNull FrameLayout rootView, @NonNull ImageView cellImage,
      @NonNull ProgressBar cellProgress, @NonNull RegularCustomTextView cellText,
      @NonNull LinearLayout exploreCellContainer, @NonNull RelativeLayout iconLayout,
      @NonNull View radioIndicator, @NonNull RelativeLayout textLayout) {
    this.rootView = rootView;
    this.cellImage = cellImage;
    this.cellProgress = cellProgress;
    this.cellText = cellText;
    this.exploreCellContainer = exploreCellContainer;
    this.iconLayout = iconLayout;
    this.radioIndicator = radioIndicator;
    this.textLayout = textLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExploreRadioCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExploreRadioCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout params only. attachToParent true with a null parent makes the
    // addView call throw NullPointerException.
    View root = inflater.inflate(R.layout.explore_radio_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExploreRadioCellBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID in id before searching. If, say, cell_image and cell_progress are
    // found but cell_text is not, the third check breaks and the exception names cell_text,
    // regardless of later IDs.
    missingId: {
      id = R.id.cell_image;
      ImageView cellImage = ViewBindings.findChildViewById(rootView, id);
      if (cellImage == null) {
        break missingId;
      }

      id = R.id.cell_progress;
      ProgressBar cellProgress = ViewBindings.findChildViewById(rootView, id);
      if (cellProgress == null) {
        break missingId;
      }

      id = R.id.cell_text;
      RegularCustomTextView cellText = ViewBindings.findChildViewById(rootView, id);
      if (cellText == null) {
        break missingId;
      }

      id = R.id.explore_cell_container;
      LinearLayout exploreCellContainer = ViewBindings.findChildViewById(rootView, id);
      if (exploreCellContainer == null) {
        break missingId;
      }

      id = R.id.icon_layout;
      RelativeLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.radio_indicator;
      View radioIndicator = ViewBindings.findChildViewById(rootView, id);
      if (radioIndicator == null) {
        break missingId;
      }

      id = R.id.text_layout;
      RelativeLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      // Only reached once all seven lookups are non-null, so every field of the holder is set.
      return new ExploreRadioCellBinding((FrameLayout) rootView, cellImage, cellProgress, cellText,
          exploreCellContainer, iconLayout, radioIndicator, textLayout);
    }
    // Maps the failing ID to its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
