/*
 * Binds the pull-to-refresh header layout to typed fields covering its image, progress bar, status
 * text and the updated-at group with its two text parts. inflate builds the tree from
 * pull_to_refresh_header, optionally attaches it, and hands it to bind. bind casts the root, then
 * resolves six children by ID and throws naming the first missing one. The root appears both as
 * rootView and as pullToRefreshHeader, since the header view is the layout root itself.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.OOMImageView;
import com.bradeza.android.view.RegularCustomTextView;

public final class PullToRefreshHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; it is obtained by casting the root, not by an ID lookup.
   */
  @NonNull
  public final RelativeLayout pullToRefreshHeader;

  @NonNull
  public final OOMImageView pullToRefreshImage;

  @NonNull
  public final ProgressBar pullToRefreshProgress;

  @NonNull
  public final RegularCustomTextView pullToRefreshText;

  @NonNull
  public final LinearLayout pullToRefreshUpdatedAt;

  @NonNull
  public final RegularCustomTextView pullToRefreshUpdatedAtP1;

  @NonNull
  public final RegularCustomTextView pullToRefreshUpdatedAtP2;

  /**
   * Private; reached only from bind once every lookup has returned a view.
   */
  private PullToRefreshHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout pullToRefreshHeader, @NonNull OOMImageView pullToRefreshImage,
      @NonNull ProgressBar pullToRefreshProgress, @NonNull RegularCustomTextView pullToRefreshText,
      @NonNull LinearLayout pullToRefreshUpdatedAt,
      @NonNull RegularCustomTextView pullToRefreshUpdatedAtP1,
      @NonNull RegularCustomTextView pullToRefreshUpdatedAtP2) {
    this.rootView = rootView;
    this.pullToRefreshHeader = pullToRefreshHeader;
    this.pullToRefreshImage = pullToRefreshImage;
    this.pullToRefreshProgress = pullToRefreshProgress;
    this.pullToRefreshText = pullToRefreshText;
    this.pullToRefreshUpdatedAt = pullToRefreshUpdatedAt;
    this.pullToRefreshUpdatedAtP1 = pullToRefreshUpdatedAtP1;
    this.pullToRefreshUpdatedAtP2 = pullToRefreshUpdatedAtP2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root given to bind, typed as RelativeLayout.
    return rootView;
  }

  @NonNull
  public static PullToRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PullToRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true the view is added to parent below, so
    // parent must be non-null then.
    View root = inflater.inflate(R.layout.pull_to_refresh_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PullToRefreshHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before id is ever assigned, so a root that is not a RelativeLayout throws
      // ClassCastException immediately. Each break below follows an assignment to id, which keeps
      // id defined on the error path.
      RelativeLayout pullToRefreshHeader = (RelativeLayout) rootView;

      // From here each ID is stored before its search, so a null result leaves id pointing at the
      // first missing view.
      id = R.id.pull_to_refresh_image;
      OOMImageView pullToRefreshImage = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshImage == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_progress;
      ProgressBar pullToRefreshProgress = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshProgress == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_text;
      RegularCustomTextView pullToRefreshText = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshText == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_updated_at;
      LinearLayout pullToRefreshUpdatedAt = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshUpdatedAt == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_updated_at_p1;
      RegularCustomTextView pullToRefreshUpdatedAtP1 = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshUpdatedAtP1 == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_updated_at_p2;
      RegularCustomTextView pullToRefreshUpdatedAtP2 = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshUpdatedAtP2 == null) {
        break missingId;
      }

      // The second cast targets the same object as the first, which has already succeeded.
      return new PullToRefreshHeaderBinding((RelativeLayout) rootView, pullToRefreshHeader,
          pullToRefreshImage, pullToRefreshProgress, pullToRefreshText, pullToRefreshUpdatedAt,
          pullToRefreshUpdatedAtP1, pullToRefreshUpdatedAtP2);
    }
    // For example, a missing pull_to_refresh_updated_at_p2 means every earlier lookup passed, and
    // the message ends in id/pull_to_refresh_updated_at_p2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
