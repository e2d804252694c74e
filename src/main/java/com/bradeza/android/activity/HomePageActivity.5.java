package com.bradeza.android.activity;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fennelin.bradeza.R;
import com.bradeza.android.adapter.HomePageTabAdapter;
import com.bradeza.android.dto.NotificationData;
import com.bradeza.android.dto.NotificationMessage;
import com.bradeza.android.dto.NotificationMessageContainer;
import com.bradeza.android.dto.firebase.SavedItem;
import com.bradeza.android.dto.menu.MenuItem;
import com.bradeza.android.dto.v2.AudioClip;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.dto.v2.Episode;
import com.bradeza.android.fragment.BaseLoadMorePageFragment;
import com.bradeza.android.fragment.BrowserFragment;
import com.bradeza.android.fragment.FullPageFragment;
import com.bradeza.android.fragment.LatestNewsPageFragment;
import com.bradeza.android.fragment.RecommendedPageFragment;
import com.bradeza.android.fragment.Settings.FollowedContentSettingsFragment;
import com.bradeza.android.fragment.UserProfileFragment;
import com.bradeza.android.manager.AudioClipDataManager;
import com.bradeza.android.manager.DataManager;
import com.bradeza.android.manager.EpisodeDataManager;
import com.bradeza.android.manager.NotificationArchiveDataManager;
import com.bradeza.android.manager.RestInfoDataManager;
import com.bradeza.android.manager.SearchStoryDataManager;
import com.bradeza.android.service.AudioFocusable;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ArticleUtils;
import com.bradeza.android.util.ConnectivityUtil;
import com.bradeza.android.util.NotificationUtil;
import com.bradeza.android.util.UrlUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Observer;

public class HomePageActivity extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback, BaseImageActivity,
        BaseStoryListActivity, BaseYoutubeVideoActivity, Observer, AudioFocusable {

    private static final String TAG;

    private static int SPLASH_TIME_OUT;

    private StoryListFragment storyListFragment;

    /**
     * Routes a tapped notification to a page. Returns true for any non-null data, even when no
     * page ends up being shown, and false only for null. Popups, the expanded cast controller and
     * playing videos are closed first so they do not cover the new page.
     */
    protected boolean handleNotification(final NotificationData notificationData) {
        closeProfilePopups();
        closeExpandedCastController();
        stopAllVideoPlayingFragments();
        if (notificationData != null) {
            final NotificationMessage message = notificationData.getMessage();
            // A browser page on top is popped so the notification page opens over the app's own
            // pages.
            if (checkCurrentFragmentType(BrowserFragment.class)) {
                popFragmentsBackStack();
            }
            // For external live-event links, the event id is the text after "livestream/" up to
            // the first "-". For example "livestream/123-final-match" gives "123". A link without
            // "livestream/" splits into one element, so no page is opened.
            if (message != null && message.getLinkType() != null && message.getLinkType().equalsIgnoreCase("EXTERNAL") && ArticleUtils.isLiveEvents(message.getLink())) {
                final String[] splitArr = message.getLink().split("livestream/");
                prepareToShowNotification();
                if(splitArr.length > 1) {
                    showHomePage();
                    clearBottomMenuSelection();
                    // The live events page is opened 100 ms later, so it runs after the home page
                    // switch and bottom menu reset queued above.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            MenuItem menuItem = bottomMenuContainer.getMenuItemByType(AppConstants.MenuItemType.LIVE_STREAM);
                            String headerTitle = menuItem != null ? menuItem.getDisplayName() : "";
                            String[] idSubStringArr = splitArr[1].split("-");
                            if (!TextUtils.isEmpty(idSubStringArr[0])) {
                                showLiveEventsPage(headerTitle, true, idSubStringArr[0]);
                            }
                        }
                    }, 100);
                }
            } else if(notificationData.getMessage() != null && notificationData.getMessage().getNotificationType() != null && !"BREAKING_NEWS".equalsIgnoreCase(notificationData.getMessage().getNotificationType())){
                if (notificationData.getMessage().getNotificationType().equalsIgnoreCase("PROGRAM_LIVE")) {
                    String liveURL = getRestInfoLiveURL(getRestInfo());
                    setLiveURL(liveURL);
                    showLiveStream();
                } else if (notificationData.getMessage().getNotificationType().equalsIgnoreCase("PROGRAM_EPISODE")) {
                    showProgramEpisodePager(notificationData.getMessage().getContentId(), null);
                } else if (notificationData.getMessage().getNotificationType().equalsIgnoreCase("DAILY_DIGEST")) {
                    showHomePage();
                    selectHomeBottomMenu();
                    showTopNewsPage();
                } else if (notificationData.getMessage().getNotificationType().equalsIgnoreCase("TOPIC_CONTENT")) {
                    // TOPIC_CONTENT opens only when there is something to open: a content id with
                    // a content type, a link, or link type DEFAULT. Otherwise nothing is shown.
                    if((!TextUtils.isEmpty(notificationData.getMessage().getContentId()) && !TextUtils.isEmpty(notificationData.getMessage().getContentType())) || (!TextUtils.isEmpty(notificationData.getMessage().getLink())) || "DEFAULT".equals(notificationData.getMessage().getLinkType())) {
                        NotificationUtil.showNotificationMessageContent(notificationData.getMessage(), this);
                    }
                } else if (notificationData.getMessage() != null && notificationData.getMessage().getContentType() != null && (notificationData.getMessage().getContentType().equalsIgnoreCase("AUDIO_CLIP") || notificationData.getMessage().getContentType().equalsIgnoreCase("podcast"))) {
                    Log.e("handleNotifications", "clearAllVideoPlayingFragments--1--");
                    String id = notificationData.getMessage().getContentId();
                    AudioClipDataManager.getInstance().getData(new DataManager.Listener<AudioClip>() {
                        @Override
                        public void onResponse(AudioClip response, boolean isCached) {
                            try {
                                if (response != null && response.getError_code() == 0) {
                                    clearAllVideoPlayingFragments();
                                    loadAudioClipAndShowRadioProgramPage(response.convertToTeaser());
                                }
                            } catch (Exception ex) {
                            }
                        }
                    }, UrlUtil.getAudioClipUrl(id), 0, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.e("notification_msg", "api error");
                        }
                    });
                }
            } else if (notificationData.getMessage() != null && notificationData.getMessage().getContentType() != null && (notificationData.getMessage().getContentType().equalsIgnoreCase("AUDIO_CLIP") || notificationData.getMessage().getContentType().equalsIgnoreCase("podcast"))) {
                Log.e("handleNotifications", "clearAllVideoPlayingFragments--2--");
                String id = notificationData.getMessage().getContentId();
                Log.e("handleNotifications", "id  " + id);
                AudioClipDataManager.getInstance().getData(new DataManager.Listener<AudioClip>() {
                    @Override
                    public void onResponse(AudioClip response, boolean isCached) {
                        try {
                            if (response != null && response.getError_code() == 0) {
                                clearAllVideoPlayingFragments();
                                Log.e("handleNotifications", "goin to load audio clip");
                                loadAudioClipAndShowRadioProgramPage(response.convertToTeaser());
                            } else {
                                Log.e("handleNotifications", "error ");
                            }
                        } catch (Exception ex) {
                            Log.e("handleNotifications", "load audio clip failed " + ex.getMessage());
                        }
                    }
                }, UrlUtil.getAudioClipUrl(id), 0, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("notification_msg", "api error");
                    }
                });

            } else if (notificationData.getMessage() != null && notificationData.getMessage().getContentType() != null && notificationData.getMessage().getContentType().equalsIgnoreCase("PROGRAM_EPISODE")) {
                showLoadingProgress();
                String url = UrlUtil.getEpisodeUrl(notificationData.getMessage().getContentId());
                EpisodeDataManager.getInstance().getData(new DataManager.Listener<Episode>() {
                    @Override
                    public void onResponse(Episode response, boolean isCached) {
                        hideLoadingProgress();
                        if (response != null && response.getProgramUrl() != null) {
                            String programUrl = UrlUtil.getProgramEpisodesUrlV2(response.getProgramUrl().replace("/", ""),
                                    10, 0, true);
                            showProgramEpisodesPlayerPage(programUrl, Arrays.asList(response.convertToTeaser()), 0, 0);
                        }
                    }
                }, url, 0, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        hideLoadingProgress();
                    }
                });
            } else {
                showLoadingProgress();
                NotificationArchiveDataManager.getInstance().getData(UrlUtil.getLatestNotificationsUrl(), latestNotificationSuccess(this,notificationData.getMessage()), latestNotificationsError(), false);
            }
            // Every handled notification also refreshes the home tabs at positions 2, 1 and 0.
            // Position 1 may hold either a RecommendedPageFragment or a LatestNewsPageFragment. A
            // failed cast is caught and logged, and any tabs after it are skipped.
            try {
                if(getHomeViewPager() != null && getHomeViewPager().getAdapter() != null) {
                    BaseLoadMorePageFragment baseFragment = (BaseLoadMorePageFragment) ((HomePageTabAdapter) getHomeViewPager().getAdapter()).getRegisteredFragment(2);
                    if (baseFragment != null) {
                        LatestNewsPageFragment topNewsFragment = (LatestNewsPageFragment) baseFragment;
                        topNewsFragment.refresh();
                    }
                    baseFragment = (BaseLoadMorePageFragment) ((HomePageTabAdapter) getHomeViewPager().getAdapter()).getRegisteredFragment(1);
                    if(baseFragment != null){
                        if(baseFragment instanceof RecommendedPageFragment){
                            baseFragment.loadData(true);
                        }else{
                            LatestNewsPageFragment latestNewsPageFragment = (LatestNewsPageFragment) baseFragment;
                            latestNewsPageFragment.refresh();
                        }
                    }
                    baseFragment = (BaseLoadMorePageFragment) ((HomePageTabAdapter) getHomeViewPager().getAdapter()).getRegisteredFragment(0);
                    if(baseFragment != null){
                        baseFragment.loadData(true);
                    }
                }
            }catch(Exception ex){
                Log.e("homeRefresh","in exception");
            }
            // The badge count is lowered by one only when it is at least 1, so it never goes below
            // zero. Errors are ignored.
            try{
                if(NotificationUtil.getNotificationBadgeCount(this) >= 1) {
                    NotificationUtil.updateNotificationCount(NotificationUtil.getNotificationBadgeCount(this) - 1, this);
                }
            }catch(Exception ex){}

            return true;
        }
        return false;
    }

    /**
     * On failure the archive page opens with an empty string instead of a message.
     */
    protected Response.ErrorListener latestNotificationsError() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                showNotificationArchivePage("");
                hideLoadingProgress();
            }
        };
    }

    /**
     * Looks up the received message by id in the latest-notifications archive. The archive copy is
     * shown when it has a content id and type, a link, or link type DEFAULT. Otherwise the archive
     * page opens. Progress is hidden on every path that completes.
     */
    protected DataManager.Listener<NotificationMessageContainer> latestNotificationSuccess(final BaseMenuActivity currentActivity,final NotificationMessage recievedMessage) {
        return new DataManager.Listener<NotificationMessageContainer>() {
            @Override
            public void onResponse(NotificationMessageContainer response, boolean isCached) {
                if (response.getMessages() != null && recievedMessage != null) {
                    for (NotificationMessage message : response.getMessages()) {
                        if (message.getId().equals(recievedMessage.getId())) {
                            if ((message != null && !TextUtils.isEmpty(message.getContentId()) && !TextUtils.isEmpty(message.getContentType())) || (message != null && !TextUtils.isEmpty(message.getLink())) || (message != null && "DEFAULT".equals(message.getLinkType()))) {
                                NotificationUtil.showNotificationMessageContent(message, currentActivity);
                                Handler handler = new Handler();
                                // Repeats the popup, cast controller and video clean-up from
                                // handleNotification one second after the content is shown.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        closeProfilePopups();
                                        closeExpandedCastController();
                                        stopAllVideoPlayingFragments();
                                    }
                                }, 1000);
                            } else {
                                showArchivePage(recievedMessage);
                            }
                            hideLoadingProgress();
                            return;
                        }
                    }
                }
                // No archive entry matched the id, so the received message itself is tested
                // against the same three conditions before falling back to the archive page.
                if (recievedMessage != null && !TextUtils.isEmpty(recievedMessage.getContentId()) && !TextUtils.isEmpty(recievedMessage.getContentType())) {
                    NotificationUtil.showNotificationMessageContent(recievedMessage, HomePageActivity.this);
                } else if (recievedMessage != null && !TextUtils.isEmpty(recievedMessage.getLink())) {
                    NotificationUtil.showNotificationMessageContent(recievedMessage, HomePageActivity.this);
                } else if (recievedMessage != null && "DEFAULT".equals(recievedMessage.getLinkType())) {
                    NotificationUtil.showNotificationMessageContent(recievedMessage, HomePageActivity.this);
                } else {
                    showArchivePage(recievedMessage);
                }
                hideLoadingProgress();
            }
        };
    }

    /**
     * With retryWithCache true, a failure starts exactly one more request whose own listener
     * passes false, so a second failure never retries again. The last argument is true when no
     * connection is available.
     */
    private Response.ErrorListener createInfoRequestErrorListener(final boolean retryWithCache) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (retryWithCache) {
                    RestInfoDataManager.getInstance(getSnaApplication().getDaoSession()).getData(UrlUtil.getInfoUrl(), HomePageActivity.this.createInfoRequestSuccessListener(), HomePageActivity.this
                            .createInfoRequestErrorListener(false), !ConnectivityUtil.isConnectionAvailable(HomePageActivity.this));
                } else {
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                        }
                    }, SPLASH_TIME_OUT);
                }
                Log.e(TAG, "Rest Info data failed to load " + error.getMessage());
            }
        };
    }

    /**
     * Does nothing unless bottomMenuEnabled is true and contents is non-null. The list is copied
     * into a new ArrayList owned by the story fragment. Clears the daily digest flag.
     */
    @Override
    public void showStoryPage(final List<? extends ContentFullTeaser> contents, int position, String titleBar, boolean bottomMenuEnabled) {
        isFromDailyDigest = false;
        if(bottomMenuEnabled) {
            if (contents != null) {
                if (checkCurrentFragmentType(BrowserFragment.class)) {
                    popFragmentsBackStack();
                }
                prepareToShowNotification();
                ArrayList<ContentFullTeaser> storyItems = new ArrayList<ContentFullTeaser>(contents.size());
                for (int i = 0; i < contents.size(); i++) {
                    storyItems.add(contents.get(i));
                }
                storyListFragment = new StoryListFragment();
                storyListFragment.setContents(storyItems);
                storyListFragment.setPosition(position);
                storyListFragment.setHeaderTitle("");
                showFragment(new FullPageFragment(storyListFragment), R.id.fragment_container, "", "StoryListFragment");
            }
        }
    }

    /**
     * When bottomMenuEnabled is true, the method goes back one step first. The fragment is added
     * rather than replaced, so the previous page stays beneath it.
     */
    public void replacePageWithoutBottom(Fragment fragment, boolean immediate, String titleBar, boolean bottomMenuEnabled) {
        if (bottomMenuEnabled){
            onBackPressed();
        }
        isFromDailyDigest = false;
        if(checkCurrentFragmentType(BrowserFragment.class)) {
            popFragmentsBackStack();
        }
        prepareToShowNotification();
        addFragment(fragment,R.id.fragment_container, "", titleBar);
    }

    public void showMyNewsSettingsFullPage(String pageTitle){
        // Returns early when the settings page is already on top, so a second copy is never
        // stacked.
        if (checkCurrentFragmentType(FollowedContentSettingsFragment.class)) {
            return;
        }
        FollowedContentSettingsFragment myNewsSettingsFragment = new FollowedContentSettingsFragment();
        myNewsSettingsFragment.setHeaderTitle(pageTitle);
        replacePageWithoutBottom(new FullPageFragment(myNewsSettingsFragment), true,pageTitle,false);
    }

    public void showUserProfileFullPage(){
        UserProfileFragment userProfileFragment = new UserProfileFragment();
        userProfileFragment.setHeaderTitle(getString(R.string.user_profile_page_title));
        showFragment(new FullPageFragment(userProfileFragment), R.id.fragment_container, getString(R.string.user_profile_page_title), "userProfileFragment");
    }

    /**
     * Sets the daily digest flag and puts the story list straight into the body container,
     * unwrapped and with a null tag, unlike showStoryPage.
     */
    public void showStoryPageFromDailyDigest(List<? extends ContentFullTeaser> contents, int position, String titleBar, boolean bottomMenuEnabled) {
        isFromDailyDigest = true;
        if(bottomMenuEnabled) {
            if (contents != null) {
                if (checkCurrentFragmentType(BrowserFragment.class)) {
                    popFragmentsBackStack();
                }
                prepareToShowNotification();
                ArrayList<ContentFullTeaser> storyItems = new ArrayList<ContentFullTeaser>(contents.size());
                for (int i = 0; i < contents.size(); i++) {
                    storyItems.add(contents.get(i));
                }
                storyListFragment = new StoryListFragment();
                storyListFragment.setContents(storyItems);
                storyListFragment.setPosition(position);
                storyListFragment.setHeaderTitle("");
                showFragment(storyListFragment, R.id.body_fragment_container, "", null);
            }
        }
    }

    @Override
    public void showStoryPage(List<ContentFullTeaser> contents, int position, boolean bottomMenuEnabled) {
        showStoryPage(contents, position, "", bottomMenuEnabled);
    }

    /**
     * Entity types are matched case-insensitively with several aliases per kind. Stories also post
     * a recommended request, and live_story opens directly without a fetch. Unknown types do
     * nothing.
     */
    public void showStoryPageByContentID(final SavedItem article) {
        if(article.getEntityType().equalsIgnoreCase("PROGRAM_EPISODE") || article.getEntityType().equalsIgnoreCase("episode")) {
            String url = UrlUtil.getEpisodeUrl(article.getEntityId());
            EpisodeDataManager.getInstance().getData(new DataManager.Listener<Episode>() {
                @Override
                public void onResponse(Episode response, boolean isCached) {
                    if (response != null && response.getProgramUrl() != null) {
                        Log.e("programepisode", UrlUtil.getEpisodeUrl(article.getEntityId()));
                        String programUrl = UrlUtil.getProgramEpisodesUrlV2(response.getProgramUrl().replace("/", ""),
                                10, 0, true);
                        ContentFullTeaser contentFullTeaser = new ContentFullTeaser(response);
                        ArrayList<ContentFullTeaser> programEpisodes = new ArrayList<ContentFullTeaser>();
                        programEpisodes.add(contentFullTeaser);
                        showProgramEpisodesPlayerPage(programUrl, programEpisodes, 0, 0);
                    }
                }
            }, url, 0, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });
        }else {
            String latestArticlesUrl = null;
            if (article.getEntityType().equalsIgnoreCase("story") || article.getEntityType().equalsIgnoreCase("ARTICLE")) {
                latestArticlesUrl = "https://api.newsportal.example/rest/v1/story/" + article.getEntityId() + ".json?include_related=true&client=sna_app&show_body_items=true";
                AppUtils.postArticleRecommendedRequest(this, article.getEntityId(), null, null);
            } else if (article.getEntityType().equalsIgnoreCase("vod") || article.getEntityType().equalsIgnoreCase("video")) {
                latestArticlesUrl = "https://api.newsportal.example/rest/v1/video/" + article.getEntityId() + ".json?include_related=true&client=sna_app&show_body_items=true";
            } else if (article.getEntityType().equalsIgnoreCase("image_gallery") || article.getEntityType().equalsIgnoreCase("photogallery") || article.getEntityType().equalsIgnoreCase("imagegallery")) {
                if (!article.isInfographic()) {
                    latestArticlesUrl = "https://api.newsportal.example/rest/v1/photogallery/" + article.getEntityId() + ".json?include_related=true&client=sna_app&show_body_items=true&infographic=true";
                } else {
                    latestArticlesUrl = "https://api.newsportal.example/rest/v1/photogallery/" + article.getEntityId() + ".json?include_related=true&client=sna_app&show_body_items=true";
                }
            } else if (article.getEntityType().equalsIgnoreCase("blog")) {
                latestArticlesUrl = "https://api.newsportal.example/rest/v1/blog/" + article.getEntityId() + ".json?include_related=true&client=sna_app&show_body_items=true";
            } else {
                if (article.getEntityType().equalsIgnoreCase("live_story")) {
                    showLiveStoryPage("", article.getEntityId(), "");
                }
            }
            // Views are disabled and progress shown only when a request is actually sent.
            if (latestArticlesUrl != null) {
                showLoadingProgress();
                disableViews();
                SearchStoryDataManager.getInstance().getData(latestArticlesUrl, createStoriesRequestSuccessListener(this), createStoriesRequestErrorListener(this));
            }
        }
    }

    /**
     * Web paths containing "/web/" are parsed by type prefix, and the id runs from the end of the
     * prefix to the last slash, or to the end when no slash follows the prefix. For example
     * "/web/article/1234/some-title" and "/web/article/1234" both give "1234". Returns true only
     * when a story request was started; a "/web/" path of an unknown type returns false.
     */
    public boolean showStoryPage(String webUrl) {
        if(webUrl.indexOf("/web/") > -1){
            String latestArticlesUrl = null;
            if(webUrl.indexOf("/web/article/") > -1){
                int articleStart = webUrl.indexOf("/web/article/") + "/web/article/".length();
                int articleEnd = webUrl.length();
                if(webUrl.lastIndexOf("/") > articleStart){
                    articleEnd = webUrl.lastIndexOf("/");
                }
                AppUtils.postArticleRecommendedRequest(this,webUrl.substring(articleStart,articleEnd),null,null);
                latestArticlesUrl = "https://api.newsportal.example/rest/v1/story/" + webUrl.substring(articleStart,articleEnd) + ".json?include_related=true&client=sna_app&show_body_items=true";
            }else if(webUrl.indexOf("/web/video/") > -1){
                int videoStart = webUrl.indexOf("/web/video/") + "/web/video/".length();
                int videoEnd = webUrl.length();
                if(webUrl.lastIndexOf("/") > videoStart){
                    videoEnd = webUrl.lastIndexOf("/");
                }
                latestArticlesUrl = "https://api.newsportal.example/rest/v1/video/" + webUrl.substring(videoStart,videoEnd) + ".json?include_related=true&client=sna_app&show_body_items=true";
            }else if(webUrl.indexOf("/web/image_gallery/") > -1){
                int imageGalleryStart = webUrl.indexOf("/web/image_gallery/") + "/web/image_gallery/".length();
                int imageGalleryEnd = webUrl.length();
                if(webUrl.lastIndexOf("/") > imageGalleryStart){
                    imageGalleryEnd = webUrl.lastIndexOf("/");
                }
                latestArticlesUrl = "https://api.newsportal.example/rest/v1/photogallery/" + webUrl.substring(imageGalleryStart,imageGalleryEnd) + ".json?include_related=true&client=sna_app&show_body_items=true";
            }else if(webUrl.indexOf("/web/infographic/") > -1){
                int infographicStart = webUrl.indexOf("/web/infographic/") + "/web/infographic/".length();
                int infographicEnd = webUrl.length();
                if(webUrl.lastIndexOf("/") > infographicStart){
                    infographicEnd = webUrl.lastIndexOf("/");
                }
                latestArticlesUrl = "https://api.newsportal.example/rest/v1/photogallery/" + webUrl.substring(infographicStart,infographicEnd) + ".json?include_related=true&client=sna_app&show_body_items=true&infographic=true";
            }else if(webUrl.indexOf("/web/blog/") > -1){
                int blogStart = webUrl.indexOf("/web/blog/") + "/web/blog/".length();
                int blogEnd = webUrl.length();
                if(webUrl.lastIndexOf("/") > blogStart){
                    blogEnd = webUrl.lastIndexOf("/");
                }
                latestArticlesUrl = "https://api.newsportal.example/rest/v1/blog/" + webUrl.substring(blogStart,blogEnd) + ".json?include_related=true&client=sna_app&show_body_items=true";
            }
            if(latestArticlesUrl != null) {
                showLoadingProgress();
                disableViews();
                SearchStoryDataManager.getInstance().getData(latestArticlesUrl, createStoriesRequestSuccessListener(this), createStoriesRequestErrorListener(this));
                return true;
            }
        }else{
            return showStoryPageWithoutWebPath(webUrl);
        }
        return false;
    }
}
