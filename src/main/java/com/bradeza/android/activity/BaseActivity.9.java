package com.bradeza.android.activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fennelin.bradeza.R;
import com.bradeza.android.adapter.MyNewsPageV2Adapter;
import com.bradeza.android.dto.LiveEventsContainer;
import com.bradeza.android.dto.ProgramContainer;
import com.bradeza.android.dto.SectionsContainer;
import com.bradeza.android.dto.menu.MenuItem;
import com.bradeza.android.dto.menu.MenuItemContainer;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.dto.v2.Settings.Settings;
import com.bradeza.android.dto.v2.TopicsListContainer;
import com.bradeza.android.fragment.EpisodesHomePagerFragmentV2;
import com.bradeza.android.fragment.FullPageFragment;
import com.bradeza.android.fragment.MyNewsPageV2Fragment;
import com.bradeza.android.fragment.SavedNewsFragment;
import com.bradeza.android.fragment.Settings.AboutSettingsFragment;
import com.bradeza.android.fragment.Settings.BreakingNewsSectionsSettingsFragment;
import com.bradeza.android.fragment.Settings.ContentNotificationsSettings;
import com.bradeza.android.fragment.Settings.FollowedContentSettingsFragment;
import com.bradeza.android.fragment.Settings.NotificationsSettingsFragment;
import com.bradeza.android.fragment.Settings.VideoAutoPlaySettingsFragment;
import com.bradeza.android.fragment.VideosHomePagerFragmentV2;
import com.bradeza.android.fragment.YoutubePlayerFragment;
import com.bradeza.android.fragment.scrollable.VideoPlayFragment;
import com.bradeza.android.interfaces.SectionsCallback;
import com.bradeza.android.listener.Listener;
import com.bradeza.android.manager.DataManager;
import com.bradeza.android.manager.LiveEventsDataManager;
import com.bradeza.android.manager.SectionsDataManager;
import com.bradeza.android.service.RadioStreamingService;
import com.bradeza.android.topnews.fragment.TopNewsPagerFragment;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ConnectivityUtil;
import com.bradeza.android.util.JsonUtil;
import com.bradeza.android.util.SharedPreferenceUtils;
import com.bradeza.android.util.UrlUtil;
import com.bradeza.android.view.OneClickListener;
import java.util.List;
import org.apache.commons.lang3.StringUtils;

/**
 * Shared base for the app's screens: the live stream and radio controls in the header, the
 * settings screens, video playback and dismissing full-screen players before a notification is
 * shown.
 */
public abstract class BaseActivity extends BaseMenuActivity implements ActivityCompat.OnRequestPermissionsResultCallback {

    static final String TAG;

    private View contentWrapper;

    private View myNewsSettingsEditButton;
    private ImageView editImage;
    private View headerCloseMenuButton;
    private FirebaseAnalytics mFirebaseAnalytics;
    private TopicsListContainer topicsListContainer;

    private ProgramContainer programContainer;
    private SectionsContainer sectionsContainer;

    protected MenuItemContainer bottomMenuContainer;
    ImageView headerRadioImage;
    AnimationDrawable radioAnimation;

    private TextView headerRadioText;
    private ProgressBar headerRadioProgress;


    public void liveBtnClick() {
        LiveEventsDataManager.getInstance(getSnaApplication().getDaoSession()).getDataWithoutInProgressCheck(UrlUtil.getLiveEventsURL(), new DataManager.Listener<LiveEventsContainer>() {
            @Override
            public void onResponse(LiveEventsContainer data, boolean isCachedResponse) {
                // A null response does nothing at all. Only the error listener falls back to
                // opening the stream.
                if (data != null) {
                    String liveStreamTitle = "";
                    if (bottomMenuContainer != null) {
                        MenuItem liveStreamMenuItem = bottomMenuContainer.getMenuItemByType(AppConstants.MenuItemType.LIVE_STREAM);

                        if (liveStreamMenuItem != null) {
                            liveStreamTitle = liveStreamMenuItem.getDisplayName();
                        }
                    }
                    if (data.getContentItems() != null && data.getContentItems().size() > 0) {
                        // Items removed by the license check against getRestInfo() are left out.
                        // The events page opens only if at least one item survives. Otherwise the
                        // stream plays directly.
                        LiveEventsContainer checkLiveStreamLicense = AppUtils.checkAndRemoveLiveStream(data, getRestInfo());
                        if (checkLiveStreamLicense.getContentItems() != null && checkLiveStreamLicense.getContentItems().size() > 0) {
                            clearBottomMenuSelection();
                            // A blank menu title falls back to the string resource.
                            showLiveEventsPage(StringUtils.isBlank(liveStreamTitle) ? getString(R.string.live_stream) : liveStreamTitle, false, null);
                        } else {
                            // Launch play activity
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Runs 100 ms later on the Handler's looper rather than inside
                                    // the response callback. The live URL is refreshed from
                                    // getRestInfo() before playing.
                                    setLiveURL(getRestInfoLiveURL(getRestInfo()));
                                    showLiveStream();
                                }
                            }, 100);
                        }
                    } else {
                        // Launch play activity
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                setLiveURL(getRestInfoLiveURL(getRestInfo()));
                                showLiveStream();
                            }
                        }, 100);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Launch play activity
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The error path does not call setLiveURL, so whatever live URL was set
                        // earlier is played.
                        showLiveStream();
                    }
                }, 100);
            }
        }, false);

    }

    /**
     * Toggles the radio. Offline is a no-op. Playing stops and Stopped starts. Any other state,
     * such as Preparing, ignores the tap. With no service instance, playback starts.
     */
    private void playRadio() {
        if (!ConnectivityUtil.isConnectionAvailable(BaseActivity.this)) {
            return;
        }
        if (RadioStreamingService.instance != null) {
            RadioStreamingService.State state = RadioStreamingService.instance.getState();
            switch (state) {
                case Playing:
                    stopRadioStream();
                    break;

                case Stopped:
                    playRadioStream();
                    break;

                default:
                    break;
            }
        } else {
            playRadioStream();
        }
    }

    private void initMyNewsSettingsEditBtn() {
        myNewsSettingsEditButton = findViewById(R.id.my_news_settings_edit_btn);
        editImage = (ImageView) findViewById(R.id.edit_image);
        myNewsSettingsEditButton.setOnClickListener(new OneClickListener() {
            @Override
            public void onOneClick(View v) {
                try {
                    if (getTopFragment() instanceof MyNewsPageV2Fragment) {
                        // Page 0 of the pager is expected to be a SavedNewsFragment, and the tap
                        // toggles its delete button. On any other page the tap opens
                        // followed-content settings, only when online. Any exception from these
                        // casts is caught and the tap has no effect.
                        if (((MyNewsPageV2Fragment) getTopFragment()).getViewPager().getCurrentItem() == 0) {
                            if (((MyNewsPageV2Fragment) getTopFragment()).getViewPager() != null && ((MyNewsPageV2Fragment) getTopFragment()).getViewPager().getAdapter() != null) {
                                if (((MyNewsPageV2Adapter) ((MyNewsPageV2Fragment) getTopFragment()).getViewPager().getAdapter()).getItem(0) != null) {
                                    ((SavedNewsFragment) ((MyNewsPageV2Adapter) ((MyNewsPageV2Fragment) getTopFragment()).getViewPager().getAdapter()).getItem(0)).toggleDeleteBtn();
                                }
                            }
                        } else {
                            if (ConnectivityUtil.isConnectionAvailable(BaseActivity.this)) {
                                showMyNewsSettings("\u0623\u062e\u0628\u0627\u0631\u064a");
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    private void initSecondaryMenu() {
        headerCloseMenuButton = (View) findViewById(R.id.header_close_btn);

        headerCloseMenuButton.setOnClickListener(new View.OnClickListener() {
            private long lastClickTime = 0;

            @Override
            public void onClick(View v) {
                // Taps less than 1000 ms after the last accepted one are dropped. The timestamp is
                // kept per listener instance.
                if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
                    lastClickTime = SystemClock.elapsedRealtime();
                    oneClick();
                }
            }

            private void oneClick() {

                onBackPressed();

            }

        });

    }


    public View getContentWrapper() {
        return contentWrapper;
    }

    public SNAApplication getSnaApplication() {
        return (SNAApplication) getApplication();
    }

    /**
     * Takes players out of full screen before a notification is shown. Only the first fragment
     * found among the three tags, in this order, is handled. Each may sit inside a
     * FullPageFragment or be added directly.
     */
    public void prepareToShowNotification() {
        try {
            Fragment currentFragment = getSupportFragmentManager().findFragmentByTag(VideoPlayFragment.TAG);
            if (currentFragment != null) {
                if (currentFragment instanceof FullPageFragment) {
                    if (((FullPageFragment) currentFragment).getFragment() instanceof VideoPlayFragment && ((VideoPlayFragment) ((FullPageFragment) currentFragment).getFragment()).isFullscreen()) {
                        ((VideoPlayFragment) ((FullPageFragment) currentFragment).getFragment()).exitFullscreen();
                    }
                }
            } else {
                currentFragment = getSupportFragmentManager().findFragmentByTag("videoListFragment");

                if (currentFragment != null) {
                    if (currentFragment instanceof FullPageFragment) {
                        if (((FullPageFragment) currentFragment).getFragment() instanceof VideosHomePagerFragmentV2) {
                            if (((VideosHomePagerFragmentV2) ((FullPageFragment) currentFragment).getFragment()).isFullscreen()) {
                                ((VideosHomePagerFragmentV2) ((FullPageFragment) currentFragment).getFragment()).exitFullscreen();
                            }

                        }
                    } else if (currentFragment instanceof VideosHomePagerFragmentV2) {

                        if (((VideosHomePagerFragmentV2) currentFragment).isFullscreen()) {
                            ((VideosHomePagerFragmentV2) currentFragment).exitFullscreen();

                        }
                    }

                } else {
                    currentFragment = getSupportFragmentManager().findFragmentByTag("episodePlaylistFragmentTag");
                    if (currentFragment != null) {
                        if (currentFragment instanceof FullPageFragment) {
                            if (((FullPageFragment) currentFragment).getFragment() instanceof EpisodesHomePagerFragmentV2) {
                                if (((EpisodesHomePagerFragmentV2) ((FullPageFragment) currentFragment).getFragment()).isFullscreen()) {
                                    ((EpisodesHomePagerFragmentV2) ((FullPageFragment) currentFragment).getFragment()).exitFullscreen();
                                }
                            }
                        } else {
                            if (currentFragment instanceof EpisodesHomePagerFragmentV2) {
                                if (((EpisodesHomePagerFragmentV2) currentFragment).isFullscreen()) {
                                    ((EpisodesHomePagerFragmentV2) currentFragment).exitFullscreen();

                                }
                            }
                        }
                    }
                }
            }

            //<editor-fold desc="youtube fragment">
            YoutubePlayerFragment YoutubePlayerFragment = (YoutubePlayerFragment) getSupportFragmentManager().findFragmentByTag("youtubePlayerFragment");
            // Whenever this fragment exists the back stack is popped, whether or not it was full
            // screen.
            if (YoutubePlayerFragment != null) {
                if (YoutubePlayerFragment.isYoutubeFullscreenPlaying()) {
                    YoutubePlayerFragment.exitFullscreen();
                }
                popFragmentsBackStack();
            }
            //</editor-fold>
            //<editor-fold desc="backStack">
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                // Only the topmost entry is checked. One onBackPressed closes the full-screen
                // image viewer if it is on top.
                FragmentManager.BackStackEntry fragment = getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1);
                if (fragment != null && fragment.getName() != null && fragment.getName().equals("fullscreenImageViewFragment")) {
                    onBackPressed();
                }
            }
            //</editor-fold>
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ProgramContainer getProgramContainer() {
        return programContainer;
    }

    public void setProgramContainer(ProgramContainer programContainer) {
        this.programContainer = programContainer;
    }

    public SectionsContainer getSectionsContainer() {
        return sectionsContainer;
    }

    public void setSectionsContainer(SectionsContainer sectionsContainer) {
        this.sectionsContainer = sectionsContainer;
    }

    public TopicsListContainer getTopicsListContainer() {
        return topicsListContainer;
    }

    public void setTopicsListContainer(TopicsListContainer topicsListContainer) {
        this.topicsListContainer = topicsListContainer;
    }

    public void fetchSections(SectionsCallback callback) {
        String articleUrl = UrlUtil.getSectionsUrl();

        SectionsDataManager.getInstance().getDataWithoutInProgressCheck(articleUrl, new DataManager.Listener<SectionsContainer>() {
            @Override
            public void onResponse(SectionsContainer sectionsContainer, boolean isCachedResponse) {
                // Only a non-empty section list replaces the stored container. A null or empty
                // response keeps the previous one.
                if (sectionsContainer != null
                        && sectionsContainer.getSections() != null
                        && !sectionsContainer.getSections().isEmpty()) {
                    setSectionsContainer(sectionsContainer);
                }
                // onSuccess is still called when nothing was stored, so it does not guarantee new
                // data. The callback may be null.
                if (callback != null) callback.onSuccess();
            }
        }, (volleyError) -> {
            if (callback != null) callback.onFailure();
        }, true);

    }

    public void showBreakingNewsSettings(String title) {
        // A settings screen that is already current is not pushed again. The title doubles as the
        // fragment's title and its back-stack tag.
        if (checkCurrentFragmentType(NotificationsSettingsFragment.class))
            return;

        NotificationsSettingsFragment fragment = new NotificationsSettingsFragment();
        fragment.setHeaderTitle(title);
        showFragment(new FullPageFragment(fragment), R.id.fragment_container, title, title);
    }

    public void showBreakingNewsSectionsSettings(String title) {
        if (checkCurrentFragmentType(BreakingNewsSectionsSettingsFragment.class))
            return;

        BreakingNewsSectionsSettingsFragment fragment = new BreakingNewsSectionsSettingsFragment();
        fragment.setHeaderTitle(title);
        showFragment(new FullPageFragment(fragment), R.id.fragment_container, title, title);
    }

    public void showVideoAutoPlaySettingsFragment(String title) {
        if (checkCurrentFragmentType(VideoAutoPlaySettingsFragment.class))
            return;

        VideoAutoPlaySettingsFragment fragment = new VideoAutoPlaySettingsFragment(title);
        fragment.setHeaderTitle(title);
        showFragment(new FullPageFragment(fragment), R.id.fragment_container, title, title);
    }

    public void showContentSettings(String title) {
        if (checkCurrentFragmentType(ContentNotificationsSettings.class))
            return;

        ContentNotificationsSettings fragment = new ContentNotificationsSettings();
        fragment.setHeaderTitle(title);
        showFragment(new FullPageFragment(fragment), R.id.fragment_container, title, title);
    }

    public void showMyNewsSettings(String headerTitle) {

        if (checkCurrentFragmentType(FollowedContentSettingsFragment.class))
            return;

        FollowedContentSettingsFragment fragment = new FollowedContentSettingsFragment();
        fragment.setHeaderTitle(headerTitle);
        // Unlike the other settings screens, this one goes into the body container without a
        // FullPageFragment wrapper.
        showFragment(fragment, R.id.body_fragment_container, headerTitle, headerTitle);
    }

    public void showAboutSettings(String title) {
        if (checkCurrentFragmentType(AboutSettingsFragment.class))
            return;

        AboutSettingsFragment fragment = new AboutSettingsFragment();
        fragment.setHeaderTitle(title);
        showFragment(new FullPageFragment(fragment), R.id.fragment_container, title, title);
    }

    public void playVideo(String url, final String title, final String imageUrl, Integer requestCode, boolean isLiveStream, String mMediaId, String uuid, boolean isEpisode, String canonicalUrl, String duration, String section) {
        // There is no vertical live stream here: the URL is null and the flag is false.
        playVideo(url, title, imageUrl, requestCode, isLiveStream, mMediaId, uuid, isEpisode, null, false, canonicalUrl, duration, section);
    }

    @Override
    public void playVideo(String url, final String title, final String imageUrl, Integer requestCode, boolean isLiveStream, String mMediaId, String uuid, boolean isEpisode, String liveStreamUrlVertical, boolean isVerticalLiveStream, String canonicalUrl, String duration, String section) {
        // The radio is stopped and picture-in-picture closed before the player opens. Exceptions
        // here are ignored so the launch still goes ahead.
        try {
            if (RadioStreamingService.instance != null) {
                stopRadioStream();
                hideRadioButton();
            }

            if (getSnaApplication() != null && getSnaApplication().isPictureInPictureForVideoPlayerActive()) {
                getSnaApplication().exitPictureInPictureForVideoPlayer();
            }
        } catch (Exception e) {}

        Intent intent = new Intent(BaseActivity.this, VideoPlayActivity.class);
        // An existing VideoPlayActivity in the task is brought forward, and the activities above
        // it are cleared.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("video_url_param", url);
        intent.putExtra("title_param", title);
        intent.putExtra("image_url_param", imageUrl);
        intent.putExtra("videoId", uuid);
        Log.e("videoId", "image url " + imageUrl);
        intent.putExtra("isVerticalStreamFromLiveEvents", isVerticalLiveStream);
        intent.putExtra("canonicalUrl", canonicalUrl);
        intent.putExtra("duration", duration);
        intent.putExtra("section", section);

        // The media id extra is only added when present. The other extras are put even when their
        // values are null.
        if (mMediaId != null) {
            intent.putExtra("jwPlayerMediaId", mMediaId);
        }
        intent.putExtra("LIVE", isLiveStream);
        intent.putExtra("verticalLiveStreamUrl", liveStreamUrlVertical);
        intent.putExtra("isEpisode", isEpisode);

        if (requestCode != null)
            startActivityForResult(intent, requestCode);

        //post video recommended api for content recommend algorithm
        if (!isLiveStream) {
            // Runs even when requestCode is null and no activity was started. Live streams are
            // never reported.
            AppUtils.postVideoRecommendedRequest(this, uuid, null, null);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        Fragment topFragment = getTopFragment();

        // Permission results are forwarded only when the top fragment is tagged "ugcMenuFragment".
        if (topFragment != null && topFragment.getTag().equals("ugcMenuFragment")) {
            topFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public void updateSettingsSharedPreference() {
        // Overwrites the stored copy with the current state of the Settings singleton, as JSON
        // under "local_settings".
        SharedPreferenceUtils.putString(this, "local_settings", JsonUtil.toJsonString(Settings.getInstance()));
    }

    public void showFullScreenContainer() {
        fullscreenFragmentContainer.setVisibility(View.VISIBLE);
    }

    public void hideFullScreenContainer() {
        fullscreenFragmentContainer.setVisibility(View.GONE);
    }


    public void showTopNewsFullscreen(List<ContentFullTeaser> items, int selectedItemIndex) {
        if (RadioStreamingService.instance != null) {
            try {
                stopRadioStream();
                // The radio button is hidden 300 ms after the stream is stopped, through
                // HomePageActivity. The cast assumes getActivity() returns that type.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((HomePageActivity) getActivity()).hideRadioButton();
                    }
                }, 300);
            } catch (Exception e) {
            }
        }

        // Set before the pager is shown, and the regular container is hidden. The pager slides in
        // from the bottom, with no exit or pop animations.
        isTopNewsVisible = true;

        if (container != null)
            container.setVisibility(View.GONE);

        showFragment(new TopNewsPagerFragment(items, selectedItemIndex), R.id.fragment_container, null, TopNewsPagerFragment.TAG,
                R.anim.drag_in_from_bottom, 0, 0, 0);
    }

    public FirebaseAnalytics getFirebaseAnalytics() {
        return mFirebaseAnalytics;
    }

    public void updateRadioDisplayStatus(final RadioStreamingService.State state) {
        // While preparing, an indeterminate spinner replaces both the image and the text.
        if (state == RadioStreamingService.State.Preparing) {
            headerRadioImage.setVisibility(View.GONE);
            headerRadioText.setVisibility(View.GONE);
            headerRadioProgress.setIndeterminate(true);
            headerRadioProgress.setVisibility(View.VISIBLE);

        } else if (state == RadioStreamingService.State.Playing) {
            // Audio clips, radio programs and a missing service instance show the text label in
            // place of the animation.
            if (RadioStreamingService.instance == null || RadioStreamingService.instance.isAudioClip || RadioStreamingService.instance.isRadioProgram())
                {
                Log.e("radioMenuItem", "radioImageDrawable sna_radio_0");
                headerRadioProgress.setVisibility(View.GONE);
                headerRadioImage.setVisibility(View.GONE);
                headerRadioText.setVisibility(View.VISIBLE);

            } else {
                Drawable radioImageDrawable = headerRadioImage.getDrawable();
                // The image already holds an animation, so it is only started if stopped. A
                // running animation is never restarted from its first frame.
                if(radioImageDrawable != null && (radioImageDrawable instanceof AnimationDrawable)) {
                    headerRadioProgress.setVisibility(View.GONE);
                    headerRadioText.setVisibility(View.GONE);

                    headerRadioImage.setVisibility(View.VISIBLE);
                    radioAnimation = (AnimationDrawable)headerRadioImage.getDrawable(); // redefining it is not nice, but it does work
                    if(!radioAnimation.isRunning())
                        radioAnimation.start();
                } else {
                    headerRadioProgress.setVisibility(View.GONE);
                    headerRadioText.setVisibility(View.GONE);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // This is checked again when the runnable runs. If an
                            // AnimationDrawable is already in place by then, it is left alone so a
                            // running animation is not reset.
                            Drawable radioImageDrawable = headerRadioImage.getDrawable();
                            if (radioImageDrawable != null) {
                                if (radioImageDrawable instanceof AnimationDrawable) {
                                    if (!(radioImageDrawable instanceof AnimationDrawable)) {
                                        updateRadioDisplayStatus(state);
                                    }
                                    return;
                                }
                            }
                            // The cast below needs this resource to inflate to an
                            // AnimationDrawable. Any other drawable type throws a
                            // ClassCastException here.
                            headerRadioImage.setImageResource(R.drawable.radio_animation_latest);
                            headerRadioImage.setVisibility(View.VISIBLE);
                            radioAnimation = (AnimationDrawable)headerRadioImage.getDrawable(); // redefining it is not nice, but it does work
                            radioAnimation.setVisible(true, false);
                            radioAnimation.start();

                            Log.e("radioMenuItem", "radioImageDrawable animation " + radioAnimation.isVisible());
                        }
                    });

                    // Made visible straight away. When called off the UI thread, the runnable
                    // above may set the drawable only later.
                    headerRadioImage.setVisibility(View.VISIBLE);
                }

            }
        } else {
            // Every other state, such as Stopped, falls back to the text label.
            Log.e("radioMenuItem", "radioImageDrawable sna_radio_0");
            headerRadioProgress.setVisibility(View.GONE);
            headerRadioImage.setVisibility(View.GONE);
            headerRadioText.setVisibility(View.VISIBLE);

        }
    }
}
