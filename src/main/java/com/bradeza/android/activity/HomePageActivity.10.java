package com.bradeza.android.activity;

import android.content.res.Configuration;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import com.google.firebase.firestore.ListenerRegistration;
import com.fennelin.bradeza.R;
import com.jwplayer.pub.api.JWPlayer;
import com.parsely.parselyandroid.ParselyTracker;
import com.bradeza.android.adapter.HomePageTabAdapter;
import com.bradeza.android.dto.v2.Settings.Settings;
import com.bradeza.android.dto.v2.Topic;
import com.bradeza.android.fragment.ArticlePageFragment;
import com.bradeza.android.fragment.BaseLoadMorePageFragment;
import com.bradeza.android.fragment.BlogFragment;
import com.bradeza.android.fragment.EpisodesHomePagerFragmentV2;
import com.bradeza.android.fragment.FullPageFragment;
import com.bradeza.android.fragment.LatestNewsPageFragment;
import com.bradeza.android.fragment.LiveEventsPageFragment;
import com.bradeza.android.fragment.NotificationArchivePageFragment;
import com.bradeza.android.fragment.RadioProgramDetailsFragment;
import com.bradeza.android.fragment.RecommendedPageFragment;
import com.bradeza.android.fragment.TopicDetailsFragment;
import com.bradeza.android.fragment.VideosHomePagerFragmentV2;
import com.bradeza.android.fragment.WatchNowPageFragment;
import com.bradeza.android.fragment.scrollable.VideoPlayFragment;
import com.bradeza.android.manager.TopicListDataManager;
import com.bradeza.android.service.AudioFocusable;
import com.bradeza.android.service.RadioStreamingService;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.ConnectivityUtil;
import com.bradeza.android.util.SharedPreferenceUtils;
import com.bradeza.android.util.UrlUtil;
import java.util.HashMap;
import java.util.Observer;

public class HomePageActivity extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback, BaseImageActivity, BaseStoryListActivity, BaseYoutubeVideoActivity, Observer, AudioFocusable {

    /**
     * Last known night flag compared in handleUIModeChange. -1 matches no flag.
     */
    int oldState = -1;
    private FrameLayout splashContainer;
    HashMap<String, String> teaserReferences = new HashMap<>();
    ListenerRegistration listenerRegistration;

    public boolean showTopicPage(String path) {
        Log.e("topics", "path " + path);
        String topicId = null, topicHeadline = "";
        if (path.indexOf("/topic/") > -1) {
            int startIdx = path.indexOf("/topic/") + "/topic/".length();
            // The cut ends at the last slash only if that slash comes after the topic segment
            // starts. For "/topic/123-foo-bar/" the segment is "123-foo-bar": id "123", headline
            // "foo bar". For "/topic/123-foo" the cut runs to the end of the path.
            int endIdx = path.lastIndexOf("/") > startIdx ? path.lastIndexOf("/") : path.length();
            // Only the first four dash parts are used: one for the id and up to three for the
            // headline. Any parts after the fourth are dropped.
            String[] topicIdParts = path.substring(startIdx, endIdx).split("-");
            topicId = topicIdParts[0];
            if (topicIdParts.length > 1) {
                topicHeadline = topicIdParts[1];
                if (topicIdParts.length > 2) {
                    topicHeadline += " " + topicIdParts[2];
                }
                if (topicIdParts.length > 3) {
                    topicHeadline += " " + topicIdParts[3];
                }
            }
        }
        // Returns false when the path has no "/topic/" segment or the id part is empty, so the
        // caller can try other routes.
        if (TextUtils.isEmpty(topicId))
            return false;
        Log.e("topics", "path " + path);
        if (getTopicsListContainer() == null) {
            showLoadingProgress();
            String finalTopicId = topicId;
            String finalTopicHeadline = topicHeadline;
            // The topic list isn't cached yet, so it is fetched first to look up the real
            // headline. The headline taken from the path is the fallback. The final copies exist
            // because the lambda needs effectively final values.
            TopicListDataManager.getInstance().getData(UrlUtil.getTopicsListUrl("topicList"), 0, (topicsListContainer, fromDb) -> {
                hideLoadingProgress();
                String topicHeadline2 = finalTopicHeadline;
                if (topicsListContainer != null && topicsListContainer.getTopics() != null && !topicsListContainer.getTopics().isEmpty()) {
                    // The fetched list is cached only when it has topics. The page still opens
                    // with the path headline if the list is empty or missing.
                    setTopicsListContainer(topicsListContainer);
                    for (Topic topic2 : topicsListContainer.getTopics()) {
                        if (topic2.getId().equals(finalTopicId)) {
                            topicHeadline2 = topic2.getHeadline();
                            break;
                        }
                    }
                }
                Topic topic = new Topic();
                topic.setId(finalTopicId);
                topic.setHeadline(topicHeadline2);
                TopicDetailsFragment fragment = TopicDetailsFragment.create(topic, 0);
                addPageWithoutBottom(new FullPageFragment(fragment), true, "TopicDetailFragment");
            }, error -> hideLoadingProgress());
        } else {
            for (Topic topic2 : getTopicsListContainer().getTopics()) {
                if (topic2.getId().equals(topicId)) {
                    topicHeadline = topic2.getHeadline();
                    break;
                }
            }
            Topic topic = new Topic();
            topic.setId(topicId);
            topic.setHeadline(topicHeadline);
            TopicDetailsFragment fragment = TopicDetailsFragment.create(topic, 0);
            addPageWithoutBottom(new FullPageFragment(fragment), true, "TopicDetailFragment");
        }
        return true;
    }


    /**
     * Each listing matches its suffix with or without a trailing slash. Returns false when no
     * route applies.
     */
    private boolean showListingPage(String path) {
        if (path.endsWith("/infographic") || path.endsWith("/infographic/")) {
            showInfographicPage(null);
            return true;
        } else if (path.endsWith("/topic") || path.endsWith("/topic/")) {
            showTopicListPage(false);
            return true;
        } else if (path.endsWith("/blog") || path.endsWith("/blog/")) {
            com.bradeza.android.dto.menu.MenuItem blogMenuItem = null;

            // Without a bottom menu, or without a matching entry, titles fall back to string
            // resources.
            if (getBottomMenuContainer() != null)
                blogMenuItem = getBottomMenuContainer().getMenuItemByType(AppConstants.MenuItemType.LISTING_PAGE, AppConstants.MenuItemContentType.BLOG);
            String title = blogMenuItem != null ? blogMenuItem.getDisplayName() : getString(R.string.blog_list_page_label);
            showBlog(title, false);
            return true;
        } else if (path.endsWith("/programs") || path.endsWith("/programs/") || path.endsWith("/program") || path.endsWith("/program/")) {
            com.bradeza.android.dto.menu.MenuItem programsMenuItem = null;

            if (getBottomMenuContainer() != null)
                programsMenuItem = getBottomMenuContainer().getMenuItemByType(AppConstants.MenuItemType.PROGRAMS);

            // A bare menu item carrying only the display name stands in when the bottom menu has
            // no programs entry.
            if (programsMenuItem == null) {
                programsMenuItem = new com.bradeza.android.dto.menu.MenuItem();
                programsMenuItem.setDisplayName(getString(R.string.program_home_label));
            }

            showProgramListPage(programsMenuItem, false);
            return true;
        } else if (path.endsWith("/image_gallery") || path.endsWith("/image_gallery/")) {
            com.bradeza.android.dto.menu.MenuItem imageGalleryMenuItem = null;

            if (getBottomMenuContainer() != null)
                imageGalleryMenuItem = getBottomMenuContainer().getMenuItemByType(AppConstants.MenuItemType.LISTING_PAGE, AppConstants.MenuItemContentType.IMAGE_GALLERY);
            String title = imageGalleryMenuItem != null ? imageGalleryMenuItem.getDisplayName() : getString(R.string.menu_image_gallery);
            showImageGallery(title, false);
            return true;
        } else if (path.endsWith("/video") || path.endsWith("/video/")) {
            com.bradeza.android.dto.menu.MenuItem videoMenuItem = null;

            if (getBottomMenuContainer() != null)
                videoMenuItem = getBottomMenuContainer().getMenuItemByType(AppConstants.MenuItemType.LISTING_PAGE, AppConstants.MenuItemContentType.VIDEO);
            String title = videoMenuItem != null ? videoMenuItem.getDisplayName() : getString(R.string.menu_video);
            showVideoPagerHome(title, false);
            return true;
        } else if (path.endsWith("/livestream") || path.endsWith("/livestream/") || path.endsWith("/livestream-\u0627\u0644\u0628\u062b-\u0627\u0644\u0645\u0628\u0627\u0634\u0631")) {
            showLiveStream();
            return true;
        } else if (path.indexOf("/program/") > -1) {
            int startIdx = path.indexOf("/program/") + "/program/".length();
            int endIdx = path.lastIndexOf("/") > startIdx ? path.lastIndexOf("/") : path.length();
            showProgramPage(null, path.substring(startIdx, endIdx), false);
            return true;
        }
        return false;
    }

    @Override
    public void backStackChanged() {
        super.backStackChanged();
        try {
            // An empty back stack means home is visible again. Both home tabs reload (index 1,
            // then 0) and the home bottom menu item is reselected. Any exception here is
            // swallowed.
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                if (homeViewPager != null && homeViewPager.getAdapter() != null) {
                    BaseLoadMorePageFragment latestNews = (BaseLoadMorePageFragment) ((HomePageTabAdapter) homeViewPager.getAdapter()).getRegisteredFragment(1);
                    if (latestNews != null)
                        latestNews.loadData(false);
                    BaseLoadMorePageFragment recommendedNews = (BaseLoadMorePageFragment) ((HomePageTabAdapter) homeViewPager.getAdapter()).getRegisteredFragment(0);
                    if (recommendedNews != null)
                        recommendedNews.loadData(false);
                }

                if (requestDailyDigestOnHome) {
                    if (Settings.getInstance().getTopNewsNotificationSettings() != null && Settings.getInstance().getTopNewsNotificationSettings().getsDailyDigestAutoPopUo() != null) {
                        if (Settings.getInstance().getTopNewsNotificationSettings().getsDailyDigestAutoPopUo()) {
                        }
                    }
                }

                selectHomeBottomMenu();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns true whenever pipPlayer is set, even if it was not in picture-in-picture mode. In
     * either case fullscreen is turned off. Returns false on any exception.
     */
    public boolean quitPip() {
        try {
            boolean isInPip = false;
            if (pipPlayer != null) {
                isInPip = true;
                Log.e("pipNotification", "pip is in picture in picture and going to exit ");

                if (pipPlayer.isInPictureInPictureMode())
                    pipPlayer.exitPictureInPictureMode();
                pipPlayer.setFullscreen(false, false);
            } else {
                Log.e("pipNotification", "not in pip");
            }


            return isInPip;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * quitPip treats a non-null value as a player to bring back from PiP; onDestroy clears it.
     */
    public JWPlayer pipPlayer;

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        // Picture-in-picture callbacks exist from API 26, so nothing is forwarded below that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
            // The stored flag is read by onConfigurationChanged to skip UI mode handling during
            // PiP.
            this.isInPictureInPictureMode = isInPictureInPictureMode;
            // The top fragment is identified by its tag. The event is forwarded only to a pager
            // whose current player is initialized and non-null.
            if (getTopFragment() != null && getTopFragment().getTag() != null && getTopFragment().getTag().equalsIgnoreCase("videoListFragment") && (getTopFragment() instanceof VideosHomePagerFragmentV2) && ((VideosHomePagerFragmentV2) getTopFragment()).isCurrentPlayerInitialized()) {
                if (((VideosHomePagerFragmentV2) getTopFragment()).getCurrentPlaying() != null) {
                    ((VideosHomePagerFragmentV2) getTopFragment()).getCurrentPlaying().onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
                }
            } else if (getTopFragment() != null && getTopFragment().getTag() != null && getTopFragment().getTag().equalsIgnoreCase("videoListFragment") && (getTopFragment() instanceof EpisodesHomePagerFragmentV2) && ((EpisodesHomePagerFragmentV2) getTopFragment()).isCurrentPlayerInitialized()) {
                if (((EpisodesHomePagerFragmentV2) getTopFragment()).getCurrentPlaying() != null) {
                    ((EpisodesHomePagerFragmentV2) getTopFragment()).getCurrentPlaying().onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
                }
            } else if (getTopFragment() != null && getTopFragment().getTag() != null && getTopFragment().getTag().equalsIgnoreCase(VideoPlayFragment.TAG) && ((VideoPlayFragment) ((FullPageFragment) getTopFragment()).getFragment()).getCurrentPlaying() != null) {
                ((VideoPlayFragment) ((FullPageFragment) getTopFragment()).getFragment()).getCurrentPlaying().onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
            }
        }
    }

    /**
     * Set only from onPictureInPictureModeChanged on API 26 and above.
     */
    public boolean isInPictureInPictureMode = false;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.e("onConfigChange", "onConfigurationChanged HomePageActivity");
        // handleUIModeChange can call recreate(). Skipping it while in picture-in-picture keeps
        // the activity and its player from being rebuilt by the PiP transition.
        if (!isInPictureInPictureMode) {
            try {
                handleUIModeChange(newConfig);
            } catch (Exception e) {
                Log.e("onConfigChange", "onConfigurationChanged error");
            }


            try {
                // The live events page is forced back to portrait on every configuration change,
                // and any failure is ignored.
                if (getTopFragment() != null && getTopFragment().getTag() != null && getTopFragment().getTag().equalsIgnoreCase("liveEventsFragment"))
                    ((LiveEventsPageFragment) ((FullPageFragment) getTopFragment()).getFragment()).forcePortrait();
            } catch (Exception e) {
            }


            // The video and episode pagers are forced to portrait only while their player is not
            // initialized.
            if (getTopFragment() != null && getTopFragment().getTag() != null && getTopFragment().getTag().equalsIgnoreCase("videoListFragment") && (getTopFragment() instanceof VideosHomePagerFragmentV2) && !((VideosHomePagerFragmentV2) getTopFragment()).isCurrentPlayerInitialized()) {
                ((VideosHomePagerFragmentV2) getTopFragment()).forcePortrait();
            }
            if (getTopFragment() != null && getTopFragment().getTag() != null && getTopFragment().getTag().equalsIgnoreCase("episodePlaylistFragmentTag") && (getTopFragment() instanceof EpisodesHomePagerFragmentV2) && !((EpisodesHomePagerFragmentV2) getTopFragment()).isCurrentPlayerInitialized()) {
                ((EpisodesHomePagerFragmentV2) getTopFragment()).forcePortrait();
            }

        }
    }

    private void handleUIModeChange(Configuration newConfig) {
        int nightModeFlags =
                newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        // When no value is stored, -10 is read. It matches no case, so newModeSetting stays -1.
        int nightModeSetting = SharedPreferenceUtils.getInt(HomePageActivity.this, "DARK_MODE_PARAM", -10);
        // 0 stands for following the system setting, -1 for no stored choice
        int newModeSetting = -1;
        switch (nightModeSetting) {
            case AppCompatDelegate.MODE_NIGHT_NO:
                newModeSetting = Configuration.UI_MODE_NIGHT_NO;
                break;
            case AppCompatDelegate.MODE_NIGHT_YES:

                newModeSetting = Configuration.UI_MODE_NIGHT_YES;


                break;
            case AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM:

                newModeSetting = 0;

                break;

        }
        // When the server-side night setting is -1, the default is set to follow the system before
        // the recreate decision is made.
        if (Settings.getInstance().getNightModeSettings() == -1) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
            Log.e("onConfigChange", "going to set follow system");


        }
        // An explicit light or dark choice that differs from the current configuration's night
        // flag rebuilds the activity so the stored choice takes effect.
        if ((newModeSetting != 0 && newModeSetting != nightModeFlags)) {
            Log.e("onConfigChange", "going to recreate");
            recreate();
        } else {
            // When following the system, the activity is rebuilt only if the night flag differs
            // from oldState. oldState starts at -1, which none of the masked night flags (0, 16,
            // 32) can equal.
            if (newModeSetting == 0) {
                if (oldState != nightModeFlags) {

                    Log.e("uiModeState", "uimode reading state" + oldState + " " + nightModeFlags);
                    recreate();
                    Log.e("onConfigChange", "going to recreate");
                }
            }
        }
    }

    public boolean isFromDailyDigest() {
        return isFromDailyDigest;
    }

    public void setFromDailyDigest(boolean fromDailyDigest) {
        isFromDailyDigest = fromDailyDigest;
    }

    private View playlistFragmentContainer;

    public View getPlaylistFragmentContainer() {
        return this.playlistFragmentContainer;
    }

    public void setPlaylistFragmentContainer(View playlistFragmentContainer) {
        this.playlistFragmentContainer = playlistFragmentContainer;
    }

    public ViewPager getHomeViewPager() {
        return this.homeViewPager;
    }

    public View getSplashContainer() {
        return splashContainer;
    }

    @Override
    protected void onDestroy() {
        Log.e("lifeCycle", "onDestroy");
        // Each cleanup step sits in its own try, so a failure in one does not skip Firestore
        // listener removal or super.onDestroy().
        try {
            pipPlayer = null;
            try {
                // Flushing here sends queued Parse.ly events before the activity goes away.
                ParselyTracker.sharedInstance().flushEventQueue();
            } catch (Exception e) {
            }
            if (homeViewPager != null) {
                homeViewPager.removeOnPageChangeListener(onPageChangeListener);
                // The page listener is removed and the adapter dropped so the pager no longer
                // points at its fragments.
                homeViewPager.setAdapter(null);
                Log.e("homePage", "pager is not null");
            }

            if (teaserReferences != null) {
                teaserReferences.clear();
                // teaserReferences is null after this, so any later use must check for null.
                teaserReferences = null;
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

        try {
            if (listenerRegistration != null) {
                // Removing the Firestore registration stops snapshot callbacks into a destroyed
                // activity.
                listenerRegistration.remove();
                listenerRegistration = null;
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
        super.onDestroy();

        Log.e("castSessionManager", "remove session manager listener");

    }

    private void removeFragFromBackStack() {
        int size = getSupportFragmentManager().getFragments().size();
        for (int i = 0; i < getSupportFragmentManager().getFragments().size(); i++) {
            Log.e("fragmentsCount", "size " + size + " backStackCount " + getSupportFragmentManager().getFragments().get(i).getClass().getName() + " " + getSupportFragmentManager().getFragments().get(i).isHidden());
        }
        Log.e("fragmentsCount", "size " + size + " backStackCount ");
        // commit() only schedules the removal, so the fragment list is not changed while this loop
        // runs. Each matching fragment gets its own transaction.
        for (Fragment frag : getSupportFragmentManager().getFragments()) {
            if (frag instanceof WatchNowPageFragment || frag instanceof LatestNewsPageFragment || frag instanceof NotificationArchivePageFragment || frag instanceof RecommendedPageFragment) {
                getSupportFragmentManager().beginTransaction().remove(frag).commit();
            }
        }

    }

    public void updateRadioFromMediaControls(String action) {

        // A radio program or audio clip in the service is routed to the page that owns it.
        // Everything else is treated as the live radio stream.
        if (RadioStreamingService.instance != null && (RadioStreamingService.instance.isRadioProgram() || RadioStreamingService.instance.isAudioClip())) {
            FragmentManager manager = getSupportFragmentManager();
            FragmentManager.BackStackEntry backStackEntry = null;
            if (manager.getBackStackEntryCount() > 0) {
                backStackEntry = manager.getBackStackEntryAt(
                        manager.getBackStackEntryCount() - 1);
            }
            // An audio clip is routed to the article page first, then the blog page. A page counts
            // if it is the top back stack entry or is found by its tag anywhere in the manager.
            if (RadioStreamingService.instance != null && RadioStreamingService.instance.isAudioClip()) {

                //update article page
                if ((backStackEntry != null && backStackEntry.getName() != null &&
                        backStackEntry.getName().equals(
                                "ArticleFragment")) || (manager.findFragmentByTag("ArticleFragment") != null)) {
                    FullPageFragment articlePage = (FullPageFragment) manager.findFragmentByTag("ArticleFragment");
                    if (articlePage != null && articlePage.getFragment() instanceof ArticlePageFragment &&
                            ((ArticlePageFragment) articlePage.getFragment()).isClipFromCurrentArticle()) {
                        // Pause and Play both go through the page's own play button, so its UI
                        // stays in step with the service.
                        if (action.equalsIgnoreCase("Pause")||action.equalsIgnoreCase("Play")) {
                            ((ArticlePageFragment) articlePage.getFragment()).playBtnMediaClicked();
                        } else if (action.equalsIgnoreCase("Stop")) {
                            stopRadioStream();
                        }

                    } else {
                        updateSoundService(action);
                    }
                } else if ((backStackEntry != null && backStackEntry.getName() != null &&
                        backStackEntry.getName().equals(
                                "BlogFragment")) || (manager.findFragmentByTag("BlogFragment") != null)) {
                    FullPageFragment blogPage = (FullPageFragment) manager.findFragmentByTag("BlogFragment");
                    if (blogPage != null && blogPage.getFragment() instanceof BlogFragment &&
                            ((BlogFragment) blogPage.getFragment()).isClipFromCurrentBlog()) {
                        if (action.equalsIgnoreCase("Pause")||action.equalsIgnoreCase("Play")) {
                            ((BlogFragment) blogPage.getFragment()).playBtnMediaClicked();
                        } else if (action.equalsIgnoreCase("Stop")) {
                            stopRadioStream();
                        }

                    } else {
                        updateSoundService(action);
                    }

                } else {
                    updateSoundService(action);
                }
            } else {
                // The program page handles the action only if it is on top of the back stack,
                // shows the program now streaming, and lists the current clip. Otherwise the
                // service is updated directly.
                if ((backStackEntry != null && backStackEntry.getName() != null &&
                        backStackEntry.getName().equals(
                                "radioProgramDetailsFragment")) && ((RadioProgramDetailsFragment) manager.findFragmentByTag("radioProgramDetailsFragment")) != null && ((RadioProgramDetailsFragment) manager.findFragmentByTag("radioProgramDetailsFragment")).getComponent() != null && ((RadioProgramDetailsFragment) manager.findFragmentByTag("radioProgramDetailsFragment")).getComponent().getId() != null && ((RadioProgramDetailsFragment) manager.findFragmentByTag("radioProgramDetailsFragment")).getComponent().getId().equalsIgnoreCase(RadioStreamingService.instance.getmRadioProgramID()) && ((RadioProgramDetailsFragment) manager.findFragmentByTag("radioProgramDetailsFragment")).findIndexOfAudioClip(RadioStreamingService.instance.currentRadioProgramClip.getId()) != -1) {
                    RadioProgramDetailsFragment radioProgramsPageFragment = (RadioProgramDetailsFragment) manager.findFragmentByTag("radioProgramDetailsFragment");

                    if (radioProgramsPageFragment != null && !radioProgramsPageFragment.isRemoving() && !radioProgramsPageFragment.isDetached() && radioProgramsPageFragment.isAdded()) {
                        final int index = ((RadioProgramDetailsFragment) manager.findFragmentByTag("radioProgramDetailsFragment")).findIndexOfAudioClip(RadioStreamingService.instance.currentRadioProgramClip.getId());
                        if (action.equalsIgnoreCase("Pause")) {
                            // Pause and Play both call playBtnClick on the same index, so that
                            // call acts as a toggle.
                            radioProgramsPageFragment.playBtnClick(index);
                        } else if (action.equalsIgnoreCase("Play")) {
                            radioProgramsPageFragment.playBtnClick(index);
                        } else if (action.equalsIgnoreCase("Stop")) {

                            int currentPlayingIndex = RadioStreamingService.instance.currentRadio;
                            stopRadioStream();
                            // This is a single 500 ms tick, so onTick has nothing to do. The page
                            // refreshes its adapters and radio status half a second after
                            // stopRadioStream() instead of at once.
                            CountDownTimer countDownTimer = new CountDownTimer(500, 500) {
                                @Override
                                public void onTick(long millis) {

                                }

                                @Override
                                public void onFinish() {
                                    radioProgramsPageFragment.notifyAllAdapter();
                                    radioProgramsPageFragment.updateRadioStatus();
                                }
                            };
                            countDownTimer.start();
                        } else if (action.equalsIgnoreCase("Next")) {
                            // Next and Previous move one step from the service's current index,
                            // e.g. currentRadio 3 loads clip 4 or clip 2. Range handling is left
                            // to loadAudioClip.
                            radioProgramsPageFragment.loadAudioClip(RadioStreamingService.instance.currentRadio + 1);
                        } else if (action.equalsIgnoreCase("Previous")) {
                            radioProgramsPageFragment.loadAudioClip(RadioStreamingService.instance.currentRadio - 1);
                        }
                    }
                } else {
                    updateSoundService(action);
                }
            }
        } else {
            if (action.equalsIgnoreCase("Pause")) {
                pauseLiveRadio();
            } else if (action.equalsIgnoreCase("Play")) {
                // Play with no connection does nothing. With no service instance a new stream is
                // started; otherwise the existing one resumes and the button switches to pause.
                if (ConnectivityUtil.isConnectionAvailable(this)) {
                    if (RadioStreamingService.instance == null) {
                        playRadioStream();
                    } else {
                        RadioStreamingService.instance.resume();
                        changeToPauseBtn();
                    }
                }

            } else if (action.equalsIgnoreCase("Stop")) {
                stopRadioStream();
            }
        }

    }
}
