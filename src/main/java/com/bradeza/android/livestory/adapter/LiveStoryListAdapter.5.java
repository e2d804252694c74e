package com.bradeza.android.livestory.adapter;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.fennelin.bradeza.R;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.bradeza.android.activity.BaseActivity;
import com.bradeza.android.activity.BaseYoutubeVideoActivity;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.casting.CastUtils;
import com.bradeza.android.dto.LiveStoryPost;
import com.bradeza.android.dto.v2.Photo;
import com.bradeza.android.fragment.scrollable.VideoDto;
import com.bradeza.android.livestory.LiveStoryElement;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ArticleUtils;
import com.bradeza.android.util.ConnectivityUtil;
import com.bradeza.android.util.ImageUtils;
import com.bradeza.android.util.UrlUtil;
import com.bradeza.android.view.OneClickListener;

import java.util.ArrayList;
import java.util.List;

/*
 * Binds live story elements (videos, blog posts, images, headers, footers and
 * summaries) to their view holders and sets up their click handling.
 */
public class LiveStoryListAdapter extends RecyclerView.Adapter<LiveStoryElementViewHolder> implements VideoPlayerEvents.OnPlayListener {
    /**
     * Display width that image heights are scaled from. While it is 0, every bound image gets a
     * height of 0.
     */
    int imageWidthImgGallery = 0;

    int vspace = 0;
    private HomePageActivity activity;

    /**
     * Binds a post's video thumbnail. A tap checks connectivity first, then hands the video to a
     * connecting or connected cast session, and only without casting plays it in the app.
     */
    private void bindBlogPostVideoForLiveStoryPost(final LiveStoryElement<LiveStoryPost> liveStoryHeaderElementBlogVid, LiveStoryVideoThumbnailHolder videoThumbnailHolder) {
        ImageUtils.loadImage(UrlUtil.getMainImageUrl(liveStoryHeaderElementBlogVid.getContent(), AppConstants.ImageSizeType.TOP, activity), videoThumbnailHolder.storyThumbnail);

        String runTime = liveStoryHeaderElementBlogVid.getContent().getMediaAsset().getRunTime();

        // Drop the hours part when the run time is under one hour
        if (runTime != null) {
            // Run time is expected as "HH:MM:SS" of at least 8 characters; a shorter string makes
            // substring throw. For example, "00:04:35" shows as "04:35" and "01:02:03" shows in
            // full.
            if (runTime.substring(0, 2).equals("00")) {
                videoThumbnailHolder.mediaTypeIconLabel.setText(runTime.substring(3, 8));
            } else if (!runTime.substring(0, 2).equals("00")) {
                videoThumbnailHolder.mediaTypeIconLabel.setText(runTime.substring(0, 8));
            }
        }

        videoThumbnailHolder.storyThumbnail.setOnClickListener(new OneClickListener() {
            @Override
            public void onOneClick(View v) {
                if (!ConnectivityUtil.isConnectionAvailable(activity)) {
                    AppUtils.showConnectionErrorMessage(activity);
                } else {
                    // While a cast session is still connecting, only the casting dialog is shown,
                    // so the video is never queued on a half-open session.
                    if (CastUtils.isCastSessionConnecting(activity)) {
                        CastUtils.showCastingDialog(activity);
                    } else if (CastUtils.isCastSessionConnected(activity)) {
                        final VideoDto videoDto = getVideoDtoForVideo(liveStoryHeaderElementBlogVid.getContent().getMediaAsset().getNonUrnId(),
                                UrlUtil.getPlayVideoUrl(liveStoryHeaderElementBlogVid.getContent().getMediaAsset()),
                                liveStoryHeaderElementBlogVid.getContent().getHeadline(),
                                UrlUtil.getMainImageUrl(liveStoryHeaderElementBlogVid.getContent(), AppConstants.ImageSizeType.TOP, activity));

                        // If this video is already on the cast device, only an informational alert
                        // is shown and its button does nothing.
                        if (CastUtils.isCurrentPlayingContent(videoDto.getVideoId(), activity)) {
                            String title = activity.getString(R.string.currently_playing) + " " + videoDto.getHeadline();
                            AppUtils.showAlertDialogWithMessage(activity, title, "", new OneClickListener() {
                                @Override
                                public void onOneClick(View v) {
                                }
                            });
                        } else {
                            // "Play now" is offered only when the video is not already queued and
                            // the device is not playing a live stream. Add-to-queue stays
                            // available either way.
                            boolean playNowDisabled = CastUtils.checkQueueForContentId(videoDto.getVideoId(), activity) || CastUtils.isLiveStream(activity);
                            CastUtils.showAddToQueueDialog(activity, !playNowDisabled, new OneClickListener() {
                                @Override
                                public void onOneClick(View v) {
                                    // Starting playback replaces the cast queue from position 0.0.
                                    // The activity keeps this video as the current one and its
                                    // next-up list is emptied.
                                    CastUtils.loadMediaItemAsQueue(videoDto, activity, true, 0.0, false);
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
                        // Without a cast session the video plays in the app, using the play URL,
                        // the JW Player media id and the non-URN id of the same media asset.
                        playVideo(UrlUtil.getPlayVideoUrl(liveStoryHeaderElementBlogVid.getContent().getMediaAsset()), liveStoryHeaderElementBlogVid.getContent().getMediaAsset().getJwPlayerMediaId(), liveStoryHeaderElementBlogVid.getContent().getMediaAsset().getNonUrnId(), liveStoryHeaderElementBlogVid.getContent().getMediaAsset());
                    }


                }
            }
        });

        // Blog-post videos never show a caption row.
        videoThumbnailHolder.captionLayout.setVisibility(View.GONE);

        // Single-post elements get their own background; every other element uses the highlights
        // background. The other binders follow the same rule.
        if (liveStoryHeaderElementBlogVid.isSinglePostElement()) {
            videoThumbnailHolder.parent.setBackgroundColor(activity.getResources().getColor(R.color.single_post_bg));
        } else {
            videoThumbnailHolder.parent.setBackgroundColor(activity.getResources().getColor(R.color.live_story_highlights_background_color));
        }

    }

    private void bindBlogPostImage(final LiveStoryElement<Photo> storyElement, LiveStoryImgViewHolder liveStoryImgViewHolder) {
        // Height-to-width ratio of the photo. It stays 0 when either dimension is 0, which
        // collapses the image to no height.
        float aspectRatio = 0;
        if (storyElement.getContent() != null && storyElement.getContent().getHeight() != 0 && storyElement.getContent().getWidth() != 0) {
            aspectRatio = storyElement.getContent().getHeight() / (float) storyElement.getContent().getWidth();
        }
        aspectRatio = AppUtils.roundAspectRatio(aspectRatio, 2);

        // Ratios above 1 are capped, so tall images show no taller than they are wide. For
        // example, 800x1200 gives 1.5, capped to 1, and requests 800x800.
        if (aspectRatio > 1) {
            aspectRatio = 1;
        }

        // The server image is requested 800 wide with the matching height. For example, a 1600x900
        // photo gives about 0.56, which requests roughly 800x448.
        int requestedWidth = 800;
        int requestedHeight = (int) (requestedWidth * aspectRatio);

        liveStoryImgViewHolder.liveStoryThumbnail.getLayoutParams().height = (int) (imageWidthImgGallery * aspectRatio);

        ImageUtils.loadImageNoPlaceHolder(UrlUtil.getMainImageUrl(storyElement.getContent().getImageUrl(), new int[]{requestedWidth, requestedHeight}, true), liveStoryImgViewHolder.liveStoryThumbnail);


        liveStoryImgViewHolder.imageCaptionText.setText(storyElement.getContent().getCaption());


        liveStoryImgViewHolder.captionLayout.setVisibility(View.GONE);

        if (storyElement.isSinglePostElement()) {
            liveStoryImgViewHolder.parent.setBackgroundColor(activity.getResources().getColor(R.color.single_post_bg));
        } else {
            liveStoryImgViewHolder.parent.setBackgroundColor(activity.getResources().getColor(R.color.live_story_highlights_background_color));
        }
    }

    private void bindPostFooter(final LiveStoryElement<LiveStoryPost> storyElement, LiveStoryPostFooterViewHolder footerViewHolder) {
        // Both branches hide the save button, so it is never shown.
        if (storyElement.getContent() == null || !AppConstants.supportedSaveAblePosts.contains(storyElement.getContent().getType().toLowerCase())) {
            footerViewHolder.favBtn.setVisibility(View.GONE);
        } else {
            footerViewHolder.favBtn.setVisibility(View.GONE);
        }

        footerViewHolder.shareBtn.setOnClickListener(new OneClickListener() {
            @Override
            public void onOneClick(View v) {
                BaseActivity.share(storyElement.getContent().getHeadline(), storyElement.getContent().getShareUrl(), "", "", "", "", activity, activity.getFirebaseAnalytics());
            }
        });


        // A single post shows no footer row. In the list, the footer is shown with the share
        // button and date.
        if (storyElement.isSinglePostElement()) {
            footerViewHolder.parent.setBackgroundColor(activity.getResources().getColor(R.color.single_post_bg));
            footerViewHolder.footer.setVisibility(View.GONE);
        } else {
            footerViewHolder.parent.setBackgroundColor(activity.getResources().getColor(R.color.live_story_highlights_background_color));
            footerViewHolder.footer.setVisibility(View.VISIBLE);
        }

        AppUtils.displayDate(storyElement.getContent(), footerViewHolder.timeText);
    }

    private void bindPostImage(final LiveStoryElement<Photo> storyElement, LiveStoryImgViewHolder liveStoryImgViewHolder, boolean showInFullScreen) {
        float aspectRatio = 0;
        if (storyElement.getContent() != null && storyElement.getContent().getHeight() != 0 && storyElement.getContent().getWidth() != 0) {
            aspectRatio = storyElement.getContent().getHeight() / (float) storyElement.getContent().getWidth();
        }
        aspectRatio = AppUtils.roundAspectRatio(aspectRatio, 2);

        if (aspectRatio > 1) {
            aspectRatio = 1;
        }

        int requestedWidth = 800;
        int requestedHeight = (int) (requestedWidth * aspectRatio);

        liveStoryImgViewHolder.liveStoryThumbnail.getLayoutParams().height = (int) (imageWidthImgGallery * aspectRatio);
        ImageUtils.loadImageNoPlaceHolder(UrlUtil.getMainImageUrl(storyElement.getContent().getImageUrl(), new int[]{requestedWidth, requestedHeight}, true), liveStoryImgViewHolder.liveStoryThumbnail);
        liveStoryImgViewHolder.captionLayout.setVisibility(View.VISIBLE);

        liveStoryImgViewHolder.imageCaptionText.setText(storyElement.getContent().getCaption());

        // Holders are recycled, so any listener from an earlier full-screen binding is cleared
        // first. Setting a new listener below makes the view clickable again.
        liveStoryImgViewHolder.liveStoryThumbnail.setOnClickListener(null);
        liveStoryImgViewHolder.liveStoryThumbnail.setClickable(false);

        if (showInFullScreen) {
            liveStoryImgViewHolder.liveStoryThumbnail.setOnClickListener(new OneClickListener() {
                @Override
                public void onOneClick(View v) {
                    // While a YouTube video is playing, taps on the image are ignored.
                    if (activity instanceof BaseYoutubeVideoActivity) {
                        if (activity.isYoutubePlaying()) {
                            return;
                        }
                    }
                    // The gallery receives just this one photo and opens at index 0.
                    List<Photo> imageList = new ArrayList<>(1);
                    imageList.add(storyElement.getContent());
                    activity.showImageInFullscreen(imageList, 0, null);
                }
            });
        }


        if (storyElement.isSinglePostElement()) {
            liveStoryImgViewHolder.parent.setBackgroundColor(activity.getResources().getColor(R.color.single_post_bg));
        } else {
            liveStoryImgViewHolder.parent.setBackgroundColor(activity.getResources().getColor(R.color.live_story_highlights_background_color));
        }
    }

    private void bindPostHeader(final LiveStoryElement<LiveStoryPost> storyElement, LiveStoryPostHeaderViewHolder headerViewHolder) {
        headerViewHolder.headlineText.setText(storyElement.getContent().getHeadline());
        // Only blog headers get a tap listener here, and it opens the story page under "/article/"
        // plus the content id.
        if (!storyElement.getContent().getType().equalsIgnoreCase("article") && storyElement.getContent().getType().equalsIgnoreCase("blog")) {
            headerViewHolder.itemView.setOnClickListener(new OneClickListener() {
                @Override
                public void onOneClick(View v) {
                    // Stops the live-events player before leaving, so it does not keep playing
                    // behind the opened story.
                    stopLiveEventsPlayer();
                    activity.showStoryPage("/article/" + storyElement.getContent().getContentId());
                }
            });
        }

        // A single post gets top padding from the vspace dimension. In the list, top padding and
        // top margin are reset to 0, because a recycled holder may carry the single-post spacing.
        if (storyElement.getContent().isSinglePost()) {
            headerViewHolder.parent.setBackgroundColor(activity.getResources().getColor(R.color.single_post_bg));
            if (headerViewHolder.parent.getLayoutParams() != null) {
                int topPadding = (int) activity.getResources().getDimension(R.dimen.vspace);
                headerViewHolder.parent.setPadding(headerViewHolder.parent.getPaddingLeft(), topPadding, headerViewHolder.parent.getPaddingRight(), headerViewHolder.parent.getPaddingBottom());
            }
        } else {
            headerViewHolder.parent.setPadding(headerViewHolder.parent.getPaddingLeft(), 0, headerViewHolder.parent.getPaddingRight(), headerViewHolder.parent.getPaddingBottom());
            headerViewHolder.parent.setBackgroundColor(activity.getResources().getColor(R.color.live_story_highlights_background_color));

            // The parent may sit in a LinearLayout or directly in the RecyclerView, and the top
            // margin is cleared for either kind of layout params.
            if (headerViewHolder.parent.getLayoutParams() != null && headerViewHolder.parent.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headerViewHolder.parent.getLayoutParams();
                layoutParams.topMargin = 0;
            } else if (headerViewHolder.parent.getLayoutParams() != null && headerViewHolder.parent.getLayoutParams() instanceof RecyclerView.LayoutParams) {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) headerViewHolder.parent.getLayoutParams();
                layoutParams.topMargin = 0;
            }
        }

        headerViewHolder.titleText.setVisibility(View.GONE);


        // A non-empty author string takes precedence over the blogger. A blogger is shown as first
        // name, a space, and last name, with their designation.
        if (storyElement.getContent().getAuthor() != null && !storyElement.getContent().getAuthor().equalsIgnoreCase("")) {
            headerViewHolder.authorText.setVisibility(View.VISIBLE);
            headerViewHolder.authorText.setText(storyElement.getContent().getAuthor());
        } else if (storyElement.getContent().getBlogger() != null) {
            headerViewHolder.authorText.setVisibility(View.VISIBLE);
            headerViewHolder.authorText.setText(storyElement.getContent().getBlogger().getFirstName() + " " + storyElement.getContent().getBlogger().getLastName());
            headerViewHolder.bloggerDesignationName.setText(storyElement.getContent().getBlogger().getDesignation());
            headerViewHolder.bloggerPicture.setVisibility(View.VISIBLE);
            ImageUtils.loadImage(UrlUtil.getMainImageUrl(storyElement.getContent().getBlogger().getProfileImageName(), AppConstants.ImageSizeType.SPLIT, activity), headerViewHolder.bloggerPicture);

        } else {
            headerViewHolder.authorText.setVisibility(View.GONE);
        }
        // Whatever was set above, the blogger picture ends up visible only for blog posts.
        headerViewHolder.bloggerPicture.setVisibility(View.GONE);

        if (storyElement.getContent().getType().equalsIgnoreCase("article")) {
            headerViewHolder.bloggerPicture.setVisibility(View.GONE);
        } else if (storyElement.getContent().getType().equalsIgnoreCase("blog")) {
            headerViewHolder.bloggerPicture.setVisibility(View.VISIBLE);
        }
        // The author row is hidden when both the picture and the name are hidden.
        if (headerViewHolder.bloggerPicture.getVisibility() == View.GONE && headerViewHolder.authorText.getVisibility() == View.GONE) {

            headerViewHolder.authorLayout.setVisibility(View.GONE);
        } else {

            headerViewHolder.authorLayout.setVisibility(View.VISIBLE);

        }
        // Only blog posts ever keep the author row visible.
        if (!storyElement.getContent().getType().equalsIgnoreCase("blog")) {
            if (headerViewHolder.authorLayout.getVisibility() == View.VISIBLE) {
                headerViewHolder.authorLayout.setVisibility(View.GONE);
            }
        }

        // Breaking and exclusive labels are never shown together; breaking wins.
        if (storyElement.getContent().isBreaking()) {
            headerViewHolder.breakingText.setVisibility(View.VISIBLE);
            headerViewHolder.exclusiveText.setVisibility(View.GONE);
        } else {
            headerViewHolder.breakingText.setVisibility(View.GONE);
            if (storyElement.getContent().isExclusive()) {
                headerViewHolder.exclusiveText.setVisibility(View.VISIBLE);
                String exclusiveText = storyElement.getContent().getExclusiveText();
                headerViewHolder.exclusiveText.setText(exclusiveText);
            } else {
                headerViewHolder.exclusiveText.setVisibility(View.GONE);
            }


        }
    }

    public void bindPostSummary(LiveStoryElement<LiveStoryPost> storyElement, LiveStoryPostSummaryViewHolder summaryViewHolder) {
        // A null or empty summary hides the summary text.
        if (storyElement.getContent().getSummary() != null && !storyElement.getContent().getSummary().equalsIgnoreCase("")) {
            summaryViewHolder.summaryText.setText(storyElement.getContent().getSummary());

            summaryViewHolder.itemView.setClickable(true);
            summaryViewHolder.itemView.setFocusable(true);
            // Articles get the read-more text appended but no tap listener is set here.
            if (storyElement.getContent().getType().equalsIgnoreCase("article")) {

                String summary = storyElement.getContent().getSummary() + " " + activity.getResources().getString(R.string.read_more_underlined);
                SpannableString spannableStringBuilder = new SpannableString(summary);

                // Colors the last 12 characters, meant to cover the appended read-more text. The
                // combined text must be at least 12 characters long, or setSpan throws.
                spannableStringBuilder.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.hyper_link_color)), spannableStringBuilder.length() - 12, spannableStringBuilder.length(), 0);
                summaryViewHolder.summaryText.setText(spannableStringBuilder);

            } else if (storyElement.getContent().getType().equalsIgnoreCase("blog")) {

                String summary = storyElement.getContent().getSummary() + " " + activity.getResources().getString(R.string.read_more_underlined);
                SpannableString spannableStringBuilder = new SpannableString(summary);

                spannableStringBuilder.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.hyper_link_color)), spannableStringBuilder.length() - 12, spannableStringBuilder.length(), 0);
                summaryViewHolder.summaryText.setText(spannableStringBuilder);
                summaryViewHolder.itemView.setOnClickListener(new OneClickListener() {
                    @Override
                    public void onOneClick(View v) {
                        stopLiveEventsPlayer();
                        // A tap on a blog summary opens "/blog/" plus the content id, after
                        // stopping the live-events player.
                        activity.showStoryPage("/blog/" + storyElement.getContent().getContentId());
                    }
                });
            } else {

                // For other post types, links inside the summary are made tappable instead of
                // appending read-more text.
                ArticleUtils.clickifyTextViewLiveStory(summaryViewHolder.summaryText, storyElement.getContent().getSummary(), activity);
            }
        } else {
            summaryViewHolder.summaryText.setVisibility(View.GONE);
        }

        if (storyElement.isSinglePostElement()) {
            summaryViewHolder.parent.setBackgroundColor(activity.getResources().getColor(R.color.single_post_bg));
        } else {
            summaryViewHolder.parent.setBackgroundColor(activity.getResources().getColor(R.color.live_story_highlights_background_color));
        }
    }
}
