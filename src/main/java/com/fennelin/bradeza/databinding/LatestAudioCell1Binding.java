/*
 * Inflates a layout rooted in a RelativeLayout and binds nine descendants: images, texts, nested
 * layouts and a separator. The root is also stored a second time as parentLayout. Either inflate
 * overload passes the new view to bind. Bind runs the lookups in order and throws with the
 * resource name of the first one that is absent.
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
import com.bradeza.android.view.RegularCustomTextView;

public final class LatestAudioCell1Binding implements ViewBinding {
  /**
   * The same object as parentLayout below, since bind passes the cast root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView audioImage;

  @NonNull
  public final RelativeLayout clipTimeLayout;

  /**
   * Found by id clip_time_text; bind requires it to be a RegularCustomTextView.
   */
  @NonNull
  public final RegularCustomTextView clipTimeText;

  @NonNull
  public final RelativeLayout containerLayout;

  /**
   * Not looked up by id. It is the root itself, so calls on parentLayout affect the same view that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final LinearLayout playIconLayout;

  @NonNull
  public final RelativeLayout programInfoLayout;

  @NonNull
  public final RegularCustomTextView radioProgramHeadlineText;

  /**
   * Typed as a plain View, so any widget class with the separator id satisfies the lookup.
   */
  @NonNull
  public final View separator;

  private LatestAudioCell1Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView audioImage, @NonNull RelativeLayout clipTimeLayout,
      @NonNull RegularCustomTextView clipTimeText, @NonNull RelativeLayout containerLayout,
      @NonNull RelativeLayout parentLayout, @NonNull ImageView playIcon,
      @NonNull LinearLayout playIconLayout, @NonNull RelativeLayout programInfoLayout,
      @NonNull RegularCustomTextView radioProgramHeadlineText, @NonNull View separator) {
    this.rootView = rootView;
    this.audioImage = audioImage;
    this.clipTimeLayout = clipTimeLayout;
    this.clipTimeText = clipTimeText;
    this.containerLayout = containerLayout;
    this.parentLayout = parentLayout;
    this.playIcon = playIcon;
    this.playIconLayout = playIconLayout;
    this.programInfoLayout = programInfoLayout;
    this.radioProgramHeadlineText = radioProgramHeadlineText;
    this.separator = separator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LatestAudioCell1Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout params, and the
    // view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LatestAudioCell1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true, addView below attaches
    // the view and needs a non-null parent.
    View root = inflater.inflate(R.layout.latest_audio_cell_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LatestAudioCell1Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    // The lookups run in a fixed order with id updated before each one, so a break leaves the
    // missing view's id in place. For example, if both play_icon and separator are absent, the
    // message names play_icon.
    missingId: {
      id = R.id.audio_image;
      ImageView audioImage = ViewBindings.findChildViewById(rootView, id);
      if (audioImage == null) {
        break missingId;
      }

      id = R.id.clip_time_layout;
      RelativeLayout clipTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (clipTimeLayout == null) {
        break missingId;
      }

      id = R.id.clip_time_text;
      RegularCustomTextView clipTimeText = ViewBindings.findChildViewById(rootView, id);
      if (clipTimeText == null) {
        break missingId;
      }

      id = R.id.containerLayout;
      RelativeLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      // The cast happens mid-sequence. A root that is not a RelativeLayout throws
      // ClassCastException after containerLayout is found, before the play_icon to separator
      // lookups run, and so ahead of any missing-view report for those ids.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.play_icon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.play_icon_layout;
      LinearLayout playIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (playIconLayout == null) {
        break missingId;
      }

      id = R.id.programInfoLayout;
      RelativeLayout programInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (programInfoLayout == null) {
        break missingId;
      }

      id = R.id.radio_program_headline_text;
      // Because the lookup result is checkcast to this variable's type, a view with this id of
      // another class throws ClassCastException instead of breaking.
      RegularCustomTextView radioProgramHeadlineText = ViewBindings.findChildViewById(rootView, id);
      if (radioProgramHeadlineText == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The root is cast again here; it is the same reference already held in parentLayout, so
      // both fields point to one view.
      return new LatestAudioCell1Binding((RelativeLayout) rootView, audioImage, clipTimeLayout,
          clipTimeText, containerLayout, parentLayout, playIcon, playIconLayout, programInfoLayout,
          radioProgramHeadlineText, separator);
    }
    // The id is always one of the R.id values set above, so getResourceName can resolve it for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
