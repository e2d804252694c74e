/*
 * Holds the five required child views of a polls cell whose root is a LinearLayout. inflate
 * inflates that layout unattached, adds it to a parent on request and passes the root to bind.
 * bind finds each child by id in order and either builds the holder or throws a
 * NullPointerException naming the first absent id.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.BoldCustomButton;
import com.bradeza.android.view.BoldCustomTextView;

public final class WidgetPollsCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cellImage;

  @NonNull
  public final BoldCustomTextView cellText;

  @NonNull
  public final FrameLayout exploreCellContainer;

  @NonNull
  public final BoldCustomButton morePollsButton;

  /**
   * Plain View, so the lookup in bind accepts any view type under overlay_id.
   */
  @NonNull
  public final View overlayId;

  /**
   * Private; bind calls it only after all five lookups succeed, so none of the arguments is null.
   */
  private WidgetPollsCellBinding(@NonNull LinearLayout rootView, @NonNull ImageView cellImage,
      @NonNull BoldCustomTextView cellText, @NonNull FrameLayout exploreCellContainer,
      @NonNull BoldCustomButton morePollsButton, @NonNull View overlayId) {
    this.rootView = rootView;
    this.cellImage = cellImage;
    this.cellText = cellText;
    this.exploreCellContainer = exploreCellContainer;
    this.morePollsButton = morePollsButton;
    this.overlayId = overlayId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPollsCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPollsCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned value the layout root that bind expects; attaching is
    // done on the next lines.
    View root = inflater.inflate(R.layout.widget_polls_cell, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPollsCellBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Every break leads to the throw after this block; only a complete set of views reaches the
    // return inside.
    missingId: {
      id = R.id.cell_image;
      ImageView cellImage = ViewBindings.findChildViewById(rootView, id);
      if (cellImage == null) {
        break missingId;
      }

      id = R.id.cell_text;
      BoldCustomTextView cellText = ViewBindings.findChildViewById(rootView, id);
      if (cellText == null) {
        break missingId;
      }

      id = R.id.explore_cell_container;
      FrameLayout exploreCellContainer = ViewBindings.findChildViewById(rootView, id);
      if (exploreCellContainer == null) {
        break missingId;
      }

      id = R.id.more_polls_button;
      BoldCustomButton morePollsButton = ViewBindings.findChildViewById(rootView, id);
      if (morePollsButton == null) {
        break missingId;
      }

      id = R.id.overlay_id;
      View overlayId = ViewBindings.findChildViewById(rootView, id);
      if (overlayId == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout; any other type throws a
      // ClassCastException.
      return new WidgetPollsCellBinding((LinearLayout) rootView, cellImage, cellText,
          exploreCellContainer, morePollsButton, overlayId);
    }
    // id holds the failing lookup, e.g. more_polls_button when the first three views were found
    // and it was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
