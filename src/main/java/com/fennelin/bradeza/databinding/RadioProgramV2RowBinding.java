/*
 * Holds typed references to the views of one radio program row, so callers read fields instead of
 * repeating id lookups. inflate builds R.layout.radio_program_v2_row and hands the root to bind.
 * bind looks up each required child by id in a fixed order and passes them all to the private
 * constructor. If any lookup returns null, bind stops at that id and throws a NullPointerException
 * naming it, so an instance exists only when every view was found. The row root must be a
 * RelativeLayout and is exposed both through getRoot() and as radioLayout.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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

public final class RadioProgramV2RowBinding implements ViewBinding {
  /**
   * Returned by getRoot(). Because it is typed as RelativeLayout, bind's cast fails with
   * ClassCastException when the layout root is any other view class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BoldCustomTextView dateText;

  @NonNull
  public final RegularCustomTextView durationText;

  @NonNull
  public final BoldCustomTextView headlineText;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final ProgressBar loadMoreProgress;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final LinearLayout playPauseLayout;

  @NonNull
  public final ImageView playPauseProgramButton;

  /**
   * This field is not found by id: bind assigns the root view itself here, so radioLayout and
   * getRoot() are the same object for every instance.
   */
  @NonNull
  public final RelativeLayout radioLayout;

  /**
   * Typed as plain View, so any view class carrying the separator id satisfies the lookup without
   * a cast failure.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final ImageButton shareBtn;

  @NonNull
  public final RegularCustomTextView summaryText;

  /**
   * The constructor is private, so instances come only from bind, after every view has been
   * checked non-null.
   */
  private RadioProgramV2RowBinding(@NonNull RelativeLayout rootView,
      @NonNull BoldCustomTextView dateText, @NonNull RegularCustomTextView durationText,
      @NonNull BoldCustomTextView headlineText, @NonNull RelativeLayout infoLayout,
      @NonNull ProgressBar loadMoreProgress, @NonNull ProgressBar loader,
      @NonNull LinearLayout playPauseLayout, @NonNull ImageView playPauseProgramButton,
      @NonNull RelativeLayout radioLayout, @NonNull View separator, @NonNull ImageButton shareBtn,
      @NonNull RegularCustomTextView summaryText) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.durationText = durationText;
    this.headlineText = headlineText;
    this.infoLayout = infoLayout;
    this.loadMoreProgress = loadMoreProgress;
    this.loader = loader;
    this.playPauseLayout = playPauseLayout;
    this.playPauseProgramButton = playPauseProgramButton;
    this.radioLayout = radioLayout;
    this.separator = separator;
    this.shareBtn = shareBtn;
    this.summaryText = summaryText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioProgramV2RowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioProgramV2RowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, so the parent only supplies layout
    // params. The view is then added by hand below, so passing attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.radio_program_v2_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioProgramV2RowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this block to the throw below, and only a full pass reaches
    // the return. So only the first missing id in this order is reported: if both duration_text
    // and loader are absent, the message names duration_text.
    missingId: {
      id = R.id.date_text;
      BoldCustomTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.duration_text;
      RegularCustomTextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.headline_text;
      BoldCustomTextView headlineText = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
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

      // The root itself becomes radioLayout. This cast runs before the separator lookup, so a root
      // that is not a RelativeLayout fails here with ClassCastException even if later ids are also
      // missing.
      RelativeLayout radioLayout = (RelativeLayout) rootView;

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.share_btn;
      ImageButton shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.summary_text;
      RegularCustomTextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      return new RadioProgramV2RowBinding((RelativeLayout) rootView, dateText, durationText,
          headlineText, infoLayout, loadMoreProgress, loader, playPauseLayout, playPauseProgramButton,
          radioLayout, separator, shareBtn, summaryText);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns that
    // integer into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
