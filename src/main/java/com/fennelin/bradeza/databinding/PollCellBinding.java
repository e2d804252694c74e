/*
 * Binds the poll cell layout to typed view references so callers read fields instead of repeating
 * ID lookups. inflate builds the view tree without attaching it, optionally adds it to a parent,
 * and passes the root to bind. bind looks up each required child by ID and throws as soon as one
 * is absent. The resulting object holds the root and six child views, all fixed at construction.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.BoldCustomButton;
import com.bradeza.android.view.BoldCustomTextView;

public final class PollCellBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as the layout's FrameLayout root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView cellImage;

  @NonNull
  public final BoldCustomTextView cellText;

  @NonNull
  public final FrameLayout exploreCellContainer;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final BoldCustomButton morePollsButton;

  @NonNull
  public final View overlayId;

  /**
   * Private so that instances come only from bind, which has already confirmed every argument is
   * non-null.
   */
  private PollCellBinding(@NonNull FrameLayout rootView, @NonNull ImageView cellImage,
      @NonNull BoldCustomTextView cellText, @NonNull FrameLayout exploreCellContainer,
      @NonNull ImageView logo, @NonNull BoldCustomButton morePollsButton,
      @NonNull View overlayId) {
    this.rootView = rootView;
    this.cellImage = cellImage;
    this.cellText = cellText;
    this.exploreCellContainer = exploreCellContainer;
    this.logo = logo;
    this.morePollsButton = morePollsButton;
    this.overlayId = overlayId;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PollCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PollCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching; the parent only shapes the root's layout parameters, and
    // the view is added explicitly below. With attachToParent true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.poll_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PollCellBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first
    // missing view and skips later lookups. Every break follows an assignment, which keeps id
    // definitely assigned after the block.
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

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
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

      // The cast requires a FrameLayout root; any other view type ends in ClassCastException
      // rather than the missing-ID error.
      return new PollCellBinding((FrameLayout) rootView, cellImage, cellText, exploreCellContainer,
          logo, morePollsButton, overlayId);
    }
    // Converts the numeric ID to its package:type/entry name; for example, a missing cell_text
    // yields a message ending in id/cell_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
