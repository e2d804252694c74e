package com.bradeza.android.livestory.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fennelin.bradeza.R;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.bradeza.android.activity.BaseImageActivity;
import com.bradeza.android.activity.BaseYoutubeVideoActivity;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.casting.CastUtils;
import com.bradeza.android.dto.AnalyticInfo;
import com.bradeza.android.dto.LiveStory;
import com.bradeza.android.dto.LiveStoryPost;
import com.bradeza.android.dto.v2.Photo;
import com.bradeza.android.fragment.scrollable.VideoDto;
import com.bradeza.android.livestory.LiveStoryElement;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ConnectivityUtil;
import com.bradeza.android.util.ImageUtils;
import com.bradeza.android.util.UrlUtil;
import com.bradeza.android.view.OneClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Adapter that binds live story elements (video thumbnails and multi-image posts) into recycled
 * view holders; clicks route to casting or local playback through the hosting activity.
 */
public class LiveStoryListAdapter extends RecyclerView.Adapter<LiveStoryElementViewHolder> implements VideoPlayerEvents.OnPlayListener  {

	private HomePageActivity activity;

	/**
	 * Width used to size every thumbnail; each bound view gets a height of this width times the
	 * clamped aspect ratio, so it must be set before binding.
	 */
	int imageWidthImgGallery = 0;




	private void bindPostVideo(final LiveStoryElement<Photo> liveStoryHeaderElementVid, final LiveStoryVideoThumbnailHolder holder, final LiveStoryPost liveStoryPost, final String highLightTitle) {

		// Height over width of the source image, or 0 when the content is missing or either side
		// is zero, which also avoids dividing by zero.
		float ratio = liveStoryHeaderElementVid.getContent() != null
				&& liveStoryHeaderElementVid.getContent().getHeight() != 0
				&& liveStoryHeaderElementVid.getContent().getWidth() != 0
				? (float) liveStoryHeaderElementVid.getContent().getHeight() / liveStoryHeaderElementVid.getContent().getWidth() : 0F;
		ratio = AppUtils.roundAspectRatio(ratio, 2);
		// Clamped so a thumbnail is never taller than it is wide. For example, a 1080 wide by 1920
		// high portrait gives 1.78, which is shown square, while 1920 by 1080 gives about 0.56.
		if (ratio > 1.0F) {
			ratio = 1.0F;
		}
		// Pixel height requested from the image server for a fixed 800 pixel width, e.g. a ratio
		// of 0.56 asks for 800 by 448.
		int height = (int) (800 * ratio);


		holder.storyThumbnail.getLayoutParams().height = (int) (imageWidthImgGallery * ratio);

		ImageUtils.loadImageNoPlaceHolder(UrlUtil.getMainImageUrl(liveStoryHeaderElementVid.getContent().getImageUrl(), new int[]{800, height}, true), holder.storyThumbnail);

		String runTime = liveStoryHeaderElementVid.getContent().getRunTime();
		holder.parent.setVisibility(View.VISIBLE);

		// Runtime is read as "HH:MM:SS" and must have at least 8 characters. A zero hour is
		// dropped, so "00:04:15" shows "04:15" and "01:02:03" shows in full.
		if (runTime != null) {
			if (runTime.substring(0, 2).equals("00")) {
				holder.mediaTypeIconLabel.setText(runTime.substring(3, 8));
			} else if (!runTime.substring(0, 2).equals("00")) {
				holder.mediaTypeIconLabel.setText(runTime.substring(0, 8));
			}
		}

		// The listener uses the same requested size, so the cast artwork URL matches the thumbnail
		// URL.
		final int finalHeight = height;
		holder.storyThumbnail.setOnClickListener(new OneClickListener() {
			@Override
			public void onOneClick(View view) {
				// Offline taps only show a connection error. Otherwise a connecting cast session
				// shows the casting dialog, a connected one sends the video to the receiver, and
				// with no session it plays locally.
				if (ConnectivityUtil.isConnectionAvailable(activity)) {
					if (CastUtils.isCastSessionConnecting(activity)) {
						CastUtils.showCastingDialog(activity);
					} else if (CastUtils.isCastSessionConnected(activity)) {
						String headline = highLightTitle;
						// A null or empty highlight title falls back to the photo caption as the
						// cast headline.
						if (headline == null || headline.equalsIgnoreCase("")) {
							headline = liveStoryHeaderElementVid.getContent().getCaption();
						}

						// The numeric id becomes the string video id that the cast queue checks
						// compare against.
						final VideoDto videoDto = getVideoDtoForVideo("" + liveStoryHeaderElementVid.getContent().getId(), UrlUtil.getPlayVideoUrl(liveStoryHeaderElementVid.getContent()), headline, UrlUtil.getMainImageUrl(liveStoryHeaderElementVid.getContent().getImageUrl(), new int[]{800, finalHeight}, true));

						// Re-casting the item already playing only shows an informational alert
						// whose button does nothing.
						if (CastUtils.isCurrentPlayingContent(videoDto.getVideoId(), activity)) {
							String errorMessage = activity.getString(R.string.currently_playing) + " " + videoDto.getHeadline();
							AppUtils.showAlertDialogWithMessage(activity, errorMessage, "", new OneClickListener() {
								@Override
								public void onOneClick(View v) {
								}
							});
						} else {
							boolean isPlayedInQueue = CastUtils.checkQueueForContentId(videoDto.getVideoId(), activity);
							// The add-to-queue choice is offered only when the item is not already
							// queued and the receiver is not on a live stream.
							boolean addToQueueRequired = !isPlayedInQueue && !CastUtils.isLiveStream(activity);
							CastUtils.showAddToQueueDialog(activity, addToQueueRequired, new OneClickListener() {
								@Override
								public void onOneClick(View v) {
									// Play now: loads this item as a new queue from position 0,
									// records it as the current video, and clears the next
									// playlist so nothing stale follows it.
									CastUtils.loadMediaItemAsQueue(videoDto, activity, true, 0d, false);
									activity.videoDto = videoDto;
									activity.nextPlayList.videoDtoList = new ArrayList<>();
								}
							}, new OneClickListener() {
								@Override
								public void onOneClick(View v) {
									CastUtils.addMediaItemToQueue(videoDto, activity);
								}
							}, new OneClickListener() {
								@Override
								public void onOneClick(View v) {
									// Third choice ends the cast session; the fourth callback is a
									// no-op dismissal.
									activity.disableCastSession();
								}
							}, new OneClickListener() {
								@Override
								public void onOneClick(View v) {

								}
							});
						}
					} else {
						playVideo(UrlUtil.getPlayVideoUrl(liveStoryHeaderElementVid.getContent()), liveStoryHeaderElementVid.getContent().getJwPlayerMediaId(),
								liveStoryHeaderElementVid.getContent().getNonUrnId(), liveStoryHeaderElementVid.getContent());
					}
				} else {
					AppUtils.showConnectionErrorMessage(activity);
				}
			}
		});
		// Video thumbnails never show the caption row.
		holder.captionLayout.setVisibility(View.GONE);
		// Single-post elements use their own background; all others use the highlights colour.
		if (liveStoryHeaderElementVid.isSinglePostElement()) {
			holder.parent.setBackgroundColor(activity.getResources().getColor(R.color.single_post_bg));
		} else {
			holder.parent.setBackgroundColor(activity.getResources().getColor(R.color.live_story_highlights_background_color));
		}
	}


	/**
	 * Same flow as bindPostVideo, but it takes the media asset of a live story, uses its non-URN
	 * id as the video id and its caption as the headline.
	 */
	private void bindPostVideoForLiveStory(final LiveStoryElement<LiveStory> liveStoryHeaderElementVid, final LiveStoryVideoThumbnailHolder holder) {

		float ratio = liveStoryHeaderElementVid.getContent() != null
				&& liveStoryHeaderElementVid.getContent().getMediaAsset().getHeight() != 0
				&& liveStoryHeaderElementVid.getContent().getMediaAsset().getWidth() != 0
				? (float) liveStoryHeaderElementVid.getContent().getMediaAsset().getHeight() / liveStoryHeaderElementVid.getContent().getMediaAsset().getWidth() : 0F;
		ratio = AppUtils.roundAspectRatio(ratio, 2);
		if (ratio > 1.0F) {
			ratio = 1.0F;
		}
		int height = (int) (800 * ratio);


		holder.storyThumbnail.getLayoutParams().height = (int) (imageWidthImgGallery * ratio);

		ImageUtils.loadImageNoPlaceHolder(UrlUtil.getMainImageUrl(liveStoryHeaderElementVid.getContent().getMediaAsset().getImageUrl(), new int[]{800, height}, true), holder.storyThumbnail);


		String runTime = liveStoryHeaderElementVid.getContent().getMediaAsset().getRunTime();
		holder.parent.setVisibility(View.VISIBLE);

		if (runTime != null) {
			if (runTime.substring(0, 2).equals("00")) {
				holder.mediaTypeIconLabel.setText(runTime.substring(3, 8));
			} else if (!runTime.substring(0, 2).equals("00")) {
				holder.mediaTypeIconLabel.setText(runTime.substring(0, 8));
			}
		}

		final int finalHeight = height;
		holder.storyThumbnail.setOnClickListener(new OneClickListener() {
			@Override
			public void onOneClick(View view) {
				if (ConnectivityUtil.isConnectionAvailable(activity)) {
					if (CastUtils.isCastSessionConnecting(activity)) {
						CastUtils.showCastingDialog(activity);
					} else if (CastUtils.isCastSessionConnected(activity)) {

						final VideoDto videoDto = getVideoDtoForVideo(liveStoryHeaderElementVid.getContent().getMediaAsset().getNonUrnId(), UrlUtil.getPlayVideoUrl(liveStoryHeaderElementVid.getContent().getMediaAsset()), liveStoryHeaderElementVid.getContent().getMediaAsset().getCaption(), UrlUtil.getMainImageUrl(liveStoryHeaderElementVid.getContent().getMediaAsset().getImageUrl(), new int[]{800, finalHeight}, true));

						if (CastUtils.isCurrentPlayingContent(videoDto.getVideoId(), activity)) {
							String errorMessage = activity.getString(R.string.currently_playing) + " " + videoDto.getHeadline();
							AppUtils.showAlertDialogWithMessage(activity, errorMessage, "", new OneClickListener() {
								@Override
								public void onOneClick(View v) {


								}
							});
						} else {
							boolean isPlayedInQueue = CastUtils.checkQueueForContentId(videoDto.getVideoId(), activity);
							boolean addToQueueRequired = !isPlayedInQueue && !CastUtils.isLiveStream(activity);
							CastUtils.showAddToQueueDialog(activity, addToQueueRequired, new OneClickListener() {
								@Override
								public void onOneClick(View v) {
									CastUtils.loadMediaItemAsQueue(videoDto, activity, true, 0d, false);
									activity.videoDto = videoDto;
									activity.nextPlayList.videoDtoList = new ArrayList<>();
								}
							}, new OneClickListener() {
								@Override
								public void onOneClick(View v) {
									CastUtils.addMediaItemToQueue(videoDto, activity);
								}
							}, new OneClickListener() {
								@Override
								public void onOneClick(View v) {
									activity.disableCastSession();
								}
							}, new OneClickListener() {
								@Override
								public void onOneClick(View v) {

								}
							});
						}
					} else {
						playVideo(UrlUtil.getPlayVideoUrl(liveStoryHeaderElementVid.getContent().getMediaAsset()), liveStoryHeaderElementVid.getContent().getMediaAsset().getJwPlayerMediaId(),
								liveStoryHeaderElementVid.getContent().getMediaAsset().getNonUrnId(), liveStoryHeaderElementVid.getContent().getMediaAsset());
					}
				} else {
					AppUtils.showConnectionErrorMessage(activity);
				}
			}
		});
		holder.captionLayout.setVisibility(View.GONE);

		if (liveStoryHeaderElementVid.isSinglePostElement()) {
			holder.parent.setBackgroundColor(activity.getResources().getColor(R.color.single_post_bg));
		} else {
			holder.parent.setBackgroundColor(activity.getResources().getColor(R.color.live_story_highlights_background_color));
		}

	}


	/**
	 * Same flow as bindPostVideoForLiveStory, except the cast headline is the post headline
	 * instead of the asset caption.
	 */
	private void bindPostVideoForLiveStoryPost(final LiveStoryElement<LiveStoryPost> liveStoryHeaderElementVid, final LiveStoryVideoThumbnailHolder holder) {

		float ratio = liveStoryHeaderElementVid.getContent() != null
				&& liveStoryHeaderElementVid.getContent().getMediaAsset().getHeight() != 0
				&& liveStoryHeaderElementVid.getContent().getMediaAsset().getWidth() != 0
				? (float) liveStoryHeaderElementVid.getContent().getMediaAsset().getHeight() / liveStoryHeaderElementVid.getContent().getMediaAsset().getWidth() : 0F;
		ratio = AppUtils.roundAspectRatio(ratio, 2);
		if (ratio > 1.0F) {
			ratio = 1.0F;
		}
		int height = (int) (800 * ratio);


		holder.storyThumbnail.getLayoutParams().height = (int) (imageWidthImgGallery * ratio);

		ImageUtils.loadImageNoPlaceHolder(UrlUtil.getMainImageUrl(liveStoryHeaderElementVid.getContent().getMediaAsset().getImageUrl(), new int[]{800, height}, true), holder.storyThumbnail);


		String runTime = liveStoryHeaderElementVid.getContent().getMediaAsset().getRunTime();
		holder.parent.setVisibility(View.VISIBLE);

		if (runTime != null) {
			if (runTime.substring(0, 2).equals("00")) {
				holder.mediaTypeIconLabel.setText(runTime.substring(3, 8));
			} else if (!runTime.substring(0, 2).equals("00")) {
				holder.mediaTypeIconLabel.setText(runTime.substring(0, 8));
			}
		}

		final int finalHeight = height;
		holder.storyThumbnail.setOnClickListener(new OneClickListener() {
			@Override
			public void onOneClick(View view) {
				if (ConnectivityUtil.isConnectionAvailable(activity)) {
					if (CastUtils.isCastSessionConnecting(activity)) {
						CastUtils.showCastingDialog(activity);
					} else if (CastUtils.isCastSessionConnected(activity)) {
						final VideoDto videoDto = getVideoDtoForVideo(liveStoryHeaderElementVid.getContent().getMediaAsset().getNonUrnId(), UrlUtil.getPlayVideoUrl(liveStoryHeaderElementVid.getContent().getMediaAsset()), liveStoryHeaderElementVid.getContent().getHeadline(), UrlUtil.getMainImageUrl(liveStoryHeaderElementVid.getContent().getMediaAsset().getImageUrl(), new int[]{800, finalHeight}, true));

						if (CastUtils.isCurrentPlayingContent(videoDto.getVideoId(), activity)) {
							String errorMessage = activity.getString(R.string.currently_playing) + " " + videoDto.getHeadline();
							AppUtils.showAlertDialogWithMessage(activity, errorMessage, "", new OneClickListener() {
								@Override
								public void onOneClick(View v) {


								}
							});
						} else {
							boolean isPlayedInQueue = CastUtils.checkQueueForContentId(videoDto.getVideoId(), activity);
							boolean addToQueueRequired = !isPlayedInQueue && !CastUtils.isLiveStream(activity);
							CastUtils.showAddToQueueDialog(activity, addToQueueRequired, new OneClickListener() {
								@Override
								public void onOneClick(View v) {
									CastUtils.loadMediaItemAsQueue(videoDto, activity, true, 0d, false);
									activity.videoDto = videoDto;
									activity.nextPlayList.videoDtoList = new ArrayList<>();
								}
							}, new OneClickListener() {
								@Override
								public void onOneClick(View v) {
									CastUtils.addMediaItemToQueue(videoDto, activity);
								}
							}, new OneClickListener() {
								@Override
								public void onOneClick(View v) {
									activity.disableCastSession();
								}
							}, new OneClickListener() {
								@Override
								public void onOneClick(View v) {

								}
							});
						}
					} else {
						playVideo(UrlUtil.getPlayVideoUrl(liveStoryHeaderElementVid.getContent().getMediaAsset()), liveStoryHeaderElementVid.getContent().getMediaAsset().getJwPlayerMediaId(),
								liveStoryHeaderElementVid.getContent().getMediaAsset().getNonUrnId(), liveStoryHeaderElementVid.getContent().getMediaAsset());
					}
				} else {
					AppUtils.showConnectionErrorMessage(activity);
				}
			}
		});
		holder.captionLayout.setVisibility(View.GONE);
		if (liveStoryHeaderElementVid.isSinglePostElement()) {
			holder.parent.setBackgroundColor(activity.getResources().getColor(R.color.single_post_bg));
		} else {
			holder.parent.setBackgroundColor(activity.getResources().getColor(R.color.live_story_highlights_background_color));
		}

	}


	/**
	 * Binds a multi-image post: a sized cover image, the image count, the caption, and a tap that
	 * opens the gallery full screen.
	 */
	public void bindPostMultImage(final LiveStoryElement<Photo> liveStorypostMultiImg, LiveStoryPostMultiImageViewHolder holder) {

		float ratio = liveStorypostMultiImg.getContent() != null
				&& liveStorypostMultiImg.getContent().getHeight() != 0
				&& liveStorypostMultiImg.getContent().getWidth() != 0
				? (float) liveStorypostMultiImg.getContent().getHeight() / liveStorypostMultiImg.getContent().getWidth()
				: 0F;
		ratio = AppUtils.roundAspectRatio(ratio, 2);
		if (ratio > 1.0F) {
			ratio = 1.0F;
		}
		int height = (int) (800 * ratio);

		holder.imageView.getLayoutParams().height = (int) (imageWidthImgGallery * ratio);

		ImageUtils.loadImageNoPlaceHolder(UrlUtil.getMainImageUrl(liveStorypostMultiImg.getContent().getImageUrl(), new int[]{800, height}, true), holder.imageView);

		// Cleared first so a recycled holder never shows the previous post's caption.
		holder.imageCaptionText.setText("");

		// The count badge is set only when the post carries an image array.
		if (liveStorypostMultiImg.getContent().getImages() != null) {

			holder.imgCountTextView.setText("" + liveStorypostMultiImg.getContent().getImages().length);
			holder.imgCountTextView.setVisibility(View.VISIBLE);

		}

		// A null caption hides the text view rather than leaving an empty gap.
		if (liveStorypostMultiImg.getContent().getCaption() != null) {
			holder.imageCaptionText.setVisibility(View.VISIBLE);
			holder.imageCaptionText.setText(liveStorypostMultiImg.getContent().getCaption());
		} else {
			holder.imageCaptionText.setVisibility(View.GONE);
		}

		holder.imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Taps are ignored while a YouTube video is playing in the hosting activity.
				if (activity instanceof BaseYoutubeVideoActivity && activity.isYoutubePlaying()) {
					return;
				}
				// show full screen image here
				if (activity instanceof BaseImageActivity) {
					List<Photo> photos = new ArrayList<Photo>();
					photos.addAll(Arrays.asList(liveStorypostMultiImg.getContent().getImages()));
					// The gallery always opens at the first image.
					activity.showImageInFullscreen(photos, 0, new AnalyticInfo("", "/Image/"));
				}
			}
		});

		if (liveStorypostMultiImg.isSinglePostElement()) {
			holder.parent.setBackgroundColor(activity.getResources().getColor(R.color.single_post_bg));
		} else {
			holder.parent.setBackgroundColor(activity.getResources().getColor(R.color.live_story_highlights_background_color));
		}
	}



}
