/*
 * Gives typed access to the views of the expanded cast controller: casting title, current-item
 * text and image, a queue RecyclerView, a Slider, play/pause and down buttons, a media route
 * button, a loader, a logo and overlay layouts. Both inflate overloads build
 * R.layout.expanded_cast_controller and pass its RelativeLayout root to bind. bind finds thirteen
 * child views by id, in the order the fields are declared, and calls the private constructor only
 * after every one is found. The first missing id ends the search and is reported in a
 * NullPointerException.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.fennelin.bradeza.R;
import com.bradeza.android.view.BoldCustomTextView;

public final class ExpandedCastControllerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BoldCustomTextView castingMessageTitle;

  @NonNull
  public final RelativeLayout currPlayingLayout;

  @NonNull
  public final BoldCustomTextView currentItemText;

  @NonNull
  public final ImageView currentPlayingImg;

  @NonNull
  public final RelativeLayout disableViewExpanded;

  /**
   * Declared as a plain View, so the divider lookup accepts a view of any class with that id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final Button downButton;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final ImageView logo;

  /**
   * Typed as the AndroidX MediaRouteButton; a view with this id but a different class makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final MediaRouteButton mediaRouteButton;

  @NonNull
  public final ImageButton playPauseBtn;

  @NonNull
  public final RecyclerView queueItemsList;

  /**
   * A Material Components Slider; bind needs the view with id slider to be this class.
   */
  @NonNull
  public final Slider slider;

  /**
   * Only bind builds an instance, after it has checked all thirteen references for null.
   */
  private ExpandedCastControllerBinding(@NonNull RelativeLayout rootView,
      @NonNull BoldCustomTextView castingMessageTitle,
      @NonNull RelativeLayout currPlayingLayout, @NonNull BoldCustomTextView currentItemText,
      @NonNull ImageView currentPlayingImg, @NonNull RelativeLayout disableViewExpanded,
      @NonNull View divider, @NonNull Button downButton, @NonNull ProgressBar loader,
      @NonNull ImageView logo, @NonNull MediaRouteButton mediaRouteButton,
      @NonNull ImageButton playPauseBtn, @NonNull RecyclerView queueItemsList,
      @NonNull Slider slider) {
    this.rootView = rootView;
    this.castingMessageTitle = castingMessageTitle;
    this.currPlayingLayout = currPlayingLayout;
    this.currentItemText = currentItemText;
    this.currentPlayingImg = currentPlayingImg;
    this.disableViewExpanded = disableViewExpanded;
    this.divider = divider;
    this.downButton = downButton;
    this.loader = loader;
    this.logo = logo;
    this.mediaRouteButton = mediaRouteButton;
    this.playPauseBtn = playPauseBtn;
    this.queueItemsList = queueItemsList;
    this.slider = slider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandedCastControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root stays detached and gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandedCastControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; parent only shapes the root's layout params. When attachToParent
    // is true, parent.addView runs, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.expanded_cast_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step writes the id, searches below rootView with ViewBindings.findChildViewById and
   * breaks on null, leaving id set to the view that failed. The lookups run in a fixed sequence,
   * so if both loader and slider are absent, only loader is reported because its check comes
   * first.
   */
  @NonNull
  public static ExpandedCastControllerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.casting_message_title;
      BoldCustomTextView castingMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (castingMessageTitle == null) {
        break missingId;
      }

      id = R.id.curr_playing_layout;
      RelativeLayout currPlayingLayout = ViewBindings.findChildViewById(rootView, id);
      if (currPlayingLayout == null) {
        break missingId;
      }

      id = R.id.current_item_text;
      BoldCustomTextView currentItemText = ViewBindings.findChildViewById(rootView, id);
      if (currentItemText == null) {
        break missingId;
      }

      id = R.id.current_playing_img;
      ImageView currentPlayingImg = ViewBindings.findChildViewById(rootView, id);
      if (currentPlayingImg == null) {
        break missingId;
      }

      id = R.id.disable_view_expanded;
      RelativeLayout disableViewExpanded = ViewBindings.findChildViewById(rootView, id);
      if (disableViewExpanded == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.down_button;
      Button downButton = ViewBindings.findChildViewById(rootView, id);
      if (downButton == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.media_route_button;
      MediaRouteButton mediaRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (mediaRouteButton == null) {
        break missingId;
      }

      id = R.id.play_pause_btn;
      ImageButton playPauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (playPauseBtn == null) {
        break missingId;
      }

      id = R.id.queue_items_list;
      RecyclerView queueItemsList = ViewBindings.findChildViewById(rootView, id);
      if (queueItemsList == null) {
        break missingId;
      }

      id = R.id.slider;
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      // Reached only when none of the thirteen checks broke out; the root cast needs a
      // RelativeLayout root.
      return new ExpandedCastControllerBinding((RelativeLayout) rootView, castingMessageTitle,
          currPlayingLayout, currentItemText, currentPlayingImg, disableViewExpanded, divider,
          downButton, loader, logo, mediaRouteButton, playPauseBtn, queueItemsList, slider);
    }
    // Turns the numeric id of the failing view into its resource name so the message identifies
    // the view, for example text ending in id/slider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
