/*
 * Binds one section widget item: a LinearLayout root with nine id-bearing children. These are a
 * media-type icon and label, a ScalableLinearLayout, an image frame and main image, a headline
 * with its own overlay background, and an item overlay. Callers get a binding from inflate, which
 * builds R.layout.section_widget_item and binds it, or from bind on a view they have already
 * inflated. SearchStoryCellBinding also binds the ids media_icon, media_type_icon_container and
 * media_type_icon_label, with the same view classes. bind returns only once every child is found
 * and otherwise throws.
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
import com.bradeza.android.view.RegularCustomTextView;
import com.bradeza.android.view.ScalableLinearLayout;

public final class SectionWidgetItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mediaIcon;

  @NonNull
  public final LinearLayout mediaTypeIconContainer;

  @NonNull
  public final RegularCustomTextView mediaTypeIconLabel;

  @NonNull
  public final ScalableLinearLayout scalableLayout;

  @NonNull
  public final FrameLayout widgetImageFrame;

  @NonNull
  public final RegularCustomTextView widgetItemHeadlineTextView;

  /**
   * Bound from R.id.widgetItemHeadlineTextView_overlay_bg; the underscored suffix becomes
   * OverlayBg in the field name.
   */
  @NonNull
  public final FrameLayout widgetItemHeadlineTextViewOverlayBg;

  /**
   * A FrameLayout in this layout, unlike the LinearLayout that SectionPollWidgetItemBinding binds
   * under the same id.
   */
  @NonNull
  public final FrameLayout widgetItemOverlay;

  @NonNull
  public final ImageView widgetMainImage;

  /**
   * Private and unchecked; bind passes it only views it has already found.
   */
  private SectionWidgetItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView mediaIcon,
      @NonNull LinearLayout mediaTypeIconContainer, @NonNull RegularCustomTextView mediaTypeIconLabel,
      @NonNull ScalableLinearLayout scalableLayout, @NonNull FrameLayout widgetImageFrame,
      @NonNull RegularCustomTextView widgetItemHeadlineTextView,
      @NonNull FrameLayout widgetItemHeadlineTextViewOverlayBg,
      @NonNull FrameLayout widgetItemOverlay, @NonNull ImageView widgetMainImage) {
    this.rootView = rootView;
    this.mediaIcon = mediaIcon;
    this.mediaTypeIconContainer = mediaTypeIconContainer;
    this.mediaTypeIconLabel = mediaTypeIconLabel;
    this.scalableLayout = scalableLayout;
    this.widgetImageFrame = widgetImageFrame;
    this.widgetItemHeadlineTextView = widgetItemHeadlineTextView;
    this.widgetItemHeadlineTextViewOverlayBg = widgetItemHeadlineTextViewOverlayBg;
    this.widgetItemOverlay = widgetItemOverlay;
    this.widgetMainImage = widgetMainImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Always the same LinearLayout that was passed to bind.
    return rootView;
  }

  @NonNull
  public static SectionWidgetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionWidgetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the item root. parent, if given, only
    // supplies layout params, and attaching is done by the addView below.
    View root = inflater.inflate(R.layout.section_widget_item, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, after inflation
      // but before bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionWidgetItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The nine lookups run in field declaration order, and id is set before each one, so a break
    // leaves it on the first missing view. For example, if both media_icon and widgetMainImage are
    // missing, the message names media_icon.
    missingId: {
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

      id = R.id.scalableLayout;
      ScalableLinearLayout scalableLayout = ViewBindings.findChildViewById(rootView, id);
      if (scalableLayout == null) {
        break missingId;
      }

      id = R.id.widgetImageFrame;
      FrameLayout widgetImageFrame = ViewBindings.findChildViewById(rootView, id);
      if (widgetImageFrame == null) {
        break missingId;
      }

      id = R.id.widgetItemHeadlineTextView;
      // Cast on assignment: a view with this id that is not a RegularCustomTextView throws
      // ClassCastException rather than breaking out.
      RegularCustomTextView widgetItemHeadlineTextView = ViewBindings.findChildViewById(rootView, id);
      if (widgetItemHeadlineTextView == null) {
        break missingId;
      }

      id = R.id.widgetItemHeadlineTextView_overlay_bg;
      FrameLayout widgetItemHeadlineTextViewOverlayBg = ViewBindings.findChildViewById(rootView, id);
      if (widgetItemHeadlineTextViewOverlayBg == null) {
        break missingId;
      }

      id = R.id.widgetItemOverlay;
      FrameLayout widgetItemOverlay = ViewBindings.findChildViewById(rootView, id);
      if (widgetItemOverlay == null) {
        break missingId;
      }

      id = R.id.widgetMainImage;
      ImageView widgetMainImage = ViewBindings.findChildViewById(rootView, id);
      if (widgetMainImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was handed a root that is not a LinearLayout.
      return new SectionWidgetItemBinding((LinearLayout) rootView, mediaIcon, mediaTypeIconContainer,
          mediaTypeIconLabel, scalableLayout, widgetImageFrame, widgetItemHeadlineTextView,
          widgetItemHeadlineTextViewOverlayBg, widgetItemOverlay, widgetMainImage);
    }
    // getResourceName turns the remembered numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
