/*
 * Binds the custom_controls layout, a LinearLayout holding play, audio and headset buttons, a seek
 * bar and time texts, to public typed fields. inflate creates the layout and calls bind, or bind
 * can take a root inflated elsewhere. bind finds eight children by id in a fixed order and takes
 * the player controller from the root itself, then builds the binding, or throws naming the first
 * id it could not find.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;

public final class CustomControlsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton audiobutton;

  @NonNull
  public final ImageButton cardboardBtn;

  @NonNull
  public final RelativeLayout controlsRow;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageButton playPauseButton;

  /**
   * Refers to the same LinearLayout object as rootView, so this field and getRoot return one view.
   */
  @NonNull
  public final LinearLayout playerController;

  @NonNull
  public final TextView position;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final LinearLayout seekRow;

  /**
   * Private; only bind creates instances, passing the root twice, as rootView and as
   * playerController.
   */
  private CustomControlsBinding(@NonNull LinearLayout rootView, @NonNull ImageButton audiobutton,
      @NonNull ImageButton cardboardBtn, @NonNull RelativeLayout controlsRow,
      @NonNull TextView duration, @NonNull ImageButton playPauseButton,
      @NonNull LinearLayout playerController, @NonNull TextView position, @NonNull SeekBar seekBar,
      @NonNull LinearLayout seekRow) {
    this.rootView = rootView;
    this.audiobutton = audiobutton;
    this.cardboardBtn = cardboardBtn;
    this.controlsRow = controlsRow;
    this.duration = duration;
    this.playPauseButton = playPauseButton;
    this.playerController = playerController;
    this.position = position;
    this.seekBar = seekBar;
    this.seekRow = seekRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and attaches with addView only when attachToParent is true, which then needs
   * a non-null parent; parent still supplies layout params to the inflater.
   */
  @NonNull
  public static CustomControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById looks only at the root's children and their subtrees, so it cannot return
   * the root view itself.
   */
  @NonNull
  public static CustomControlsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.audiobutton;
      ImageButton audiobutton = ViewBindings.findChildViewById(rootView, id);
      if (audiobutton == null) {
        break missingId;
      }

      id = R.id.cardboard_btn;
      ImageButton cardboardBtn = ViewBindings.findChildViewById(rootView, id);
      if (cardboardBtn == null) {
        break missingId;
      }

      id = R.id.controls_row;
      RelativeLayout controlsRow = ViewBindings.findChildViewById(rootView, id);
      if (controlsRow == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.playPauseButton;
      ImageButton playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      // This view is the root itself, which findChildViewById would not find, so it comes from
      // casting rootView instead of a lookup. No null check is needed here, and id keeps the
      // playPauseButton value, which is unused because no break follows before the next
      // assignment.
      LinearLayout playerController = (LinearLayout) rootView;

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seek_row;
      LinearLayout seekRow = ViewBindings.findChildViewById(rootView, id);
      if (seekRow == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails earlier, at the playerController cast, with a
      // ClassCastException.
      return new CustomControlsBinding((LinearLayout) rootView, audiobutton, cardboardBtn,
          controlsRow, duration, playPauseButton, playerController, position, seekBar, seekRow);
    }
    // id names the lookup that failed, for example seek_bar when seek_bar and seek_row are both
    // missing, since seek_bar is searched first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
