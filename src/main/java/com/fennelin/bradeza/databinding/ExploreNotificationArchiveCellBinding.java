/*
 * Provides typed access to the views of the explore_notification_archive_cell layout, whose root
 * is a FrameLayout. The inflate methods produce the tree and bind resolves the breaking indicator,
 * image, text and inner container by ID. Each lookup must succeed for a holder to be built. Its
 * child set is that of the explore_cell binding, with separator swapped for breaking_indicator and
 * a FrameLayout root in place of a LinearLayout.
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
import com.bradeza.android.view.RegularCustomTextView;

/**
 * This class contains references to the controls in "explore_notification_archive_cell.xml"
 * --------------------------------------------------------------------
 */
public final class ExploreNotificationArchiveCellBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Held as a plain View, so only the presence of the ID matters, not its widget type.
   */
  @NonNull
  public final View breakingIndicator;

  @NonNull
  public final ImageView cellImage;

  @NonNull
  public final RegularCustomTextView cellText;

  /**
   * The inner container with this ID, distinct from rootView though both are FrameLayouts.
   */
  @NonNull
  public final FrameLayout exploreCellContainer;

  private ExploreNotificationArchiveCellBinding(@NonNull FrameLayout rootView,
      @NonNull View breakingIndicator, @NonNull ImageView cellImage,
      @NonNull RegularCustomTextView cellText, @NonNull FrameLayout exploreCellContainer) {
    this.rootView = rootView;
    this.breakingIndicator = breakingIndicator;
    this.cellImage = cellImage;
    this.cellText = cellText;
    this.exploreCellContainer = exploreCellContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExploreNotificationArchiveCellBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExploreNotificationArchiveCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is consulted only for layout params. Attachment is done separately by addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.explore_notification_archive_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExploreNotificationArchiveCellBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order shown, breaking_indicator first. Because id is set before each
    // search, a break leaves it on the first ID that came back null, which the exception then
    // reports.
    missingId: {
      id = R.id.breaking_indicator;
      View breakingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (breakingIndicator == null) {
        break missingId;
      }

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

      // The root cast happens only after all four children are found, so a wrong root type
      // surfaces as ClassCastException only when every ID is present.
      return new ExploreNotificationArchiveCellBinding((FrameLayout) rootView, breakingIndicator,
          cellImage, cellText, exploreCellContainer);
    }
    // Converts the int ID held in id into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
