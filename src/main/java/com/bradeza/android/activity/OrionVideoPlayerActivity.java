/*
 * Plays one 360-degree video full screen through the Orion SDK, under a header with close, share
 * and save buttons. onCreate connects a media controller and the buffering and prepared listeners,
 * takes the stream URL and a metadata ("self") URL from saved state or intent extras, starts
 * preparing the stream, and requests the story for the self URL from SearchStoryDataManager. That
 * response fills `video`, which the share and save handlers and the page getters all read; until
 * it arrives, both handlers return without acting. Each lifecycle callback is passed on to the
 * video view, and resume and pause also go to the controller.
 */
package com.bradeza.android.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fennelin.bradeza.R;
import com.bradeza.android.dto.SearchStoryResponse;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.dto.v2.Photo;
import com.bradeza.android.layout.CustomVideoController;
import com.bradeza.android.manager.DataManager;
import com.bradeza.android.manager.FavoritesDataManager;
import com.bradeza.android.manager.SearchStoryDataManager;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.FirebaseAnalyticsUtils;
import com.bradeza.android.view.OneClickListener;
import com.bradeza.android.view.ToastPopup;

import fi.solnotec.orion360.OrionVideoView;

public class OrionVideoPlayerActivity extends Activity {
    private static final String TAG = OrionVideoPlayerActivity.class.getSimpleName();
    private OrionVideoView mOrionVideoView;
    private CustomVideoController mCustomController;
    protected ProgressBar mLoadingProgress;
    private String videoUrl;
    private String videoSelfUrl;
    private GestureDetector mGestureDetector;
    private View videoHeaderView;
    private View closeButton;
    private View shareButton;
    private View saveButton;
    private ImageView headerSaveImage;
    private SearchStoryResponse video;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window flags are set before super.onCreate and before the content view is inflated, so
        // the layout is built for a window with no status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        super.onCreate(savedInstanceState);
        updateStatusBarColor();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        setContentView(R.layout.activity_orion_video_player);

        mOrionVideoView = (OrionVideoView) findViewById(R.id.orion_video_view);

        // The controller drives the video view as its media player and anchors its popup to the
        // same view.
        mCustomController = new CustomVideoController(this);
        mCustomController.setMediaPlayer(mOrionVideoView);
        mCustomController.setAnchorView(mOrionVideoView);
        mCustomController.setOrionVideoView(mOrionVideoView);

        videoHeaderView = findViewById(R.id.video_header);
        final ViewGroup.LayoutParams videoHeaderViewLayoutParams = videoHeaderView.getLayoutParams();
        // The header is 7% of the screen height: a 1920 px screen gives round(134.4) = 134 px. The
        // params object is changed in place before the first layout pass, so it takes effect.
        videoHeaderViewLayoutParams.height = Math.round(
                AppUtils.getScreenHeight(this) * (float) 0.07);
        closeButton = videoHeaderView.findViewById(R.id.header_close_btn);
        closeButton.setOnClickListener(new OneClickListener() {
            @Override
            public void onOneClick(View v) {
                finish();
                // Passing 0, 0 after finish turns off the closing animation.
                overridePendingTransition(0, 0);
            }
        });

        shareButton = videoHeaderView.findViewById(R.id.share_btn);
        shareButton.setOnClickListener(new OneClickListener(100) {
            @Override
            public void onOneClick(View v) {
                // Sharing needs the story metadata, so taps before SearchStoryDataManager responds
                // do nothing.
                if (video == null) {
                    return;
                }
                String shareSub = getShareSubject();
                String shareUrl = getShareUrl();
                // The headline and the subject both come from getShareSubject, so they are always
                // the same text.
                String headLine = getShareSubject();
                String pageId = getPageId();
                String pageType = getPageType();
                String pageTitle = getPageTitle();
                BaseActivity.share(shareSub, shareUrl, headLine, pageId, pageType, pageTitle, OrionVideoPlayerActivity.this, mFirebaseAnalytics);
            }
        });

        headerSaveImage = (ImageView) videoHeaderView.findViewById(R.id.save_img);
        saveButton = videoHeaderView.findViewById(R.id.save_btn);
        saveButton.setOnClickListener(new OneClickListener(100) {
            @Override
            public void onOneClick(View v) {

                if (video == null) {
                    return;
                }

                // Toggles the saved state. The icon and toast change only when the store call
                // returns true, and the analytics event is logged only when saving.
                if (isSaved()) {
                    if (removeFromFavorites()) {
                        headerSaveImage.setImageResource(R.drawable.header_360_save);
                        ToastPopup.getInstance(
                                OrionVideoPlayerActivity.this, getLayoutInflater()).show(
                                getString(R.string.content_removed), R.drawable.content_saved_icon);
                    }

                } else {
                    if (saveToFavorites()) {
                        headerSaveImage.setImageResource(R.drawable.header_360_save_active);
                        ToastPopup.getInstance(
                                OrionVideoPlayerActivity.this, getLayoutInflater()).show(
                                getString(R.string.content_saved), R.drawable.content_saved_icon);

                        FirebaseAnalyticsUtils.saveContentEvent(mFirebaseAnalytics, getPageId(), getPageType(), getPageTitle());
                    }
                }
            }
        });

        mLoadingProgress = (ProgressBar) findViewById(R.id.loading_progress);
        // The spinner follows buffering: it shows when buffering starts and hides when it stops.
        // Fill rate is only logged.
        mOrionVideoView.setOnBufferingStatusListener(new OrionVideoView.OnBufferingStatusListener() {
            @Override
            public void onBufferingStarted(OrionVideoView orionVideoView) {
                // Show loading progress
                showLoadingProgress();
            }

            @Override
            public void onBufferFillRateChanged(OrionVideoView orionVideoView, int i) {
                // fill rate changed (0-100%)
                Log.v(TAG, "Buffer: "+ i +"%");
            }

            @Override
            public void onBufferingStopped(OrionVideoView orionVideoView) {
                // Hide loading progress
                hideLoadingProgress();
            }
        });


        mOrionVideoView.setOnPreparedListener(new OrionVideoView.OnPreparedListener() {
            @Override
            public void onPrepared(OrionVideoView orionVideoView) {
                // Once the stream is ready, it is zoomed to 0.40, playback starts, the controls
                // and header appear, and the spinner from prepare is hidden.
                orionVideoView.setViewportZoom(0.40f);
                orionVideoView.start();
                mCustomController.show();
                videoHeaderView.setVisibility(View.VISIBLE);
                hideLoadingProgress();
            }
        });



        // Restored state takes priority over the intent. If neither holds the keys, both URLs stay
        // null.
        if (savedInstanceState != null) {
            videoUrl = savedInstanceState.getString("videoUrl");
            videoSelfUrl = savedInstanceState.getString("videoSelfUrl");
        }else{
            if(getIntent().hasExtra("videoUrl")) {
                videoUrl = getIntent().getStringExtra("videoUrl");
                videoSelfUrl = getIntent().getStringExtra("videoSelfUrl");
            }
        }

        try {
            // The spinner is shown before prepare so it covers the wait. If the license check
            // fails it is hidden again and nothing plays.
            showLoadingProgress();
            mOrionVideoView.prepare(videoUrl);
        } catch (OrionVideoView.LicenseVerificationException e) {
            android.util.Log.e("OrionVideoView", "Orion360 SDK license could not be verified!", e);
            hideLoadingProgress();
        }

        mOrionVideoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // mGestureDetector is read when a touch arrives, not here, so assigning it just
                // below is enough.
                return mGestureDetector.onTouchEvent(event);
            }
        });
        mGestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            // A single tap shows or hides the controller and header together, keeping them in
            // step. Returning true consumes the tap.
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // react here to simple single tap

                if(mCustomController.isShowing()){
                    mCustomController.hide();
                    videoHeaderView.setVisibility(View.GONE);
                }else{
                    mCustomController.show();
                    videoHeaderView.setVisibility(View.VISIBLE);
                }
                // return true if we consumed the event, false if not
                return true;
            }
        });


        // Each response, cached or from the network, replaces `video` and syncs the save icon with
        // the favorites store. Errors are ignored, which leaves `video` null, so share and save
        // stay inert.
        SearchStoryDataManager.getInstance().getData(videoSelfUrl, new DataManager.Listener<SearchStoryResponse>() {
            @Override
            public void onResponse(SearchStoryResponse response, boolean isCache) {
                video = response;

                if (isSaved()) {
                    headerSaveImage.setImageResource(R.drawable.header_360_save_active);
                } else {
                    headerSaveImage.setImageResource(R.drawable.header_360_save);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Back behaves like the close button: the activity finishes with no animation.
        finish();
        overridePendingTransition(0, 0);
    }

    // Functions to forward lifecycle events

    @Override
    protected void onStart() {
        super.onStart();
        mOrionVideoView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mOrionVideoView.onResume();
        mCustomController.onResume();
    }

    @Override
    protected void onPause() {
        // When pausing, the controller is paused first, then the video view, then the framework.
        mCustomController.onPause();
        mOrionVideoView.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        mOrionVideoView.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mOrionVideoView.onDestroy();
        // Dismisses any toast popup still on screen from a save or remove.
        ToastPopup.getInstance(OrionVideoPlayerActivity.this, getLayoutInflater()).hide();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both URLs are stored so that a recreated activity prepares the same stream and fetches
        // the same metadata again.
        outState.putString("videoUrl", videoUrl);
        outState.putString("videoSelfUrl", videoSelfUrl);
    }

    public void enableFullScreen(){
        // Sticky immersive mode hides the status and navigation bars. A swipe shows them for a
        // moment, and then the system hides them again.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_FULLSCREEN |
                        // set navigation bar visibility
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION|
                        // set to stick fullscreen so the user can easily show the
                        // bars with a swipe. System hides them automatically again.
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * The visibility check makes repeated calls harmless. This also applies to
     * hideLoadingProgress.
     */
    public void showLoadingProgress(){
        if(mLoadingProgress != null) {
            if (mLoadingProgress.getVisibility() != View.VISIBLE) {
                mLoadingProgress.setVisibility(View.VISIBLE);
            }
        }
    }

    public void hideLoadingProgress(){
        if(mLoadingProgress!=null) {
            if (mLoadingProgress.getVisibility() == View.VISIBLE) {
                mLoadingProgress.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Null until the metadata response arrives.
     */
    public String getShareUrl() {
        if (video != null) {
            return video.getShareUrl();
        }
        return null;
    }

    public String getShareSubject() {
        // Uses the social headline unless it is null or blank after trimming. For example, "  "
        // falls through to the trimmed regular headline.
        if (video != null && video.getSocialHeadline() != null && !video.getSocialHeadline().trim().equalsIgnoreCase("")) {
            return video.getSocialHeadline();
        } else if (video != null && video.getHeadline() != null) {
            return video.getHeadline().trim();

        } else {
            return video.getHeadline();
        }
    }

    public boolean isSaved() {
        // True only when metadata is loaded, has a non-URN id, and that id, parsed as a Long, is
        // in the favorites store.
        return video != null && video.getNonUrnId() != null &&
                FavoritesDataManager.getInstance(((SNAApplication) getApplicationContext()).getDaoSession(),
                        (SNAApplication) getApplicationContext()).isContentAddedToFavorites(Long.valueOf(video.getNonUrnId()));
    }


    private String getPageId(){
        return (video != null) ? video.getNonUrnId() : null;
    }


    private String getPageTitle(){
        return getShareSubject();
    }


    private String getPageType(){
        // The page type is the video content type name with "_360" appended.
        return AppConstants.ContentType.VIDEO.getName()+"_360";
    }


    /**
     * Builds a favorites entry from the story. It copies the media asset with its runtime set, or
     * wraps the photo when there is no asset. It takes the run time from getRunTime when that is
     * non-empty, otherwise from getRuntime. Returns false, storing nothing, when there is no story
     * or it has no type.
     */
    public boolean saveToFavorites() {
        if (video != null && video.getType() != null) {
            ContentFullTeaser favoriteContent = new ContentFullTeaser(video);
            if (video.getMediaAsset() != null) {
                favoriteContent.setMediaAsset(video.getMediaAsset());
                favoriteContent.getMediaAsset().setRunTime(video.getRuntime());

            } else if (video.getPhoto() != null) {
                favoriteContent.setMediaAsset(new Photo(video.getPhoto()));
            }

            if (video.getRunTime() != null && !video.getRunTime().equalsIgnoreCase("")) {
                favoriteContent.setRunTime(video.getRunTime());
            } else {
                favoriteContent.setRunTime(video.getRuntime());
            }

            FavoritesDataManager.getInstance(((SNAApplication) getApplicationContext()).getDaoSession(), this)
                    .addContentToFavorites(favoriteContent);
            return true;

        }

        return false;
    }

    public boolean removeFromFavorites() {
        // Removes the entry by the story's numeric id and always reports success. The save handler
        // calls this only after isSaved returned true, so `video` is loaded at that point.
        FavoritesDataManager.getInstance(((SNAApplication) getApplicationContext()).getDaoSession(), this)
                .removeContentFromFavorites(Long.valueOf(video.getNonUrnId()));
        return true;
    }

    private void updateStatusBarColor(){
        // The translucent flag is cleared and system bar background drawing is enabled; both are
        // needed before setStatusBarColor takes effect.
        Window w = getWindow();
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(getResources().getColor(R.color.status_bar_color));
    }
}
