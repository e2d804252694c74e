/*
 * Holds direct references to the root and the eight child views of the top_news_list_cell layout,
 * including a nested RelativeLayout called parentLayout. The two inflate overloads create the
 * layout and pass its root to bind. bind resolves each child in turn and builds the object only
 * after every lookup succeeds. A missing or renamed child stops binding with an exception that
 * names the first id not found. After construction, no field of the object changes.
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

public final class TopNewsListCellBinding implements ViewBinding {
  /**
   * Private, and returned through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cellContainerId;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView mediaIcon;

  @NonNull
  public final LinearLayout mediaTypeIconContainer;

  @NonNull
  public final RegularCustomTextView mediaTypeIconLabel;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final View separator;

  @NonNull
  public final BoldCustomTextView titleView;

  /**
   * The only constructor is private, so in this code instances come only from bind, with every
   * argument already checked for null.
   */
  private TopNewsListCellBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cellContainerId, @NonNull ImageView imageView,
      @NonNull ImageView mediaIcon, @NonNull LinearLayout mediaTypeIconContainer,
      @NonNull RegularCustomTextView mediaTypeIconLabel, @NonNull RelativeLayout parentLayout,
      @NonNull View separator, @NonNull BoldCustomTextView titleView) {
    this.rootView = rootView;
    this.cellContainerId = cellContainerId;
    this.imageView = imageView;
    this.mediaIcon = mediaIcon;
    this.mediaTypeIconContainer = mediaTypeIconContainer;
    this.mediaTypeIconLabel = mediaTypeIconLabel;
    this.parentLayout = parentLayout;
    this.separator = separator;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopNewsListCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is neither attached to nor sized by any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopNewsListCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, while a non-null parent still supplies layout params, makes the returned
    // view the layout root. bind therefore looks up children under that root and never under the
    // parent.
    View root = inflater.inflate(R.layout.top_news_list_cell, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails at this call, so callers must supply
      // a parent when they ask for attachment.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopNewsListCellBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id, which is reported below.
    int id;
    // The order of the checks below decides which id is named: if parentLayout and title_view are
    // both missing, the error names parentLayout.
    missingId: {
      id = R.id.cell_container_id;
      LinearLayout cellContainerId = ViewBindings.findChildViewById(rootView, id);
      if (cellContainerId == null) {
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

      // This resource id uses camel case, unlike the underscored ids around it, and the layout's
      // view must carry exactly this name.
      id = R.id.parentLayout;
      RelativeLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.title_view;
      BoldCustomTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a LinearLayout.
      return new TopNewsListCellBinding((LinearLayout) rootView, cellContainerId, imageView,
          mediaIcon, mediaTypeIconContainer, mediaTypeIconLabel, parentLayout, separator,
          titleView);
    }
    // Looks up the resource name for the id of the failed lookup; this line is reached only
    // through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
