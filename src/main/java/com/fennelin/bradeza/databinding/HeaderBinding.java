/*
 * Holds typed references to the views of the header layout so callers reach them as fields instead
 * of repeated id lookups. Either inflate overload builds the tree from R.layout.header and passes
 * its root to bind. bind looks up each required child by id in a fixed order and hands them all to
 * the private constructor; a missing child stops the lookups and raises a NullPointerException
 * naming the first absent id. The root must be a FrameLayout, and it is exposed both through
 * getRoot and as headerContainer, so the two are one object.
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
import com.bradeza.android.view.CustomEditText;
import com.bradeza.android.view.RegularCustomTextView;

public final class HeaderBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot; it is the same FrameLayout instance as
   * headerContainer.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout clearSearchBtn;

  @NonNull
  public final ImageView editImage;

  @NonNull
  public final FrameLayout headerBackBtn;

  @NonNull
  public final FrameLayout headerCloseBtn;

  /**
   * Not a child of the layout: bind fills it by casting the root itself, so changes made through
   * it are changes to getRoot().
   */
  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final RegularCustomTextView headerLabel;

  @NonNull
  public final LinearLayout headerLiveBtn;

  @NonNull
  public final ImageView headerLogoImg;

  @NonNull
  public final LinearLayout headerRadioBtn;

  @NonNull
  public final RegularCustomTextView headerRadioText;

  @NonNull
  public final LinearLayout headerSaveBtn;

  @NonNull
  public final ImageView headerSaveImg;

  @NonNull
  public final FrameLayout headerSearchBackBtn;

  @NonNull
  public final LinearLayout headerSearchBtn;

  @NonNull
  public final LinearLayout headerShareBtn;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final RelativeLayout logoLayout;

  @NonNull
  public final LinearLayout myNewsSettingsEditBtn;

  @NonNull
  public final ImageView radioCellImage;

  @NonNull
  public final ProgressBar radioCellProgress;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final LinearLayout searchHeaderContainer;

  @NonNull
  public final CustomEditText searchQueryText;

  private HeaderBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout clearSearchBtn,
      @NonNull ImageView editImage, @NonNull FrameLayout headerBackBtn,
      @NonNull FrameLayout headerCloseBtn, @NonNull FrameLayout headerContainer,
      @NonNull RegularCustomTextView headerLabel, @NonNull LinearLayout headerLiveBtn,
      @NonNull ImageView headerLogoImg, @NonNull LinearLayout headerRadioBtn,
      @NonNull RegularCustomTextView headerRadioText, @NonNull LinearLayout headerSaveBtn,
      @NonNull ImageView headerSaveImg, @NonNull FrameLayout headerSearchBackBtn,
      @NonNull LinearLayout headerSearchBtn, @NonNull LinearLayout headerShareBtn,
      @NonNull LinearLayout leftLayout, @NonNull RelativeLayout logoLayout,
      @NonNull LinearLayout myNewsSettingsEditBtn, @NonNull ImageView radioCellImage,
      @NonNull ProgressBar radioCellProgress, @NonNull LinearLayout rightLayout,
      @NonNull LinearLayout searchHeaderContainer, @NonNull CustomEditText searchQueryText) {
    this.rootView = rootView;
    this.clearSearchBtn = clearSearchBtn;
    this.editImage = editImage;
    this.headerBackBtn = headerBackBtn;
    this.headerCloseBtn = headerCloseBtn;
    this.headerContainer = headerContainer;
    this.headerLabel = headerLabel;
    this.headerLiveBtn = headerLiveBtn;
    this.headerLogoImg = headerLogoImg;
    this.headerRadioBtn = headerRadioBtn;
    this.headerRadioText = headerRadioText;
    this.headerSaveBtn = headerSaveBtn;
    this.headerSaveImg = headerSaveImg;
    this.headerSearchBackBtn = headerSearchBackBtn;
    this.headerSearchBtn = headerSearchBtn;
    this.headerShareBtn = headerShareBtn;
    this.leftLayout = leftLayout;
    this.logoLayout = logoLayout;
    this.myNewsSettingsEditBtn = myNewsSettingsEditBtn;
    this.radioCellImage = radioCellImage;
    this.radioCellProgress = radioCellProgress;
    this.rightLayout = rightLayout;
    this.searchHeaderContainer = searchHeaderContainer;
    this.searchQueryText = searchQueryText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has no container from which to build LayoutParams out of the
   * root's layout attributes, so the returned root carries none until the caller adds it
   * somewhere.
   */
  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attach set to false so that it only supplies LayoutParams for the
    // root; the attach, if asked for, is done by addView below. When attachToParent is true,
    // parent must not be null, or addView throws a NullPointerException before any binding
    // happens.
    View root = inflater.inflate(R.layout.header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so when attachToParent was true the returned binding refers to
    // views already placed in parent.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere as long as it is a FrameLayout holding every child id below;
   * it creates no views of its own.
   */
  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // The return at the end of this block is reached only if no lookup breaks out; any break jumps
    // past it to the exception, with id still holding the id that failed.
    missingId: {
      id = R.id.clear_search_btn;
      // findChildViewById searches only the root's descendants, never the root itself, and returns
      // null when the root is not a ViewGroup; in that case this first lookup already fails and
      // the message names clear_search_btn.
      FrameLayout clearSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchBtn == null) {
        break missingId;
      }

      id = R.id.edit_image;
      ImageView editImage = ViewBindings.findChildViewById(rootView, id);
      if (editImage == null) {
        break missingId;
      }

      id = R.id.header_back_btn;
      FrameLayout headerBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (headerBackBtn == null) {
        break missingId;
      }

      id = R.id.header_close_btn;
      FrameLayout headerCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (headerCloseBtn == null) {
        break missingId;
      }

      // The root is bound by a cast rather than a lookup because the search skips the root; a root
      // that is a ViewGroup but not a FrameLayout can pass the four lookups above and then throw
      // ClassCastException here.
      FrameLayout headerContainer = (FrameLayout) rootView;

      id = R.id.header_label;
      RegularCustomTextView headerLabel = ViewBindings.findChildViewById(rootView, id);
      if (headerLabel == null) {
        break missingId;
      }

      id = R.id.header_live_btn;
      LinearLayout headerLiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (headerLiveBtn == null) {
        break missingId;
      }

      id = R.id.header_logo_img;
      ImageView headerLogoImg = ViewBindings.findChildViewById(rootView, id);
      if (headerLogoImg == null) {
        break missingId;
      }

      id = R.id.header_radio_btn;
      LinearLayout headerRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (headerRadioBtn == null) {
        break missingId;
      }

      id = R.id.header_radio_text;
      RegularCustomTextView headerRadioText = ViewBindings.findChildViewById(rootView, id);
      if (headerRadioText == null) {
        break missingId;
      }

      id = R.id.header_save_btn;
      LinearLayout headerSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (headerSaveBtn == null) {
        break missingId;
      }

      id = R.id.header_save_img;
      ImageView headerSaveImg = ViewBindings.findChildViewById(rootView, id);
      if (headerSaveImg == null) {
        break missingId;
      }

      id = R.id.header_search_back_btn;
      FrameLayout headerSearchBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (headerSearchBackBtn == null) {
        break missingId;
      }

      id = R.id.header_search_btn;
      LinearLayout headerSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (headerSearchBtn == null) {
        break missingId;
      }

      id = R.id.header_share_btn;
      LinearLayout headerShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (headerShareBtn == null) {
        break missingId;
      }

      id = R.id.leftLayout;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.logoLayout;
      RelativeLayout logoLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoLayout == null) {
        break missingId;
      }

      id = R.id.my_news_settings_edit_btn;
      LinearLayout myNewsSettingsEditBtn = ViewBindings.findChildViewById(rootView, id);
      if (myNewsSettingsEditBtn == null) {
        break missingId;
      }

      id = R.id.radio_cell_image;
      ImageView radioCellImage = ViewBindings.findChildViewById(rootView, id);
      if (radioCellImage == null) {
        break missingId;
      }

      id = R.id.radio_cell_progress;
      ProgressBar radioCellProgress = ViewBindings.findChildViewById(rootView, id);
      if (radioCellProgress == null) {
        break missingId;
      }

      id = R.id.rightLayout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.search_header_container;
      LinearLayout searchHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchHeaderContainer == null) {
        break missingId;
      }

      id = R.id.search_query_text;
      CustomEditText searchQueryText = ViewBindings.findChildViewById(rootView, id);
      if (searchQueryText == null) {
        break missingId;
      }

      // Reached only when all 22 lookups found a view; the root is cast again for the rootView
      // field, so rootView and headerContainer end up as the same object.
      return new HeaderBinding((FrameLayout) rootView, clearSearchBtn, editImage, headerBackBtn,
          headerCloseBtn, headerContainer, headerLabel, headerLiveBtn, headerLogoImg,
          headerRadioBtn, headerRadioText, headerSaveBtn, headerSaveImg, headerSearchBackBtn,
          headerSearchBtn, headerShareBtn, leftLayout, logoLayout, myNewsSettingsEditBtn,
          radioCellImage, radioCellProgress, rightLayout, searchHeaderContainer, searchQueryText);
    }
    // Only reached through a break. getResourceName turns the failed id into its
    // package:type/entry name; with edit_image and header_label both absent, lookups stop at
    // edit_image, so only that one is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
