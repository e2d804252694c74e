/*
 * Binds the inline_video layout's caption, preview image, logo, play-icon container and icon, and
 * duration label to typed fields over a LinearLayout root. Both inflate overloads inflate the
 * layout and call bind. bind finds the six children in declaration order and throws, naming the
 * first missing ID.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.RegularCustomTextView;

public final class InlineVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RegularCustomTextView captionText;

  @NonNull
  public final ImageView inlineVideoImage;

  @NonNull
  public final ImageView logo;

  /**
   * Typed as RelativeLayout and looked up under play_icon, separately from the ImageView held in
   * playIconView.
   */
  @NonNull
  public final RelativeLayout playIcon;

  @NonNull
  public final ImageView playIconView;

  @NonNull
  public final TextView vidDurationLabel;

  private InlineVideoBinding(@NonNull LinearLayout rootView,
      @NonNull RegularCustomTextView captionText, @NonNull ImageView inlineVideoImage,
      @NonNull ImageView logo, @NonNull RelativeLayout playIcon, @NonNull ImageView playIconView,
      @NonNull TextView vidDurationLabel) {
    this.rootView = rootView;
    this.captionText = captionText;
    this.inlineVideoImage = inlineVideoImage;
    this.logo = logo;
    this.playIcon = playIcon;
    this.playIconView = playIconView;
    this.vidDurationLabel = vidDurationLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and nothing attached.
   */
  @NonNull
  public static InlineVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InlineVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view itself afterwards; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.inline_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null lookup breaks out of the labelled block with id still set to the failing ID. For
   * example, if vid_duration_label is absent, the five earlier lookups pass and the exception
   * names that resource.
   */
  @NonNull
  public static InlineVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.caption_text;
      RegularCustomTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.inline_video_image;
      ImageView inlineVideoImage = ViewBindings.findChildViewById(rootView, id);
      if (inlineVideoImage == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.play_icon;
      RelativeLayout playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.play_icon_view;
      ImageView playIconView = ViewBindings.findChildViewById(rootView, id);
      if (playIconView == null) {
        break missingId;
      }

      id = R.id.vid_duration_label;
      TextView vidDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (vidDurationLabel == null) {
        break missingId;
      }

      // Reached only when all six children were found. The root must be a LinearLayout or this
      // cast throws.
      return new InlineVideoBinding((LinearLayout) rootView, captionText, inlineVideoImage, logo,
          playIcon, playIconView, vidDurationLabel);
    }
    // id holds the ID of the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
