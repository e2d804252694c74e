/*
 * Wraps fragment_episode_playlist, a LinearLayout root that combines a MediaRouteButton, an
 * EpisodeYoutubeLayout, a ListView and a nested description cell, and exposes twelve typed fields.
 * bind resolves eleven plain views by id. For video_playlist_description it delegates to
 * EpisodePlaylistDescriptionCellBinding.bind, so that included layout's fifteen children are
 * reached through one nested binding. Both levels require every child. Whichever lookup fails
 * first, in the outer layout or the nested one, ends binding with a NullPointerException naming
 * that id.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.layout.EpisodeYoutubeLayout;
import com.bradeza.android.view.BoldCustomTextView;

public final class FragmentEpisodePlaylistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MediaRouteButton chromecastBtn;

  @NonNull
  public final EpisodeYoutubeLayout episodeYoutubeLayout;

  @NonNull
  public final BoldCustomTextView errorMessageTitleText;

  @NonNull
  public final FrameLayout listParent;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayout minimizeVideoBtn;

  /**
   * The same id is looked up in FragmentAppFeaturesVideoBinding; each binding searches only
   * beneath its own root, so the two lookups do not interfere.
   */
  @NonNull
  public final ImageView minimizeVideoIcon;

  @NonNull
  public final FrameLayout subHeader;

  /**
   * Holds a nested binding rather than a view. Its getRoot gives the included LinearLayout, and
   * its fields give that layout's children.
   */
  @NonNull
  public final EpisodePlaylistDescriptionCellBinding videoPlaylistDescription;

  @NonNull
  public final FrameLayout viewDesc;

  @NonNull
  public final LinearLayout youtubePlayerView;

  @NonNull
  public final FrameLayout youtubePlayerViewContainer;

  /**
   * Private, so the nested binding and every view field are always the results of a successful
   * bind.
   */
  private FragmentEpisodePlaylistBinding(@NonNull LinearLayout rootView,
      @NonNull MediaRouteButton chromecastBtn, @NonNull EpisodeYoutubeLayout episodeYoutubeLayout,
      @NonNull BoldCustomTextView errorMessageTitleText, @NonNull FrameLayout listParent,
      @NonNull ListView listView, @NonNull LinearLayout minimizeVideoBtn,
      @NonNull ImageView minimizeVideoIcon, @NonNull FrameLayout subHeader,
      @NonNull EpisodePlaylistDescriptionCellBinding videoPlaylistDescription,
      @NonNull FrameLayout viewDesc, @NonNull LinearLayout youtubePlayerView,
      @NonNull FrameLayout youtubePlayerViewContainer) {
    this.rootView = rootView;
    this.chromecastBtn = chromecastBtn;
    this.episodeYoutubeLayout = episodeYoutubeLayout;
    this.errorMessageTitleText = errorMessageTitleText;
    this.listParent = listParent;
    this.listView = listView;
    this.minimizeVideoBtn = minimizeVideoBtn;
    this.minimizeVideoIcon = minimizeVideoIcon;
    this.subHeader = subHeader;
    this.videoPlaylistDescription = videoPlaylistDescription;
    this.viewDesc = viewDesc;
    this.youtubePlayerView = youtubePlayerView;
    this.youtubePlayerViewContainer = youtubePlayerViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEpisodePlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEpisodePlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; attaching is done below and only on
    // request.
    View root = inflater.inflate(R.layout.fragment_episode_playlist, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEpisodePlaylistBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    // Outer lookups run in field order with id updated before each one. If list_view is absent,
    // the first four ids succeed, id is R.id.list_view at the break, and nothing after it,
    // including the nested description, is examined.
    missingId: {
      id = R.id.chromecast_btn;
      MediaRouteButton chromecastBtn = ViewBindings.findChildViewById(rootView, id);
      if (chromecastBtn == null) {
        break missingId;
      }

      id = R.id.episodeYoutubeLayout;
      EpisodeYoutubeLayout episodeYoutubeLayout = ViewBindings.findChildViewById(rootView, id);
      if (episodeYoutubeLayout == null) {
        break missingId;
      }

      id = R.id.error_message_title_text;
      BoldCustomTextView errorMessageTitleText = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageTitleText == null) {
        break missingId;
      }

      id = R.id.list_parent;
      FrameLayout listParent = ViewBindings.findChildViewById(rootView, id);
      if (listParent == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.minimize_video_btn;
      LinearLayout minimizeVideoBtn = ViewBindings.findChildViewById(rootView, id);
      if (minimizeVideoBtn == null) {
        break missingId;
      }

      id = R.id.minimize_video_icon;
      ImageView minimizeVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (minimizeVideoIcon == null) {
        break missingId;
      }

      id = R.id.sub_header;
      FrameLayout subHeader = ViewBindings.findChildViewById(rootView, id);
      if (subHeader == null) {
        break missingId;
      }

      id = R.id.video_playlist_description;
      // Looked up as a plain View because its concrete type is checked by the nested bind, which
      // casts it to LinearLayout.
      View videoPlaylistDescription = ViewBindings.findChildViewById(rootView, id);
      if (videoPlaylistDescription == null) {
        break missingId;
      }
      // The nested bind runs before viewDesc and the later ids are checked. A child missing inside
      // the included layout therefore throws from this call, naming the inner id, for example
      // R.id.save_btn. In that case viewDesc, youtube_player_view and
      // youtube_player_view_container are never looked up.
      EpisodePlaylistDescriptionCellBinding binding_videoPlaylistDescription = EpisodePlaylistDescriptionCellBinding.bind(videoPlaylistDescription);

      id = R.id.viewDesc;
      FrameLayout viewDesc = ViewBindings.findChildViewById(rootView, id);
      if (viewDesc == null) {
        break missingId;
      }

      id = R.id.youtube_player_view;
      LinearLayout youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      id = R.id.youtube_player_view_container;
      FrameLayout youtubePlayerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerViewContainer == null) {
        break missingId;
      }

      // Casts the root only after every outer lookup and the nested bind succeeded; a
      // non-LinearLayout root throws ClassCastException here.
      return new FragmentEpisodePlaylistBinding((LinearLayout) rootView, chromecastBtn,
          episodeYoutubeLayout, errorMessageTitleText, listParent, listView, minimizeVideoBtn,
          minimizeVideoIcon, subHeader, binding_videoPlaylistDescription, viewDesc,
          youtubePlayerView, youtubePlayerViewContainer);
    }
    // Reached only from a break in the outer checks; failures inside the nested layout have
    // already thrown from the nested bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
