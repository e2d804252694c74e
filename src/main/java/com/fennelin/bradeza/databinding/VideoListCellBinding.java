/*
 * Wraps the video_list_cell layout. inflate builds the tree from the resource and passes the root
 * to bind. bind looks up eighteen required descendants by id, one after another, and hands them
 * with the root to the private constructor. The instance then exposes each view as a public final
 * field and the RelativeLayout root through getRoot(), and none of the named fields is the root
 * itself. If any lookup returns null, bind stops and throws a NullPointerException naming the
 * first missing id.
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
import com.bradeza.android.view.BoldCustomTextView;
import com.bradeza.android.view.RegularCustomTextView;

public final class VideoListCellBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(). Every public field below points into this
   * same tree.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adParentLayout;

  @NonNull
  public final ImageView barIndicator;

  @NonNull
  public final LinearLayout categoryContainer;

  @NonNull
  public final BoldCustomTextView categoryText;

  @NonNull
  public final BoldCustomTextView categoryTextView;

  @NonNull
  public final LinearLayout cellContainerId;

  @NonNull
  public final ImageView clockImage;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView mediaIcon;

  @NonNull
  public final LinearLayout mediaTypeIconContainer;

  @NonNull
  public final RegularCustomTextView mediaTypeIconLabel;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final RegularCustomTextView revisionTextViewPart1;

  @NonNull
  public final RegularCustomTextView revisionTextViewPart2;

  @NonNull
  public final View separator;

  @NonNull
  public final RegularCustomTextView titleView;

  @NonNull
  public final RegularCustomTextView vidDurationLabel;

  /**
   * Arguments are stored in the order given, and several share a type: five ImageViews, four
   * LinearLayouts and five RegularCustomTextViews. Swapping two of them at the call in bind still
   * compiles but wires fields to the wrong views, so keep both lists in the same order.
   */
  private VideoListCellBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adParentLayout, @NonNull ImageView barIndicator,
      @NonNull LinearLayout categoryContainer, @NonNull BoldCustomTextView categoryText,
      @NonNull BoldCustomTextView categoryTextView, @NonNull LinearLayout cellContainerId,
      @NonNull ImageView clockImage, @NonNull ImageView imageView, @NonNull ImageView mediaIcon,
      @NonNull LinearLayout mediaTypeIconContainer,
      @NonNull RegularCustomTextView mediaTypeIconLabel, @NonNull LinearLayout parentLayout,
      @NonNull ImageView playIcon, @NonNull RegularCustomTextView revisionTextViewPart1,
      @NonNull RegularCustomTextView revisionTextViewPart2, @NonNull View separator,
      @NonNull RegularCustomTextView titleView, @NonNull RegularCustomTextView vidDurationLabel) {
    this.rootView = rootView;
    this.adParentLayout = adParentLayout;
    this.barIndicator = barIndicator;
    this.categoryContainer = categoryContainer;
    this.categoryText = categoryText;
    this.categoryTextView = categoryTextView;
    this.cellContainerId = cellContainerId;
    this.clockImage = clockImage;
    this.imageView = imageView;
    this.mediaIcon = mediaIcon;
    this.mediaTypeIconContainer = mediaTypeIconContainer;
    this.mediaTypeIconLabel = mediaTypeIconLabel;
    this.parentLayout = parentLayout;
    this.playIcon = playIcon;
    this.revisionTextViewPart1 = revisionTextViewPart1;
    this.revisionTextViewPart2 = revisionTextViewPart2;
    this.separator = separator;
    this.titleView = titleView;
    this.vidDurationLabel = vidDurationLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoListCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoListCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, and the returned root is the inflated view rather than
    // parent. If attachToParent is true and parent is null, the call throws at addView.
    View root = inflater.inflate(R.layout.video_list_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoListCellBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after any break, it still holds the id whose
    // lookup failed and the code after the block can name it.
    int id;
    // Lookups run in a fixed order and the first null breaks out, so later ids are never checked.
    // If adParentLayout is found but barIndicator is not, the message names barIndicator even when
    // more views are also missing.
    missingId: {
      id = R.id.adParentLayout;
      RelativeLayout adParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (adParentLayout == null) {
        break missingId;
      }

      id = R.id.barIndicator;
      ImageView barIndicator = ViewBindings.findChildViewById(rootView, id);
      if (barIndicator == null) {
        break missingId;
      }

      id = R.id.category_container;
      LinearLayout categoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (categoryContainer == null) {
        break missingId;
      }

      id = R.id.category_text;
      BoldCustomTextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.categoryTextView;
      BoldCustomTextView categoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryTextView == null) {
        break missingId;
      }

      id = R.id.cell_container_id;
      LinearLayout cellContainerId = ViewBindings.findChildViewById(rootView, id);
      if (cellContainerId == null) {
        break missingId;
      }

      id = R.id.clockImage;
      ImageView clockImage = ViewBindings.findChildViewById(rootView, id);
      if (clockImage == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.media_icon;
      ImageView mediaIcon = ViewBindings.findChildViewById(rootView, id);
      if (mediaIcon == null) {
        break missingId;
      }

      id = R.id.media_type_icon_container;
      LinearLayout mediaTypeIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaTypeIconContainer == null) {
        break missingId;
      }

      id = R.id.media_type_icon_label;
      RegularCustomTextView mediaTypeIconLabel = ViewBindings.findChildViewById(rootView, id);
      if (mediaTypeIconLabel == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      LinearLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.play_icon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.revisionTextView_part1;
      RegularCustomTextView revisionTextViewPart1 = ViewBindings.findChildViewById(rootView, id);
      if (revisionTextViewPart1 == null) {
        break missingId;
      }

      id = R.id.revisionTextView_part2;
      RegularCustomTextView revisionTextViewPart2 = ViewBindings.findChildViewById(rootView, id);
      if (revisionTextViewPart2 == null) {
        break missingId;
      }

      id = R.id.separator;
      // Typed as plain View, so any view class under this id satisfies the lookup.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.title_view;
      RegularCustomTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.vid_duration_label;
      RegularCustomTextView vidDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (vidDurationLabel == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all eighteen lookups succeed. A root
      // of another type therefore passes every lookup first and then fails with ClassCastException
      // rather than the missing-view exception.
      return new VideoListCellBinding((RelativeLayout) rootView, adParentLayout, barIndicator,
          categoryContainer, categoryText, categoryTextView, cellContainerId, clockImage, imageView,
          mediaIcon, mediaTypeIconContainer, mediaTypeIconLabel, parentLayout, playIcon,
          revisionTextViewPart1, revisionTextViewPart2, separator, titleView, vidDurationLabel);
    }
    // getResourceName gives the id in package:type/entry form, and that text is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
