/*
 * Shows one program episode: its thumbnail, headline, summary, publish date and run time, plus up
 * to five related episodes from the same section's episode feed. The ContentFullTeaser passed to
 * create is the source of the data, and the fields copied from it survive recreation through
 * onSaveInstanceState and onCreateView. onCreateView binds the views, wires the thumbnail to
 * playVideo and requests the related feed, and onResume then computes the image URL and fills the
 * views through updateView. Playback is handed to the hosting activity after any radio stream is
 * stopped, and each play records the content id in a comma-delimited watched list in shared
 * preferences. The class also backs favorites, keyed by the numeric non-URN id, and sharing,
 * through the savable and sharing interfaces.
 */
package com.bradeza.android.fragment;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.youtube.player.YouTubePlayer;
import com.fennelin.bradeza.R;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.dto.NotificationData;
import com.bradeza.android.dto.SearchStoryResponse;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.dto.v2.MostPopularContainer;
import com.bradeza.android.dto.v2.ProgramEpisodeContainer;
import com.bradeza.android.manager.DataManager;
import com.bradeza.android.manager.FavoritesDataManager;
import com.bradeza.android.service.RadioStreamingService;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ConnectivityUtil;
import com.bradeza.android.util.FirebaseAnalyticsUtils;
import com.bradeza.android.util.ImageUtils;
import com.bradeza.android.util.ParselyHelper;
import com.bradeza.android.util.UrlUtil;
import com.bradeza.android.view.OneClickListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

/**
 * A page in the home activity's story pager that favorites and share actions can query for ids,
 * titles and URLs.
 */
public class EpisodePageFragmentV2 extends StoryPageFragment implements BaseSavableFragment, BaseSharingFragment {

    /**
     * The runtime simple class name, used as the log tag, so subclasses log under their own name.
     */
    private final String TAG = getClass().getSimpleName();

    //This is the story object being passed to the fragment
    ContentFullTeaser story;

    /**
     * Set only while an embedded player is live; releaseVideoPlayer nulls it, and onPause and
     * exitFullscreen do nothing while it is null.
     */
    private YouTubePlayer mYoutubePlayer;
    /**
     * Publish time shown on the page: the story's ready date when it has one, else its plain date.
     */
    private Date date;
    private String headline;
    private String imageUrl;
    private String videoUrl;
    private String videoId;
    private String duration;

    private Integer programId;
    private String mProgramDisplayName;
    private NotificationData notificationData;

    private int mPosition;

    private TextView mBodyTextView;
    private ImageView mVideoImg;
    private ImageView mplayButton;
    private TextView mSummaryTextView;
    private TextView mAbuDhabiText;
    private View mYoutubePlayerView;
    private TextView episodeDurationText;

    private TextView mPublishDateTextView_p1;
    private TextView mPublishDateTextView_p2;
    LayoutInflater layoutInflater;

    /**
     * Last playback time in milliseconds, captured when the player is released. A value above zero
     * survives recreation, hides the play button in onCreateView and lets onPause release an idle
     * player.
     */
    private int mYoutubePlayerPosition;

    /**
     * Cast in onAttach, so the host must be a HomePageActivity.
     */
    private HomePageActivity mActivity;
    private String shareURL;
    /**
     * Bundle keys for the fields written in onSaveInstanceState and read back in onCreateView; the
     * two key sets must match or restored values come back null or zero.
     */
    private static final String SAVED_HEADLINE_KEY = "saved_headline_key";
    private static final String SAVED_IMAGEURL_KEY = "saved_imageUrl_key";
    private static final String SAVED_VIDEOURL_KEY = "saved_videoUrl_key";
    private static final String SAVED_VIDEO_ID_KEY = "saved_videoId_key";
    private static final String SAVED_DURATION_KEY = "saved_duration_key";
    private static final String SAVED_DESCRIPTION_KEY = "saved_description_key";
    private static final String SAVED_DATE_KEY = "saved_date_key";
    private static final String SAVED_YOUTUBE_PLAYLIST_KEY = "saved_youtubePlaylistId_key";
    private static final String SAVED_EPISODE_POSITION = "saved_episode_postion";
    private static final String SAVED_PLAYER_POSITION = "saved_player_position";
    private static final String SAVED_EPISODE_PLAYLIST_STATE = "saved_episode_playlist";
    private static final String SAVED_VIDEO_PLAYLIST_STATE = "saved_video_playlist";


    /**
     * Both flags are saved and restored with the instance state; playVideo(String) clears them
     * through removePlaylistVideos whenever either is set.
     */
    private Boolean isEpisodePlaylistVisible = false;
    private Boolean isVideoPlaylistVisible = false;



    /**
     * Cleared by exitFullscreen, and only when a player exists.
     */
    private boolean mFullScreen = false;
    private boolean mShowOnFullScreenExit = false;

    /**
     * Sets the story and pager position directly on the new instance instead of passing them as
     * arguments. On recreation only the fields saved in onSaveInstanceState come back, and story
     * stays null until it is set again.
     */
    public static EpisodePageFragmentV2 create(ContentFullTeaser story, int position) {
        EpisodePageFragmentV2 fragment = new EpisodePageFragmentV2();
        fragment.story = story;
        fragment.mPosition = position;

        return fragment;
    }


    /**
     * Copies the display fields out of story; the text views fill only after this or setHeadline
     * has given headline a value, because updateView checks it first.
     */
    public void populateFieldsFromStory(){
        this.duration = story.getRunTime();
        // Takes only the first entry of the video URL array, so the story must carry at least one.
        this.videoUrl = story.getVideoUrl()[0].getUrl();
        this.programId = story.getProgramId();
        this.mProgramDisplayName = story.getProgramDisplayName();
        // Prefers the ready date so the page shows when the episode became available, falling back
        // to the content date.
        if (story.getReadyDate() != null) {
            this.date = story.getReadyDate();
        } else {
            this.date = story.getDate();
        }
        this.headline = story.getHeadline();
        this.shareURL = story.getShareUrl();
    }


    /**
     * onAttach has already run by now, so mActivity is ready for the width calculation and the
     * click handler.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layoutInflater = inflater;
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_episode, container, false);
        // Locks the activity to portrait while the episode page is showing.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // On recreation the saved copies replace whatever the fields held; story itself is not in
        // the bundle.
        if (savedInstanceState != null) {
            headline = savedInstanceState.getString(SAVED_HEADLINE_KEY);
            imageUrl = savedInstanceState.getString(SAVED_IMAGEURL_KEY);
            videoUrl = savedInstanceState.getString(SAVED_VIDEOURL_KEY);
            videoId = savedInstanceState.getString(SAVED_VIDEO_ID_KEY);
            duration = savedInstanceState.getString(SAVED_DURATION_KEY);
            date = (Date) savedInstanceState.getSerializable(SAVED_DATE_KEY);
            mPosition = savedInstanceState.getInt(SAVED_EPISODE_POSITION);
            mYoutubePlayerPosition = savedInstanceState.getInt(SAVED_PLAYER_POSITION);
            isEpisodePlaylistVisible = savedInstanceState.getBoolean(SAVED_EPISODE_PLAYLIST_STATE);
            isVideoPlaylistVisible = savedInstanceState.getBoolean(SAVED_VIDEO_PLAYLIST_STATE);
        }


        mAbuDhabiText = (TextView) rootView.findViewById(R.id.abudhabi_text);

        mYoutubePlayerView = rootView.findViewById(R.id.fragment_youtube_player);
        // Kept invisible but laid out, so it holds its place until a player is shown in it.
        mYoutubePlayerView.setVisibility(View.INVISIBLE);

        episodeDurationText = (TextView) rootView.findViewById(R.id.vid_duration_label);
        mVideoImg = (ImageView) rootView.findViewById(R.id.top_video_thumbnail);
        mplayButton = (ImageView) rootView.findViewById(R.id.play_button);
        // A restored position means playback had started before recreation, so the play overlay
        // stays hidden.
        if (mYoutubePlayerPosition > 0) {
            mplayButton.setVisibility(View.INVISIBLE);
        }
        // Width is the screen minus both side margins. For a 1080 px screen and a 16 px margin
        // that is 1080 - 32 = 1048 px, and the next line makes the height 1048 * 0.5625 = 589 px
        // after truncation.
        mVideoImg.getLayoutParams().width = AppUtils.getScreenWidth(mActivity) - (int) (getResources().getDimension(R.dimen.default_side_margin) * 2);
        // 16:9 thumbnail
        mVideoImg.getLayoutParams().height = (int) (mVideoImg.getLayoutParams().width * 0.5625F);
        // The player area gets the thumbnail's exact size, so swapping one for the other does not
        // shift the layout.
        mYoutubePlayerView.getLayoutParams().width = mVideoImg.getLayoutParams().width;
        mYoutubePlayerView.getLayoutParams().height = mVideoImg.getLayoutParams().height;
        mVideoImg.setBackgroundResource(R.drawable.default_image_large);
        mSummaryTextView = (TextView) rootView.findViewById(R.id.messag_text_view);
        mBodyTextView = (TextView) rootView.findViewById(R.id.body_text_view);
        mPublishDateTextView_p1 = (TextView) rootView.findViewById(R.id.publish_date_text_view_p1);
        mPublishDateTextView_p2 = (TextView) rootView.findViewById(R.id.publish_date_text_view_p2);
        // The tag includes the pager position, so position 3 gives "section_list3", which lets the
        // page's root view be looked up by position.
        rootView.setTag("section_list" + mPosition);

        // A tap plays only when both a video URL and a story are present, and it checks
        // connectivity first so an offline tap shows the connection error instead.
        mVideoImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG, "VideoImageClick");
                if (videoUrl != null && story != null) {
                    if (ConnectivityUtil.isConnectionAvailable(mActivity)) {
                      playVideo(EpisodePageFragmentV2.this.videoUrl, story.getJwPlayerMediaId(), story.getNonUrnId(), story.getRunTime());
                    } else {
                        AppUtils.showConnectionErrorMessage(mActivity);
                    }
                }
            }
        });

        // Fetch the related episodes
        initRelatedEpisodes(rootView);
        // Requests the first page of the section's episodes with skip 0; the result fills the
        // related list asynchronously.
        fetchEpisodes(false, 0);


        // Logs only for a visible page created fresh, so recreation after a configuration change
        // does not count a second view.
        if (getUserVisibleHint() && savedInstanceState == null) {
            logPageView();
        }

        return rootView;
    }

    /**
     * The image URL is derived from story on every resume, replacing any restored value, and the
     * views are then refreshed.
     */
    @Override
    public void onResume() {
        super.onResume();
        //Setting the imgurl here
        imageUrl =  UrlUtil.getMainImageUrl(story, AppConstants.ImageSizeType.TOP, getActivity());
        updateView();
    }

    /**
     * Hides the activity's two overlay containers each time this page comes forward; onDestroy
     * shows them again.
     */
    @Override
    public void fragmentResumed() {
        super.fragmentResumed();
        hideOverlappingFragments();
    }

    /**
     * Releases the player only when it exists, has a saved position and is not playing, so a video
     * that is still running keeps going through the pause.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mYoutubePlayer != null && mYoutubePlayerPosition > 0 && !mYoutubePlayer.isPlaying()) {
            releaseVideoPlayer();
        }
    }

    /**
     * Makes the two activity containers visible again, undoing hideOverlappingFragments when the
     * page goes away.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        getBaseActivity().findViewById(R.id.images_fragment_container).setVisibility(View.VISIBLE);
        getBaseActivity().findViewById(R.id.fragment_container).setVisibility(View.VISIBLE);
    }

    private void updatePlaylistStates() {
        if (!isVideoPlaylistVisible) {
            if (isEpisodePlaylistVisible) {
            }
        }
    }


    /**
     * Text, date and thumbnail are filled only when headline, story and summary are all non-null;
     * the run-time label is checked on its own, so it can be set even when the rest is skipped.
     */
    public void updateView() {

        if (headline != null && story != null && story.getSummary() != null) {
            Log.e(TAG, "Updating View " + videoUrl);

            //Populate Video thumbnail
            if (!getBaseActivity().isDestroyed()) {
                // Skips the image load once the activity is destroyed, since the load targets a
                // view in that activity.
                ImageUtils.loadImage(imageUrl, mVideoImg);
            }
            // Shows the play overlay again, also after releaseVideoPlayer calls back into this
            // method.
            mplayButton.setVisibility(View.VISIBLE);

            //Populate headline
            mSummaryTextView.setText(headline);
            //Populate description
            mBodyTextView.setText(story.getSummary());

            // Populate publish date
            AppUtils.displayRelativeDate(date, mPublishDateTextView_p1, mPublishDateTextView_p2, mAbuDhabiText);
        }
        // Populate the episode duration
        if (story != null && story.getRunTime() != null)
            episodeDurationText.setText(AppUtils.getVideoRunTime(story.getRunTime().substring(0,9)));

    }

    /**
     * Builds a Volley error handler that shows the episode-load network error and logs the message
     * given by the caller.
     */
    private Response.ErrorListener createRequestErrorListener(final String message) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ConnectivityUtil.showNetworkError(mActivity, ConnectivityUtil.CONNECTION_ERROR_TYPE.EPISODE_LOAD, false);
                Log.e(TAG, message);
            }
        };
    }


    /**
     * Runs before onCreateView, so every later callback can use mActivity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = (HomePageActivity) activity;
    }


    /**
     * Clears both playlist flags, hides the overlay containers and hides the play button, so the
     * page is clear for the video the activity is about to show.
     */
    private void removePlaylistVideos() {
        isVideoPlaylistVisible = isEpisodePlaylistVisible = false;
        hideOverlappingFragments();
        mplayButton.setVisibility(View.INVISIBLE);
    }

    private void hideOverlappingFragments() {
        getBaseActivity().findViewById(R.id.images_fragment_container).setVisibility(View.GONE);
        getBaseActivity().findViewById(R.id.fragment_container).setVisibility(View.GONE);
    }



    /**
     * Plays a YouTube id through the activity: any running radio is stopped and its button hidden
     * first, so the two never play together.
     */
    public void playVideo(String youtubeId) {

        updatePlaylistStates();

        if (RadioStreamingService.instance != null) {
            AppUtils.stopRadioServiceForcefully(mActivity.getApplicationContext());
            mActivity.hideRadioButton();
        }

        // The overlay cleanup runs only when a playlist flag is set.
        if (isVideoPlaylistVisible || isEpisodePlaylistVisible) {
            removePlaylistVideos();
        }
        getBaseActivity().playYoutubeVideo(youtubeId, false);
    }


    /**
     * Saves the fields that onCreateView restores. The story object is not saved, so code after
     * recreation that needs it depends on it being set again.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString(SAVED_HEADLINE_KEY, headline);
        outState.putString(SAVED_DURATION_KEY, duration);
        outState.putString(SAVED_VIDEO_ID_KEY, videoId);
        outState.putSerializable(SAVED_DATE_KEY, date);
        outState.putString(SAVED_IMAGEURL_KEY, imageUrl);
        outState.putString(SAVED_VIDEOURL_KEY, videoUrl);
        outState.putInt(SAVED_EPISODE_POSITION, mPosition);
        outState.putInt(SAVED_PLAYER_POSITION, mYoutubePlayerPosition);
        outState.putBoolean(SAVED_EPISODE_PLAYLIST_STATE, isEpisodePlaylistVisible);
        outState.putBoolean(SAVED_VIDEO_PLAYLIST_STATE, isVideoPlaylistVisible);
    }


    /**
     * Keeps the last position when it is above zero, so a player that never advanced does not wipe
     * an earlier position. Then it frees and nulls the player and refreshes the views to bring the
     * thumbnail and play button back.
     */
    public void releaseVideoPlayer() {
        try {
            if (mYoutubePlayer != null) {
                mYoutubePlayerView.setVisibility(View.INVISIBLE);
                if (mYoutubePlayer.getCurrentTimeMillis() > 0) {
                    mYoutubePlayerPosition = mYoutubePlayer.getCurrentTimeMillis();
                }
                mYoutubePlayer.release();
                mYoutubePlayer = null;
            }
        } catch (IllegalStateException e) {
            Log.e(TAG, "Player already has been released");
        }
        updateView();
    }

    public void exitFullscreen() {
        if (mYoutubePlayer != null) {
            mYoutubePlayer.setFullscreen(false);
            mFullScreen = false;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    //Sharing stuff:

    @Override
    public String getPageUrl() {
        // Gives "/episode/" plus the video id, or an empty string when no id is set.
        return videoId ==  null ? "" : "/episode/" + videoId;
    }


    public void setNotificationData(NotificationData notificationData) {
        this.notificationData = notificationData;
    }


    /**
     * Prefers the story's own share URL. Otherwise it appends the path segments "program", the
     * section URL with slashes stripped, and "id-suffix" to a fixed base; section "/news/", id
     * "42" and suffix "my-show" give the path program/news/42-my-show.
     */
    @Override
    public String getShareUrl() {
        if (shareURL != null && !(shareURL.equalsIgnoreCase(""))){
            return shareURL;
        }else{
            try {
                Uri aUri = Uri.parse("https://www.newsportal.example");
                Uri.Builder b = aUri.buildUpon();

                b.appendPath("program");
                b.appendPath(story.getSectionUrl().replace("/", ""));
                String storyid = story.getId();
                b.appendPath(storyid + "-" + story.getUrlFriendlySuffix());

                return b.build().toString();
            } catch (Exception e) {
                return "";
            }
        }

    }

    @Override
    public String getShareSubject() {
        return headline;

}

    @Override
    public String getShareSummary() {
        return story.getSummary();
    }

    @Override
    public String getPageId() {
        return videoId;
    }

    /**
     * Never returns null, so analytics bundles and titles always get a string.
     */
    @Override
    public String getPageTitle() {
        if (headline != null )
        {
            return headline;
        }else{
            return "";
        }
    }

    @Override
    public SearchStoryResponse getmStory() {
        return new SearchStoryResponse();
    }

    @Override
    public boolean isSavable() {
        return true;
    }

    /**
     * Favorites are keyed by the non-URN id parsed as a long, so that id must be numeric; the same
     * key is used when removing.
     */
    @Override
    public boolean isSaved() {

        FavoritesDataManager dataManager = FavoritesDataManager.getInstance(getBaseActivity().getSnaApplication().getDaoSession(), getBaseActivity());

        return dataManager.isContentAddedToFavorites(Long.parseLong(story.getNonUrnId()));
    }

    /**
     * Stores the whole story, then logs a save event with the program-episode content type; the
     * result is true whatever the manager does.
     */
    @Override
    public boolean saveToFavorites() {
        FavoritesDataManager dataManager = FavoritesDataManager.getInstance(getBaseActivity().getSnaApplication().getDaoSession(), getBaseActivity());
        dataManager.addContentToFavorites(story);
        FirebaseAnalyticsUtils.saveContentEvent(getBaseActivity().getFirebaseAnalytics(), story.getNonUrnId(), AppConstants.ContentType.PROGRAM_EPISODE.getName(), story.getHeadline());
        return true;
    }

    @Override
    public boolean removeFromFavorites() {
        FavoritesDataManager dataManager = FavoritesDataManager.getInstance(getBaseActivity().getSnaApplication().getDaoSession(), getBaseActivity());
        dataManager.removeContentFromFavorites(Long.parseLong(story.getNonUrnId()));
        return true;
    }

    @Override
    public boolean isSharable() {
        return true;
    }


    /**
     * Strips every slash from the section URL, so "/news/" becomes "news", before building the
     * feed URL; the negated forceLoad flag goes to the data manager as its last argument. Only a
     * response with at least one item reaches renderRelatedEpisodes, and errors are only logged,
     * so a failed fetch leaves the related area as the layout defines it.
     */
    private void fetchEpisodes(boolean forceLoad, int skip) {
        if (story != null) {
            String sectionUrl = story.getSectionUrl();
                sectionUrl = sectionUrl != null && !sectionUrl.equalsIgnoreCase("") ? sectionUrl.replace("/", "") : sectionUrl;
            final String url = UrlUtil.getProgramEpisodesUrlV2(sectionUrl, 6, skip, false);
            DataManager.getInstance(MostPopularContainer.class).getDataWithoutInProgressCheck(url, new DataManager.Listener<MostPopularContainer>() {
                @Override
                public void onResponse(MostPopularContainer stories, boolean retrievedFromCache) {
                    if (stories != null && stories.getContentItems() != null && !stories.getContentItems().isEmpty()) {
                        renderRelatedEpisodes(stories);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (error != null) {
                        Log.e("episodes", "error: " + error.getMessage());
                    }
                }
            }, !forceLoad);
        }
    }

    /**
     * relatedContainer is the visible block that gets shown or hidden, and relatedWrapper inside
     * it holds the inflated rows; both are set by initRelatedEpisodes before fetchEpisodes runs.
     */
    private ViewGroup relatedContainer;
    private ViewGroup relatedWrapper;




    private void initRelatedEpisodes(View view) {
        relatedContainer = (ViewGroup) view.findViewById(R.id.related_container);

        relatedWrapper = (ViewGroup) relatedContainer.findViewById(R.id.related_wrapper);
    }

    private DataManager.Listener<ProgramEpisodeContainer> createRelatedEpisodesSuccessListener() {
        return new DataManager.Listener<ProgramEpisodeContainer>() {
            @Override
            public void onResponse(ProgramEpisodeContainer response, boolean retrievedFromCache) {
            }
        };
    }

    private Response.ErrorListener createRelatedEpisodesErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        };
    }

    /**
     * Can run after the page is gone because the response is asynchronous, so it returns at once
     * when the activity is destroyed or the fragment is removing, detached or not added.
     */
    private void renderRelatedEpisodes(MostPopularContainer popularContainer) {
        if (getBaseActivity().isDestroyed() || isRemoving() || isDetached() || !isAdded()) {
            return;
        }

        // Clears earlier rows first, so rendering again replaces the list instead of appending to
        // it.
        relatedWrapper.removeAllViews();
        if (popularContainer == null || CollectionUtils.isEmpty(popularContainer.getContentItems())) {
            relatedContainer.setVisibility(View.GONE);
            return;
        }

        relatedContainer.setVisibility(View.VISIBLE);
        // Starts at -1 so the first kept item gets index 0, which is also its index in v2Stories
        // and the position given to showStoryPage.
        int itemIndex = -1;
        final int itemsCount = popularContainer.getContentItems().size();
        final List<ContentFullTeaser> v2Stories = new ArrayList(itemsCount);

        // The current episode is skipped before counting, so it never takes a slot. With six items
        // and the current one third, items 1, 2, 4, 5 and 6 take indices 0 to 4, and the five rows
        // shown are all other episodes.
        for (final ContentFullTeaser problemStory : popularContainer.getContentItems()) {
            //Don't include the item we're going to show, if it appears in the related items list
            if (problemStory.getId().equalsIgnoreCase(story.getId())) {
                continue;
            }

            // The check comes after the skip, so the loop stops at the sixth non-matching item and
            // at most five rows are added.
            if (++itemIndex >= 5) {
                break;
            }

            v2Stories.add(problemStory);
            // Copied into a final local so each row's click listener keeps its own index.
            final int position = itemIndex;
            View rootView = layoutInflater.inflate(R.layout.related_story_layout, null);

            TextView titleView = (TextView) rootView.findViewById(R.id.title_view);
            LinearLayout programNameContainerView = (LinearLayout) rootView.findViewById(R.id.program_name_container);
            TextView categoryView = (TextView) rootView.findViewById(R.id.category_text);
            ImageView imgView = ((ImageView) rootView.findViewById(R.id.image_view));
            // Same 16:9 sizing as the main thumbnail: screen width minus two margins, height
            // 0.5625 of that.
            imgView.getLayoutParams().width = (int) (AppUtils.getScreenWidth(getBaseActivity()) - getResources().getDimension(R.dimen.default_side_margin) * 2);
            imgView.getLayoutParams().height = (int) (imgView.getLayoutParams().width * 0.5625F);

            // Revision date
            TextView revisionTextView_p1 = (TextView) rootView.findViewById(R.id.revisionTextView_part1);
            TextView revisionTextView_p2 = (TextView) rootView.findViewById(R.id.revisionTextView_part2);

            // Divider
            View border = rootView.findViewById(R.id.separator);

            /**
             * FOR PROGRAM NAME
             */
            View categoryLayout = rootView.findViewById(R.id.category_layout);
            categoryLayout.setVisibility(View.VISIBLE);

            // Same date rule as the main page: ready date first, plain date as fallback.
            if (problemStory.getReadyDate() != null) {
                AppUtils.displayRelativeDate(problemStory.getReadyDate(), revisionTextView_p1);
            } else {
                AppUtils.displayRelativeDate(problemStory.getDate(), revisionTextView_p1);
            }
            if (!getBaseActivity().isDestroyed()) {
                ImageUtils.loadImage(UrlUtil.getMainImageUrl(problemStory, AppConstants.ImageSizeType.TOP, getActivity()), imgView);
            }

            titleView.setText(problemStory.getHeadline());
            // A missing or empty program name hides the whole category block instead of showing a
            // blank label.
            if (problemStory.getProgramName() != null && !problemStory.getProgramName().equalsIgnoreCase("")) {
                categoryView.setText(problemStory.getProgramName());
            } else {
                categoryLayout.setVisibility(View.GONE);
            }

            View videoContainer = rootView.findViewById(R.id.media_video_container);
            View audioContainer = rootView.findViewById(R.id.media_type_icon_container);
            ImageView mediaIconImageView = (ImageView) rootView.findViewById(R.id.media_icon);
            TextView mediaDurationLabel = (TextView) rootView.findViewById(R.id.media_duration_label);

            //Setting Video Icon
            if (mediaIconImageView != null) {
                mediaIconImageView.setImageResource(R.drawable.media_video_icon);
                mediaIconImageView.setVisibility(View.VISIBLE);
            }

            //Setting the video time
            if (mediaDurationLabel != null) {
                // Without a run time the duration label is hidden; otherwise it shows the
                // formatted first nine characters, as on the main page.
                if (problemStory.getRunTime() == null)
                    mediaDurationLabel.setVisibility(View.GONE);
                else {
                    mediaDurationLabel.setVisibility(View.VISIBLE);
                    mediaDurationLabel.setText(AppUtils.getVideoRunTime(problemStory.getRunTime().substring(0, 9)));
                }
            }

            // Every related row is styled as video: the audio icon block is hidden and the video
            // block shown.
            if (audioContainer != null) {
                audioContainer.setVisibility(View.GONE);
            }
            if (videoContainer != null) {
                videoContainer.setVisibility(View.VISIBLE);
            }


            relatedWrapper.addView(rootView);


            // Releases this page's player before opening the tapped episode, so the saved position
            // is kept and no player is left running; the list passed on holds only the rows shown,
            // in order.
            rootView.setOnClickListener(new OneClickListener() {
                @Override
                public void onOneClick(View v) {
                    releaseVideoPlayer();
                    ((HomePageActivity) getBaseActivity()).showStoryPage(v2Stories, position, true);
                }
            });
            border.setVisibility(View.GONE);
        }

        try {
            // Hides the block when the loop added no row, for example when the feed held only the
            // current episode.
            if (relatedWrapper != null && relatedWrapper.getChildCount() == 0) {
                if (v2Stories.isEmpty()) {
                    relatedContainer.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
        }
    }


    @Override
    public String getPageType() {
        return "episode";
    }

    /**
     * Reads the run time from story rather than the duration field, so it needs story to be set.
     */
    public String getDuration() {
        return story.getRunTime();
    }

    public String getHeadline() {
        return headline;
    }


    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public void setImageUrl(String url) {
        this.imageUrl = url;
    }

    public String getVideoUrl() {
        return videoUrl;
    }


    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }


    public String getVideoId() {
        return videoId;
    }


    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    @Override
    public void loadData(boolean isForceReload) {

    }

    /**
     * Sends an "episode" analytics event with the content id, only when story is set, and the page
     * title, which is empty when there is no headline. It then reports the page view to Parsely
     * with the canonical URL, or null when there is none.
     */
    @Override
    public void logPageView() {
        Bundle bundle = new Bundle();
        if (story != null) {
            bundle.putString("content_id", story.getId());
        }
        bundle.putString("content_headline", getPageTitle());
        getBaseActivity().getFirebaseAnalytics().logEvent("episode", bundle);

        //Log page view info to parsely
        String url = null;

        if (story != null && !TextUtils.isEmpty(story.getCanonicalURL())) {
            url = story.getCanonicalURL();
        }

        ParselyHelper.trackPageView(url, mActivity);
    }

// 360 videos are not played from here, but are still marked as watched
public void playVideo(String videoUrl, String mediaId, String nonUrnId, String durationMillis) {

    // Playback is skipped for 360 videos, and the same block also runs when story is null.
    if (story == null || !story.is360Video()) {

        // Stops any radio stream and hides its button, as the YouTube path does, so audio and
        // video never overlap.
        if (RadioStreamingService.instance != null) {
            AppUtils.stopRadioServiceForcefully(mActivity.getApplicationContext());
            mActivity.hideRadioButton();
        }

        // Get Canonical Url for the VIDEO
        String canonicalUrl = null;
        if (story != null && !TextUtils.isEmpty(story.getCanonicalURL())) {
            canonicalUrl = story.getCanonicalURL();
        }

        // Get SectionUrl for the VIDEO
        String videoSectionUrl = null;
        // The section URL goes to analytics with every slash removed, matching the form used for
        // the feed request.
        if (story != null && !TextUtils.isEmpty(story.getSectionUrl())) {
            videoSectionUrl = story.getSectionUrl().replace("/", "");
        }

        // The activity does the playing; this page passes the URL, headline, current image URL,
        // media ids, canonical URL and duration so the activity's tracking has what it needs.
        getBaseActivity().playVideo(
                videoUrl,
                story.getHeadline(),
                imageUrl,
                1001,
                false,
                mediaId,
                nonUrnId,
                true,   // Track event automatically
                canonicalUrl, // Provide Canonical Url in order to be used by parsely
                durationMillis,   // provide video duration Key for FireBase Video tracking
                videoSectionUrl);   // Section URL for firebase
    }

    // Runs for every call, including 360 videos and null stories, so tapping any episode marks it
    // watched.
    addWatchedFlag();
}

    /**
     * The watched list is one comma-terminated string of content ids in private preferences, read
     * and rewritten whole on each new entry.
     */
    private void addWatchedFlag(){

        SharedPreferences sharedPrefs = mActivity.getSharedPreferences("SNA_SHARED_PREF", mActivity.MODE_PRIVATE);

        // With "12,34," stored, id 34 makes the search ",34," inside ",12,34,", which is found, so
        // nothing is written. Id 3 makes ",3,", which is not found, and "12,34,3," is stored. The
        // leading comma lets the first entry match too.
        String watchedItems = sharedPrefs.getString("watched_videos","");

        //detect if content already viewed
        int index = ("," + watchedItems).indexOf("," + story.getContentId() + ",");

        // A stored entry equal to the id counts as already watched, and nothing is
        // written.
        if (index > -1){
            //item already seen
            return;
        }else{
            //not viewed - write to preferences
            String newWatchedItems = watchedItems+story.getContentId()+","; // we add , as delimiter
            // Each id is written with a trailing comma, so every entry stays comma-terminated for
            // the search above.
            SharedPreferences.Editor editor = sharedPrefs.edit();
            editor.putString("watched_videos",newWatchedItems);
            // commit writes synchronously, so the flag is stored before this method returns.
            editor.commit();
        }
    }
}
