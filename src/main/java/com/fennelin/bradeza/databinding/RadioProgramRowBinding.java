/*
 * Wraps an inflated radio program row rooted at a RelativeLayout and exposes its ten views as
 * typed public fields. inflate builds the tree from R.layout.radio_program_row and hands it to
 * bind, which looks up nine children by ID in order and throws, naming the first one that is
 * absent. The root itself fills radioLayout, so that field and getRoot return the same object.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.RegularCustomTextView;

public final class RadioProgramRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RegularCustomTextView dateText;

  @NonNull
  public final RegularCustomTextView durationText;

  @NonNull
  public final RegularCustomTextView headlineText;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final ProgressBar loadMoreProgress;

  @NonNull
  public final LinearLayout playPauseLayout;

  @NonNull
  public final ImageView playPauseProgramButton;

  /**
   * The same object as rootView, not a separate child.
   */
  @NonNull
  public final RelativeLayout radioLayout;

  @NonNull
  public final View separator;

  @NonNull
  public final RegularCustomTextView separatorText;

  private RadioProgramRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RegularCustomTextView dateText, @NonNull RegularCustomTextView durationText,
      @NonNull RegularCustomTextView headlineText, @NonNull RelativeLayout infoLayout,
      @NonNull ProgressBar loadMoreProgress, @NonNull LinearLayout playPauseLayout,
      @NonNull ImageView playPauseProgramButton, @NonNull RelativeLayout radioLayout,
      @NonNull View separator, @NonNull RegularCustomTextView separatorText) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.durationText = durationText;
    this.headlineText = headlineText;
    this.infoLayout = infoLayout;
    this.loadMoreProgress = loadMoreProgress;
    this.playPauseLayout = playPauseLayout;
    this.playPauseProgramButton = playPauseProgramButton;
    this.radioLayout = radioLayout;
    this.separator = separator;
    this.separatorText = separatorText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, which leaves the row detached and without container layout
   * parameters.
   */
  @NonNull
  public static RadioProgramRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it;
   * otherwise the parent only supplies layout parameters to the inflater.
   */
  @NonNull
  public static RadioProgramRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the row itself, which bind requires as its
    // root.
    View root = inflater.inflate(R.layout.radio_program_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the RelativeLayout root of this layout, because it is cast both for
   * radioLayout and for the binding's root.
   */
  @NonNull
  public static RadioProgramRowBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of here with id holding the ID that was not found, and the
    // remaining lookups are skipped.
    missingId: {
      id = R.id.date_text;
      RegularCustomTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.duration_text;
      RegularCustomTextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.headline_text;
      RegularCustomTextView headlineText = ViewBindings.findChildViewById(rootView, id);
      if (headlineText == null) {
        break missingId;
      }

      id = R.id.info_layout;
      RelativeLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.load_more_progress;
      ProgressBar loadMoreProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreProgress == null) {
        break missingId;
      }

      id = R.id.play_pause_layout;
      LinearLayout playPauseLayout = ViewBindings.findChildViewById(rootView, id);
      if (playPauseLayout == null) {
        break missingId;
      }

      id = R.id.play_pause_program_button;
      ImageView playPauseProgramButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseProgramButton == null) {
        break missingId;
      }

      // Taken directly rather than searched for, because findChildViewById looks only at views
      // beneath rootView and would never match rootView itself. This cast runs before the
      // separator lookups, so a root that is not a RelativeLayout fails here with
      // ClassCastException.
      RelativeLayout radioLayout = (RelativeLayout) rootView;

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.separator_text;
      RegularCustomTextView separatorText = ViewBindings.findChildViewById(rootView, id);
      if (separatorText == null) {
        break missingId;
      }

      return new RadioProgramRowBinding((RelativeLayout) rootView, dateText, durationText,
          headlineText, infoLayout, loadMoreProgress, playPauseLayout, playPauseProgramButton,
          radioLayout, separator, separatorText);
    }
    // For example, if separator_text is absent, id still holds R.id.separator_text and the message
    // ends with that view's resource name, such as ":id/separator_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
