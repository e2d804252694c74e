/*
 * Binds one poll widget item: a LinearLayout root with six id-bearing children, among them a
 * ScalableLinearLayout, an image frame, a main image, a headline text view and two overlays.
 * inflate builds the tree from R.layout.section_poll_widget_item, attaches it to a parent only by
 * hand afterwards, and then calls bind. bind resolves each id once in a fixed order and returns a
 * binding with final fields, or throws, naming the first id it did not find.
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

public final class SectionPollWidgetItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so callers can change things like visibility or background but reach no
   * subclass methods without a cast.
   */
  @NonNull
  public final View pollOverlay;

  @NonNull
  public final ScalableLinearLayout scalableLayout;

  @NonNull
  public final FrameLayout widgetImageFrame;

  @NonNull
  public final RegularCustomTextView widgetItemHeadlineTextView;

  /**
   * A LinearLayout here, whereas SectionWidgetItemBinding binds a FrameLayout under the same id.
   */
  @NonNull
  public final LinearLayout widgetItemOverlay;

  @NonNull
  public final ImageView widgetMainImage;

  /**
   * Private and unchecked. bind is the only caller and passes only views it has already found.
   */
  private SectionPollWidgetItemBinding(@NonNull LinearLayout rootView, @NonNull View pollOverlay,
      @NonNull ScalableLinearLayout scalableLayout, @NonNull FrameLayout widgetImageFrame,
      @NonNull RegularCustomTextView widgetItemHeadlineTextView,
      @NonNull LinearLayout widgetItemOverlay, @NonNull ImageView widgetMainImage) {
    this.rootView = rootView;
    this.pollOverlay = pollOverlay;
    this.scalableLayout = scalableLayout;
    this.widgetImageFrame = widgetImageFrame;
    this.widgetItemHeadlineTextView = widgetItemHeadlineTextView;
    this.widgetItemOverlay = widgetItemOverlay;
    this.widgetMainImage = widgetMainImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionPollWidgetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params are applied to the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionPollWidgetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, and the optional parent only shapes the
    // root's layout params. A true attachToParent with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.section_poll_widget_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionPollWidgetItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The lookups run pollOverlay, scalableLayout, widgetImageFrame, widgetItemHeadlineTextView,
      // widgetItemOverlay, widgetMainImage. id is overwritten before each one, so a break leaves
      // it on the view that was missing.
      id = R.id.pollOverlay;
      View pollOverlay = ViewBindings.findChildViewById(rootView, id);
      if (pollOverlay == null) {
        break missingId;
      }

      id = R.id.scalableLayout;
      // The result is cast to the declared type on assignment, so a view with this id that is not
      // a ScalableLinearLayout throws ClassCastException instead of breaking out.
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
      RegularCustomTextView widgetItemHeadlineTextView = ViewBindings.findChildViewById(rootView, id);
      if (widgetItemHeadlineTextView == null) {
        break missingId;
      }

      id = R.id.widgetItemOverlay;
      LinearLayout widgetItemOverlay = ViewBindings.findChildViewById(rootView, id);
      if (widgetItemOverlay == null) {
        break missingId;
      }

      id = R.id.widgetMainImage;
      ImageView widgetMainImage = ViewBindings.findChildViewById(rootView, id);
      if (widgetMainImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new SectionPollWidgetItemBinding((LinearLayout) rootView, pollOverlay, scalableLayout,
          widgetImageFrame, widgetItemHeadlineTextView, widgetItemOverlay, widgetMainImage);
    }
    // Reached only by a break, with id naming the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
