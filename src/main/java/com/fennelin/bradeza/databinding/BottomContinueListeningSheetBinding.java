/*
 * Binds the views of the bottom_continue_listening_sheet layout to typed public fields, so callers
 * can reach each control without repeated id lookups. Callers either inflate the layout with one
 * of the two inflate methods, which end in bind, or call bind directly on a view that already
 * holds the layout. bind looks up each required id in turn and stops at the first one that is
 * absent, turning it into a NullPointerException that names the resource. Only when all lookups
 * succeed does it call the private constructor, which just stores the views. Every field is final
 * and set once, so a binding stays tied to the view tree it was made from.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.slider.Slider;
import com.fennelin.bradeza.R;
import com.bradeza.android.view.BoldCustomTextView;
import com.bradeza.android.view.EnhancedWrapContentViewPager;
import com.bradeza.android.view.RegularCustomTextView;

public final class BottomContinueListeningSheetBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object as continueListening, since
   * bind passes the root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout centerView;

  @NonNull
  public final Button closeBtn;

  @NonNull
  public final RelativeLayout collapasedLayout;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so it aliases rootView
   * rather than naming a child.
   */
  @NonNull
  public final RelativeLayout continueListening;

  @NonNull
  public final RelativeLayout expandedLayout;

  @NonNull
  public final RelativeLayout forwardBtn;

  @NonNull
  public final RegularCustomTextView liveLabel;

  @NonNull
  public final LinearLayout liveLayout;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final RelativeLayout loaderDetail;

  @NonNull
  public final ImageButton minimizeBtn;

  @NonNull
  public final RelativeLayout nextTrack;

  @NonNull
  public final ImageView play;

  /**
   * Bound to the id playPauseBtn and typed as a Button; it is a distinct view from playPauseBtn1
   * below.
   */
  @NonNull
  public final Button playPauseBtn;

  /**
   * Bound to the id play_pause_btn, a different id from playPauseBtn's; the trailing 1 only keeps
   * the two field names apart, and this one is a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout playPauseBtn1;

  @NonNull
  public final BoldCustomTextView podcastHeading;

  @NonNull
  public final EnhancedWrapContentViewPager podcastPager;

  @NonNull
  public final RelativeLayout previousTrack;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final RegularCustomTextView progressTxt;

  @NonNull
  public final BoldCustomTextView radioTitle;

  @NonNull
  public final RelativeLayout rewindBtn;

  @NonNull
  public final ImageButton shareBtn;

  @NonNull
  public final Slider slider;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final RegularCustomTextView totalDurationTxt;

  /**
   * Only bind calls this constructor, after every view has been found, so no field is assigned
   * null here.
   */
  private BottomContinueListeningSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout centerView, @NonNull Button closeBtn,
      @NonNull RelativeLayout collapasedLayout, @NonNull RelativeLayout continueListening,
      @NonNull RelativeLayout expandedLayout, @NonNull RelativeLayout forwardBtn,
      @NonNull RegularCustomTextView liveLabel, @NonNull LinearLayout liveLayout,
      @NonNull ProgressBar loader, @NonNull RelativeLayout loaderDetail,
      @NonNull ImageButton minimizeBtn, @NonNull RelativeLayout nextTrack, @NonNull ImageView play,
      @NonNull Button playPauseBtn, @NonNull RelativeLayout playPauseBtn1,
      @NonNull BoldCustomTextView podcastHeading,
      @NonNull EnhancedWrapContentViewPager podcastPager, @NonNull RelativeLayout previousTrack,
      @NonNull LinearProgressIndicator progressBar, @NonNull RegularCustomTextView progressTxt,
      @NonNull BoldCustomTextView radioTitle, @NonNull RelativeLayout rewindBtn,
      @NonNull ImageButton shareBtn, @NonNull Slider slider, @NonNull RelativeLayout top,
      @NonNull RegularCustomTextView totalDurationTxt) {
    this.rootView = rootView;
    this.centerView = centerView;
    this.closeBtn = closeBtn;
    this.collapasedLayout = collapasedLayout;
    this.continueListening = continueListening;
    this.expandedLayout = expandedLayout;
    this.forwardBtn = forwardBtn;
    this.liveLabel = liveLabel;
    this.liveLayout = liveLayout;
    this.loader = loader;
    this.loaderDetail = loaderDetail;
    this.minimizeBtn = minimizeBtn;
    this.nextTrack = nextTrack;
    this.play = play;
    this.playPauseBtn = playPauseBtn;
    this.playPauseBtn1 = playPauseBtn1;
    this.podcastHeading = podcastHeading;
    this.podcastPager = podcastPager;
    this.previousTrack = previousTrack;
    this.progressBar = progressBar;
    this.progressTxt = progressTxt;
    this.radioTitle = radioTitle;
    this.rewindBtn = rewindBtn;
    this.shareBtn = shareBtn;
    this.slider = slider;
    this.top = top;
    this.totalDurationTxt = totalDurationTxt;
  }

  /**
   * Returns the root view the binding was built from, the RelativeLayout that bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is attached
   * nowhere; the caller must place getRoot() itself.
   */
  @NonNull
  public static BottomContinueListeningSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because the method calls parent.addView
   * on it; with false, parent may be null.
   */
  @NonNull
  public static BottomContinueListeningSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that fit
    // parent's type without attaching. Any attaching is done by addView just below, so bind always
    // receives the layout root rather than parent.
    View root = inflater.inflate(R.layout.bottom_continue_listening_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, a RelativeLayout; any other view type fails a cast
   * with ClassCastException even if all children are found.
   */
  @NonNull
  public static BottomContinueListeningSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, so when several ids are absent only the first in this order is
    // reported, for example center_view before close_btn.
    missingId: {
      id = R.id.center_view;
      RelativeLayout centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.close_btn;
      Button closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.collapased_layout;
      RelativeLayout collapasedLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapasedLayout == null) {
        break missingId;
      }

      // The root doubles as continueListening. No lookup happens here, so id still holds
      // collapased_layout, and a failed cast throws ClassCastException rather than the
      // missing-view error.
      RelativeLayout continueListening = (RelativeLayout) rootView;

      id = R.id.expandedLayout;
      RelativeLayout expandedLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandedLayout == null) {
        break missingId;
      }

      id = R.id.forward_btn;
      RelativeLayout forwardBtn = ViewBindings.findChildViewById(rootView, id);
      if (forwardBtn == null) {
        break missingId;
      }

      id = R.id.live_label;
      RegularCustomTextView liveLabel = ViewBindings.findChildViewById(rootView, id);
      if (liveLabel == null) {
        break missingId;
      }

      id = R.id.live_layout;
      LinearLayout liveLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveLayout == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.loader_detail;
      RelativeLayout loaderDetail = ViewBindings.findChildViewById(rootView, id);
      if (loaderDetail == null) {
        break missingId;
      }

      id = R.id.minimize_btn;
      ImageButton minimizeBtn = ViewBindings.findChildViewById(rootView, id);
      if (minimizeBtn == null) {
        break missingId;
      }

      id = R.id.next_track;
      RelativeLayout nextTrack = ViewBindings.findChildViewById(rootView, id);
      if (nextTrack == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.playPauseBtn;
      Button playPauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (playPauseBtn == null) {
        break missingId;
      }

      id = R.id.play_pause_btn;
      RelativeLayout playPauseBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (playPauseBtn1 == null) {
        break missingId;
      }

      id = R.id.podcast_heading;
      BoldCustomTextView podcastHeading = ViewBindings.findChildViewById(rootView, id);
      if (podcastHeading == null) {
        break missingId;
      }

      id = R.id.podcast_pager;
      EnhancedWrapContentViewPager podcastPager = ViewBindings.findChildViewById(rootView, id);
      if (podcastPager == null) {
        break missingId;
      }

      id = R.id.previous_track;
      RelativeLayout previousTrack = ViewBindings.findChildViewById(rootView, id);
      if (previousTrack == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_txt;
      RegularCustomTextView progressTxt = ViewBindings.findChildViewById(rootView, id);
      if (progressTxt == null) {
        break missingId;
      }

      id = R.id.radio_title;
      BoldCustomTextView radioTitle = ViewBindings.findChildViewById(rootView, id);
      if (radioTitle == null) {
        break missingId;
      }

      id = R.id.rewind_btn;
      RelativeLayout rewindBtn = ViewBindings.findChildViewById(rootView, id);
      if (rewindBtn == null) {
        break missingId;
      }

      id = R.id.share_btn;
      ImageButton shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.slider;
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.top_;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.total_duration_txt;
      RegularCustomTextView totalDurationTxt = ViewBindings.findChildViewById(rootView, id);
      if (totalDurationTxt == null) {
        break missingId;
      }

      // Reached only if all lookups succeeded; the same rootView is passed twice, once as the root
      // and once as continueListening.
      return new BottomContinueListeningSheetBinding((RelativeLayout) rootView, centerView, closeBtn,
          collapasedLayout, continueListening, expandedLayout, forwardBtn, liveLabel, liveLayout,
          loader, loaderDetail, minimizeBtn, nextTrack, play, playPauseBtn, playPauseBtn1,
          podcastHeading, podcastPager, previousTrack, progressBar, progressTxt, radioTitle,
          rewindBtn, shareBtn, slider, top, totalDurationTxt);
    }
    // Runs only after a break, with id holding the resource that was not found; getResourceName
    // turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
