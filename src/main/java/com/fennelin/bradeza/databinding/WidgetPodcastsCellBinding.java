/*
 * Collects the twelve required views of a podcast cell into one holder whose root is a
 * FrameLayout. bind resolves eleven descendants by id in a fixed order and takes parentLayout from
 * the root itself. It constructs the holder only if none of the lookups returned null; otherwise
 * it throws a NullPointerException carrying the resource name of the first absent view. inflate
 * inflates the layout without attaching it, adds it to a parent on request, and then delegates to
 * bind.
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
import com.bradeza.android.view.BoldCustomTextView;
import com.bradeza.android.view.RegularCustomTextView;

public final class WidgetPodcastsCellBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView audioImage;

  @NonNull
  public final RelativeLayout clipTimeLayout;

  @NonNull
  public final RegularCustomTextView clipTimeText;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final ProgressBar loader;

  /**
   * Typed as plain View, so bind accepts any view class placed under paddingView_.
   */
  @NonNull
  public final View paddingView;

  /**
   * Same object as rootView; bind fills it from the root rather than by an id lookup.
   */
  @NonNull
  public final FrameLayout parentLayout;

  @NonNull
  public final RelativeLayout playIcon;

  @NonNull
  public final LinearLayout playIconLayout;

  @NonNull
  public final ImageView playIconView;

  @NonNull
  public final RelativeLayout programInfoLayout;

  @NonNull
  public final BoldCustomTextView radioProgramHeadlineText;

  /**
   * Takes the root twice, as rootView and as parentLayout, and stores every argument without
   * further checks because bind has already rejected nulls.
   */
  private WidgetPodcastsCellBinding(@NonNull FrameLayout rootView, @NonNull ImageView audioImage,
      @NonNull RelativeLayout clipTimeLayout, @NonNull RegularCustomTextView clipTimeText,
      @NonNull RelativeLayout containerLayout, @NonNull ProgressBar loader,
      @NonNull View paddingView, @NonNull FrameLayout parentLayout, @NonNull RelativeLayout playIcon,
      @NonNull LinearLayout playIconLayout, @NonNull ImageView playIconView,
      @NonNull RelativeLayout programInfoLayout,
      @NonNull BoldCustomTextView radioProgramHeadlineText) {
    this.rootView = rootView;
    this.audioImage = audioImage;
    this.clipTimeLayout = clipTimeLayout;
    this.clipTimeText = clipTimeText;
    this.containerLayout = containerLayout;
    this.loader = loader;
    this.paddingView = paddingView;
    this.parentLayout = parentLayout;
    this.playIcon = playIcon;
    this.playIconLayout = playIconLayout;
    this.playIconView = playIconView;
    this.programInfoLayout = programInfoLayout;
    this.radioProgramHeadlineText = radioProgramHeadlineText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPodcastsCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPodcastsCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which is what bind must
    // receive; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.widget_podcasts_cell, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPodcastsCellBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Any null lookup breaks to the code after this block; a full set of views returns from
    // inside, so the throw below runs only when a view is missing.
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

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // The resource id keeps its trailing underscore while the field name drops it, so a missing
      // view is reported under paddingView_.
      id = R.id.paddingView_;
      View paddingView = ViewBindings.findChildViewById(rootView, id);
      if (paddingView == null) {
        break missingId;
      }

      // findChildViewById looks only at descendants, so the root is cast and used directly; it
      // cannot be missing and needs no id update.
      FrameLayout parentLayout = (FrameLayout) rootView;

      id = R.id.play_icon;
      RelativeLayout playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.play_icon_layout;
      LinearLayout playIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (playIconLayout == null) {
        break missingId;
      }

      id = R.id.play_icon_view;
      ImageView playIconView = ViewBindings.findChildViewById(rootView, id);
      if (playIconView == null) {
        break missingId;
      }

      id = R.id.programInfoLayout;
      RelativeLayout programInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (programInfoLayout == null) {
        break missingId;
      }

      id = R.id.radio_program_headline_text;
      BoldCustomTextView radioProgramHeadlineText = ViewBindings.findChildViewById(rootView, id);
      if (radioProgramHeadlineText == null) {
        break missingId;
      }

      // The cast requires the inflated layout's top view to be a FrameLayout; any other type fails
      // here with a ClassCastException.
      return new WidgetPodcastsCellBinding((FrameLayout) rootView, audioImage, clipTimeLayout,
          clipTimeText, containerLayout, loader, paddingView, parentLayout, playIcon, playIconLayout,
          playIconView, programInfoLayout, radioProgramHeadlineText);
    }
    // id names the lookup that failed: if audio_image through loader were found and paddingView_
    // was not, the message carries paddingView_'s resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
