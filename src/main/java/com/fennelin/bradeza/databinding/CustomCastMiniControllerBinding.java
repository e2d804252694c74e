/*
 * Holds typed references to the views of the cast mini-controller layout, so callers use fields
 * instead of repeated lookups. Callers start at either inflate overload, which inflates
 * R.layout.custom_cast_mini_controller and hands the root to bind, or they call bind directly on a
 * root they already have. bind finds each child by id and checks it for null. It runs the private
 * constructor only when every lookup succeeds, so an instance never holds a missing view. getRoot
 * returns the root the layout was bound to.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.RegularCustomTextView;

public final class CustomCastMiniControllerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton closeCastMiniController;

  @NonNull
  public final RelativeLayout closeCastMiniControllerParent;

  /**
   * This field is not looked up by id: bind assigns the root view itself here, so containerAll and
   * getRoot() are the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout containerAll;

  @NonNull
  public final RelativeLayout disableView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView liveIndicator;

  @NonNull
  public final RelativeLayout loaderDisableView;

  @NonNull
  public final RegularCustomTextView nowPlayingText;

  @NonNull
  public final ImageButton playPauseBtnMini;

  @NonNull
  public final RegularCustomTextView titleViewCast;

  private CustomCastMiniControllerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton closeCastMiniController,
      @NonNull RelativeLayout closeCastMiniControllerParent, @NonNull RelativeLayout containerAll,
      @NonNull RelativeLayout disableView, @NonNull ImageView iconView,
      @NonNull ImageView liveIndicator, @NonNull RelativeLayout loaderDisableView,
      @NonNull RegularCustomTextView nowPlayingText, @NonNull ImageButton playPauseBtnMini,
      @NonNull RegularCustomTextView titleViewCast) {
    this.rootView = rootView;
    this.closeCastMiniController = closeCastMiniController;
    this.closeCastMiniControllerParent = closeCastMiniControllerParent;
    this.containerAll = containerAll;
    this.disableView = disableView;
    this.iconView = iconView;
    this.liveIndicator = liveIndicator;
    this.loaderDisableView = loaderDisableView;
    this.nowPlayingText = nowPlayingText;
    this.playPauseBtnMini = playPauseBtnMini;
    this.titleViewCast = titleViewCast;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCastMiniControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root gets no layout params from
    // a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCastMiniControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here (third argument false); parent is passed only so the root's
    // layout params are built for that container. Attaching happens separately below, and
    // parent.addView runs directly on parent, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.custom_cast_mini_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required view in a fixed order, storing its id in id before each lookup; a null
   * result breaks out of the missingId block with id still naming the view that failed.
   * ViewBindings.findChildViewById searches below rootView, and its result is cast to the local's
   * declared type, so a view with the right id but a different class throws ClassCastException
   * instead of reaching the null check.
   */
  @NonNull
  public static CustomCastMiniControllerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.close_cast_mini_controller;
      ImageButton closeCastMiniController = ViewBindings.findChildViewById(rootView, id);
      if (closeCastMiniController == null) {
        break missingId;
      }

      id = R.id.close_cast_mini_controller_parent;
      RelativeLayout closeCastMiniControllerParent = ViewBindings.findChildViewById(rootView, id);
      if (closeCastMiniControllerParent == null) {
        break missingId;
      }

      // The root itself serves as containerAll; this cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      RelativeLayout containerAll = (RelativeLayout) rootView;

      id = R.id.disable_view;
      RelativeLayout disableView = ViewBindings.findChildViewById(rootView, id);
      if (disableView == null) {
        break missingId;
      }

      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.live_indicator;
      ImageView liveIndicator = ViewBindings.findChildViewById(rootView, id);
      if (liveIndicator == null) {
        break missingId;
      }

      id = R.id.loader_disable_view;
      RelativeLayout loaderDisableView = ViewBindings.findChildViewById(rootView, id);
      if (loaderDisableView == null) {
        break missingId;
      }

      id = R.id.now_playing_text;
      RegularCustomTextView nowPlayingText = ViewBindings.findChildViewById(rootView, id);
      if (nowPlayingText == null) {
        break missingId;
      }

      id = R.id.play_pause_btn_mini;
      ImageButton playPauseBtnMini = ViewBindings.findChildViewById(rootView, id);
      if (playPauseBtnMini == null) {
        break missingId;
      }

      id = R.id.title_view_cast;
      RegularCustomTextView titleViewCast = ViewBindings.findChildViewById(rootView, id);
      if (titleViewCast == null) {
        break missingId;
      }

      // Reached only when all nine lookups above found their view.
      return new CustomCastMiniControllerBinding((RelativeLayout) rootView, closeCastMiniController,
          closeCastMiniControllerParent, containerAll, disableView, iconView, liveIndicator,
          loaderDisableView, nowPlayingText, playPauseBtnMini, titleViewCast);
    }
    // Reached only by break. The message carries the full resource name, so a missing close button
    // gives text ending in "id/close_cast_mini_controller". Only the first missing view in lookup
    // order is reported, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
