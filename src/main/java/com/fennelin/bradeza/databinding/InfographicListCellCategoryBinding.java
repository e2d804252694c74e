/*
 * Binds the views of the infographic_list_cell_category layout to typed final fields, so callers
 * reach each child without repeated ID lookups. Both inflate overloads end in bind, and a caller
 * that already holds an inflated view can pass it straight to bind. bind checks the fourteen
 * required children in a fixed order and builds an instance only when every lookup succeeds;
 * otherwise it throws, naming the first absent ID. The root LinearLayout is held twice: once
 * privately for getRoot and once in the public rootView field.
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
import com.bradeza.android.view.RegularCustomButton;

/**
 * Instances come only from bind, because the constructor is private. All fields are final, so a
 * binding keeps pointing at the views it was built with.
 */
public final class InfographicListCellCategoryBinding implements ViewBinding {
  /**
   * getRoot returns this field. It holds the same object as the public rootView field, because
   * bind passes the cast root for both constructor arguments.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final RelativeLayout adParentLayout;

  @NonNull
  public final BoldCustomTextView categoryTextView;

  @NonNull
  public final LinearLayout cellContainerId;

  @NonNull
  public final RegularCustomButton favBtn;

  @NonNull
  public final ImageView infographicImageView;

  @NonNull
  public final RelativeLayout infographicImageViewContainer;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RelativeLayout parentLayout;

  /**
   * Public alias of the root. bind fills it by casting the root rather than by an ID lookup, so
   * the missing-view check never applies to it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View separator;

  @NonNull
  public final RegularCustomButton shareBtn;

  @NonNull
  public final BoldCustomTextView storyRevisionTextViewPart1;

  @NonNull
  public final RelativeLayout timeLayout;

  @NonNull
  public final BoldCustomTextView titleView;

  @NonNull
  public final RelativeLayout wrapper;

  private InfographicListCellCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout adParentLayout, @NonNull BoldCustomTextView categoryTextView,
      @NonNull LinearLayout cellContainerId, @NonNull RegularCustomButton favBtn,
      @NonNull ImageView infographicImageView,
      @NonNull RelativeLayout infographicImageViewContainer, @NonNull ImageView logo,
      @NonNull RelativeLayout parentLayout, @NonNull LinearLayout rootView2,
      @NonNull View separator, @NonNull RegularCustomButton shareBtn,
      @NonNull BoldCustomTextView storyRevisionTextViewPart1, @NonNull RelativeLayout timeLayout,
      @NonNull BoldCustomTextView titleView, @NonNull RelativeLayout wrapper) {
    this.rootView_ = rootView;
    this.adParentLayout = adParentLayout;
    this.categoryTextView = categoryTextView;
    this.cellContainerId = cellContainerId;
    this.favBtn = favBtn;
    this.infographicImageView = infographicImageView;
    this.infographicImageViewContainer = infographicImageViewContainer;
    this.logo = logo;
    this.parentLayout = parentLayout;
    this.rootView = rootView2;
    this.separator = separator;
    this.shareBtn = shareBtn;
    this.storyRevisionTextViewPart1 = storyRevisionTextViewPart1;
    this.timeLayout = timeLayout;
    this.titleView = titleView;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  /**
   * Shortcut for the three-argument overload with no parent and no attachment. The inflated root
   * therefore gets no layout params from a parent.
   */
  @NonNull
  public static InfographicListCellCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfographicListCellCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attachment is requested, then adds the view by hand. A given
    // parent still lets the inflater build layout params for the root either way.
    View root = inflater.inflate(R.layout.infographic_list_cell_category, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child by ID in declaration order. The first null result breaks out of
   * the labelled block, with id still holding the ID that failed. For example, if fav_btn is
   * absent, the first three lookups pass, id becomes R.id.fav_btn, and the exception names that
   * resource.
   */
  @NonNull
  public static InfographicListCellCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adParentLayout;
      RelativeLayout adParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (adParentLayout == null) {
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

      id = R.id.fav_btn;
      RegularCustomButton favBtn = ViewBindings.findChildViewById(rootView, id);
      if (favBtn == null) {
        break missingId;
      }

      id = R.id.infographic_image_view;
      ImageView infographicImageView = ViewBindings.findChildViewById(rootView, id);
      if (infographicImageView == null) {
        break missingId;
      }

      id = R.id.infographic_image_view_container;
      RelativeLayout infographicImageViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (infographicImageViewContainer == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      RelativeLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      // The root itself supplies rootView. If the given view is not a LinearLayout, this cast
      // throws ClassCastException rather than the missing-view exception.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.share_btn;
      RegularCustomButton shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.storyRevisionTextView_part1;
      BoldCustomTextView storyRevisionTextViewPart1 = ViewBindings.findChildViewById(rootView, id);
      if (storyRevisionTextViewPart1 == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      RelativeLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.title_view;
      BoldCustomTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.wrapper;
      RelativeLayout wrapper = ViewBindings.findChildViewById(rootView, id);
      if (wrapper == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null views.
      return new InfographicListCellCategoryBinding((LinearLayout) rootView, adParentLayout,
          categoryTextView, cellContainerId, favBtn, infographicImageView,
          infographicImageViewContainer, logo, parentLayout, rootView2, separator, shareBtn,
          storyRevisionTextViewPart1, timeLayout, titleView, wrapper);
    }
    // Runs only after a break. id is the last ID assigned, which is the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
