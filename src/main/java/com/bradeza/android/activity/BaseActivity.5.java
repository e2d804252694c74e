package com.bradeza.android.activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fennelin.bradeza.R;
import com.bradeza.android.dto.LiveEventsContainer;
import com.bradeza.android.dto.NotificationMessage;
import com.bradeza.android.dto.PollsContainer;
import com.bradeza.android.dto.menu.MenuItem;
import com.bradeza.android.dto.menu.MenuItemContainer;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.dto.v2.InfographicListContainer;
import com.bradeza.android.fragment.BrowserFragment;
import com.bradeza.android.fragment.ComingSoonArticlePageFragment;
import com.bradeza.android.fragment.ExternalBrowserFragment;
import com.bradeza.android.fragment.FullPageFragment;
import com.bradeza.android.fragment.InfographicPagerFragment;
import com.bradeza.android.fragment.LiveEventsPageFragment;
import com.bradeza.android.fragment.LiveStoryPageFragment;
import com.bradeza.android.fragment.MyNewsPageV2Fragment;
import com.bradeza.android.fragment.NotificationArchivePageFragment;
import com.bradeza.android.fragment.PageFragmentV2;
import com.bradeza.android.fragment.PollsPagerFragment;
import com.bradeza.android.fragment.RadioProgramDetailsFragment;
import com.bradeza.android.fragment.SectionPageFragment;
import com.bradeza.android.fragment.YoutubePlayerFragment;
import com.bradeza.android.manager.DataManager;
import com.bradeza.android.manager.LiveEventsDataManager;
import com.bradeza.android.service.RadioStreamingService;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ParselyHelper;
import com.bradeza.android.util.UrlUtil;
import java.util.Iterator;

public abstract class BaseActivity extends BaseMenuActivity implements ActivityCompat.OnRequestPermissionsResultCallback {

    public boolean isFromDailyDigest = false;
    protected MenuItemContainer bottomMenuContainer;
    private ImageView editImage;

    /**
     * Does nothing if the live events page is already on top, so repeated taps don't stack copies.
     * Any running radio stream is stopped before live video opens.
     */
    public void showLiveEventsPage(String headerTitle, boolean fromHome, String selectedEventWebUrl) {
        if (checkCurrentFragmentByTag("liveEventsFragment")) {
            return;
        }
        if (AppUtils.isRadioStreamingServiceRunning(this.getBaseContext()))
            stopRadioStream();
        // When launched from home with a non-empty event URL, the event is looked up in the feed
        // and played directly instead of opening the list page. The analytics below run on both
        // paths.
        if (fromHome && selectedEventWebUrl != null && !selectedEventWebUrl.equalsIgnoreCase("")) {
            launchEventFromPush(selectedEventWebUrl);
        } else {
            LiveEventsPageFragment fragment = new LiveEventsPageFragment();
            fragment.setFromHome(fromHome);
            fragment.setHeaderTitle(headerTitle);
            fragment.setSelectedEvent(selectedEventWebUrl);
            showFragment(new FullPageFragment(fragment), R.id.fragment_container, headerTitle, "liveEventsFragment", 0, 0, 0, R.anim.fade_out, true, false);
        }
        // Analytics Calling
        Bundle bundle = new Bundle();
        bundle.putString("title", "البث-المباشر");
        getFirebaseAnalytics().logEvent("livestream_listing", bundle);

        /* Parse.ly Post Counter Analytics */
        ParselyHelper.trackPageView("https://www.media-portal.example/livestream-البث-المباشر", this);
    }

    public void launchEventFromPush(final String welUrl) {
        // Looks up the live event whose web URL equals welUrl, ignoring case. If the feed is empty
        // or nothing matches, it falls back to liveBtnClick().
        LiveEventsDataManager.getInstance(getSnaApplication().getDaoSession()).getDataWithoutInProgressCheck(UrlUtil.getLiveEventsURL(), new DataManager.Listener<LiveEventsContainer>() {
            @Override
            public void onResponse(final LiveEventsContainer data, boolean isCache) {
                if (data != null && data.getContentItems() != null && data.getContentItems().size() > 0) {
                    ContentFullTeaser eventContent = null;
                    // The loop does not break, so if several items share the URL, the last match
                    // wins.
                    for (int i = 0, length = data.getContentItems().size(); i < length; i++) {
                        if (((ContentFullTeaser) data.getContentItems().get(i)).getWebUrl() != null && ((ContentFullTeaser) data.getContentItems().get(i)).getWebUrl().equalsIgnoreCase(welUrl)) {
                            eventContent = (ContentFullTeaser) data.getContentItems().get(i);
                            Log.e("live_event","web url matched ");
                        }
                    }
                    if (eventContent != null) {
                        String title = eventContent.getTitle();
                        String webUrl = eventContent.getUrl();
                        // Both title and stream URL must be non-empty, otherwise nothing is played
                        // and there is no fallback. Matching uses getWebUrl(), but playback uses
                        // getUrl().
                        if (title != null && !title.equalsIgnoreCase("") && webUrl != null && !webUrl.equalsIgnoreCase("")) {
                            // Analytics failures are swallowed so they cannot stop playback.
                            try {
                                Bundle bundle = new Bundle();
                                bundle.putString("title", eventContent.getTitle());
                                getFirebaseAnalytics().logEvent("live_event", bundle);
                            } catch (Exception e) {

                            }
                            // Stays empty when rest info is unavailable.
                            String imageUrl = "";
                            if (getRestInfo()!=null) {
                                imageUrl = getRestInfo() != null ? AppUtils.getLiveStreamImageUrl(getRestInfo()) : "";
                            }
                            playVideo(eventContent.getUrl(), eventContent.getTitle(), imageUrl, 12, true, null, null, false, null, null,null);
                        }

                    } else {
                        liveBtnClick();
                    }
                } else liveBtnClick();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }, true);
    }

    public void addPage(Fragment fragment, String headerTitle) {
        addFragment(fragment, R.id.fragment_container, "", headerTitle, getSupportFragmentManager());
    }

    /**
     * Resets the daily-digest flag. It also pops the back stack first when a BrowserFragment is on
     * top, so the new page does not stack over the browser.
     */
    public void addPageWithoutBottom(Fragment fragment, boolean removePrevious, String headerTitle) {
        isFromDailyDigest = false;
        if (checkCurrentFragmentType(BrowserFragment.class)) {
            popFragmentsBackStack();
        }
        prepareToShowNotification();
        addFragment(fragment, R.id.fragment_container, "", headerTitle);
    }

    @Override
    public void showComingSoonArticle(NotificationMessage message) {
        // If the full-screen image viewer is the top back-stack entry, it is closed first so the
        // article opens above the previous page instead of the viewer.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            FragmentManager.BackStackEntry entry = getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1);
            if (entry != null && entry.getName() != null) {
                String tag = entry.getName();
                if (tag.equals("fullscreenImageViewFragment")) {
                    onBackPressed();
                }
            }
        }
        ComingSoonArticlePageFragment fragment = new ComingSoonArticlePageFragment();
        fragment.setArticleSummary(message.getMessage());
        fragment.setArticleDate(message.getTime());
        // An empty default image URL from rest info becomes null. Without rest info, built-in
        // defaults are used for both the image and the text.
        if (getRestInfo() != null) {
            fragment.setComingSoonImageUrl(TextUtils.isEmpty(getRestInfo().getDefaultArticleImgUrl()) ? null : getRestInfo().getDefaultArticleImgUrl());
            fragment.setComminSoonText(getRestInfo() != null ? getRestInfo().getDefaultArticleText() : "");

        } else {
            fragment.setComingSoonImageUrl("http://www.media-portal.example/web/images/static/Breaking_News_Default_Image.jpg");
            fragment.setComminSoonText("المزيد من التفاصيل بعد قليل");
        }
        addPageWithoutBottom(new FullPageFragment(fragment), true, "comingSoonArticleFragment");
    }

    /**
     * programContent must be non-null, because its canonical URL is read for page tracking. This
     * overload also passes the audio clip item, which the shorter overload leaves unset.
     */
    public void showRadioProgramDetailsPage(String headerTitle, ContentFullTeaser programContent, boolean shouldAutoPlay, String liveUrl,ContentFullTeaser audioClipItem) {
        clearBottomMenuSelection();
        RadioProgramDetailsFragment fragment = new RadioProgramDetailsFragment();
        fragment.setComponent(programContent);
        fragment.setShouldAutoPlay(shouldAutoPlay);
        fragment.setAudioClip(liveUrl);
        fragment.setAudioClipItem(audioClipItem);
        addPageWithoutBottom(fragment, true, "radioProgramDetailsFragment");

        /* Parse.ly Post Counter Analytics */
        ParselyHelper.trackPageView("https://www.media-portal.example" + programContent.getCanonicalURL(), this);
    }

    public void showRadioProgramDetailsPage(ContentFullTeaser programContent, boolean shouldAutoPlay, String liveUrl) {
        clearBottomMenuSelection();
        RadioProgramDetailsFragment fragment = new RadioProgramDetailsFragment();
        fragment.setComponent(programContent);
        fragment.setShouldAutoPlay(shouldAutoPlay);
        fragment.setAudioClip(liveUrl);
        addPageWithoutBottom(fragment, true, "radioProgramDetailsFragment");

        /* Parse.ly Post Counter Analytics */
        ParselyHelper.trackPageView("https://www.media-portal.example" + programContent.getCanonicalURL(), this);
    }

    public void showPageFragmentV2(MenuItem menuItem, int position, String headerTitle) {
        PageFragmentV2 fragment = new PageFragmentV2();
        fragment.setExploreMenuItem(menuItem);
        fragment.setPosition(position);
        fragment.setHeaderTitle(headerTitle);
        showFragment(new FullPageFragment(fragment), R.id.fragment_container, headerTitle, "pageFragmentTag");
    }

    /**
     * Unlike showPageFragmentV2, this returns the bare fragment without a FullPageFragment wrapper
     * and does not show it.
     */
    public Fragment getPageFragmentV2(MenuItem menuItem, int position, String headerTitle) {
        PageFragmentV2 fragment = new PageFragmentV2();
        fragment.setExploreMenuItem(menuItem);
        fragment.setPosition(position);
        fragment.setHeaderTitle(headerTitle);
        return fragment;
    }

    public void showExternalPageFragment(String externalUrl, String title) {
        final FragmentManager fm = getSupportFragmentManager();
        prepareToShowNotification();
        // If the browser is already the top back-stack entry, the new URL is loaded into it and
        // the method returns. This avoids pushing a second browser page.
        if (fm.getBackStackEntryCount() > 0) {
            FragmentManager.BackStackEntry entry = fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1);
            String tag = entry.getName();
            if (fm.getBackStackEntryCount() > 0 && tag != null && tag.equals("browserFragment")) {
                if (fm.findFragmentByTag("browserFragment") != null) {
                    BrowserFragment fragment = (BrowserFragment) fm.findFragmentByTag("browserFragment");
                    if (fragment != null) {
                        fragment.loadUrl(externalUrl);
                    }
                    return;
                }
            }
        }
        showFullScreenContainer();
        BrowserFragment fragment = new BrowserFragment();
        fragment.setPageUrl(externalUrl);
        fragment.setTitle(title);
        showFragment(fragment, R.id.fragment_container, null, "browserFragment");

        // Radio playback is stopped forcefully and its button hidden once a browser page opens.
        if (RadioStreamingService.instance != null) {
            AppUtils.stopRadioServiceForcefully(getApplicationContext());
            hideRadioButton();
        }
    }

    public void showExternalPageFragment(String externalUrl) {
        FragmentManager fm = getSupportFragmentManager();
        prepareToShowNotification();
        if (fm.getBackStackEntryCount() > 0) {
            FragmentManager.BackStackEntry entry = fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1);
            String tag = entry.getName();
            if (fm.getBackStackEntryCount() > 0 && tag != null && tag.equals("browserFragment")) {
                if (fm.findFragmentByTag("browserFragment") != null) {
                    BrowserFragment fragment = (BrowserFragment) fm.findFragmentByTag("browserFragment");
                    if (fragment != null) {
                        fragment.loadUrl(externalUrl);
                    }
                    return;
                }
            }
        }
        showFullScreenContainer();
        BrowserFragment fragment = new BrowserFragment();
        fragment.setPageUrl(externalUrl);

        showFragment(fragment, R.id.fragment_container, null, "browserFragment");


        if (RadioStreamingService.instance != null) {
            AppUtils.stopRadioServiceForcefully(getApplicationContext());
            hideRadioButton();
        }
    }

    public void showExternalBrowserFragment(String externalUrl, String headerTitle) {
        if (checkCurrentFragmentType(ExternalBrowserFragment.class)) {
            return;
        }
        ExternalBrowserFragment fragment = new ExternalBrowserFragment();
        fragment.setPageUrl(externalUrl);
        fragment.setHeaderTitle(headerTitle);
        // The header title also serves as the fragment tag.
        showFragment(new FullPageFragment(fragment), R.id.fragment_container, headerTitle, headerTitle, true);
    }

    /**
     * storyId is used as the header title. The live story is a placeholder teaser that carries
     * only the article id. This version also clears the bottom-menu selection, which
     * showLiveStoryPageBottomMenu does not.
     */
    public void showLiveStoryPage(String storyId, String articleId, String commentId) {
        clearBottomMenuSelection();
        LiveStoryPageFragment fragment = new LiveStoryPageFragment();
        fragment.setHeaderTitle(storyId);

        ContentFullTeaser component = new ContentFullTeaser();
        component.setContentId(articleId);
        fragment.setLiveStory(component);
        fragment.setSinglePostId(commentId);

        showFragment(fragment, R.id.body_fragment_container, "", "", 0, 0, 0, R.anim.fade_out, true, false);
    }

    public void showLiveStoryPageBottomMenu(String storyId, String articleId, String commentId) {
        LiveStoryPageFragment fragment = new LiveStoryPageFragment();
        fragment.setHeaderTitle(storyId);

        ContentFullTeaser component = new ContentFullTeaser();
        component.setContentId(articleId);
        fragment.setLiveStory(component);
        fragment.setSinglePostId(commentId);

        showFragment(fragment, R.id.body_fragment_container, "", "", 0, 0, 0, R.anim.fade_out, true, false);
    }

    public void showInfographicFragment(int position, String headerTitle, InfographicListContainer contents) {


        InfographicPagerFragment fragment = new InfographicPagerFragment();
        fragment.setPosition(position);
        fragment.setContents(contents);
        showFragment(fragment, R.id.body_fragment_container, headerTitle, "infographicPagerFragment");
    }

    public void showSectionPage(MenuItem menuItem) {
        // Reopening the section that is already on top does nothing.
        if (checkCurrentFragmentByTag(SectionPageFragment.TAG)) {
            SectionPageFragment fragment = (SectionPageFragment) getTopFragment();
            if (fragment.getSectionNameId().equalsIgnoreCase(menuItem.getNameId())) {
                return;
            }
        }

        // A section that is also a SECTION item in the bottom menu opens in the body container, so
        // the bottom bar stays visible. Any other section opens full page. A null name id never
        // matches.
        MenuItem bottomMenuItem = null;
        if (getBottomMenuContainer() != null) {
            for (Iterator<MenuItem> it = getBottomMenuContainer().getMenuItems().iterator(); it.hasNext(); ) {
                MenuItem item = it.next();
                if (menuItem.getNameId() != null
                        && menuItem.getNameId().equals(item.getNameId())
                        && item.getMenuItemType() == AppConstants.MenuItemType.SECTION) {
                    bottomMenuItem = item;
                    break;
                }
            }
        }
        SectionPageFragment fragment = SectionPageFragment.create(menuItem, 0);
        if (bottomMenuItem != null) {
            showFragment(fragment, R.id.body_fragment_container, null, SectionPageFragment.TAG);
        } else {
            showFragment(new FullPageFragment(fragment), R.id.fragment_container, null, SectionPageFragment.TAG);
        }
    }

    public void showSectionPageWithoutBottom(MenuItem menuItem) {
        if (checkCurrentFragmentType(SectionPageFragment.class)) {
            SectionPageFragment fragment = (SectionPageFragment) getTopFragment();
            if (fragment.getSectionNameId().equalsIgnoreCase(menuItem.getNameId())) {
                return;
            }
        }
        SectionPageFragment fragment = SectionPageFragment.create(menuItem, 0);
        showFragment(new FullPageFragment(fragment), R.id.fragment_container, null, null);
    }

    public void showNotificationArchivePage(MenuItem menuItem) {
        if (checkCurrentFragmentType(NotificationArchivePageFragment.class)) {
            return;
        }
        NotificationArchivePageFragment fragment = NotificationArchivePageFragment.create(menuItem);
        showFragment(fragment, R.id.body_fragment_container, null, null);
    }

    @Override
    public void showNotificationArchivePage(String headerTitle) {
        prepareToShowNotification();
        // If the archive is already on top, its data is reloaded instead of pushing a new page.
        // Any exception here falls through to creating a fresh fragment.
        try {
            getTopFragment();
            if (checkCurrentFragmentType(NotificationArchivePageFragment.class)) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                NotificationArchivePageFragment fragment = (NotificationArchivePageFragment) fragmentManager.findFragmentByTag(fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1).getName());
                fragment.loadData(true);
                return;
            }
        } catch (Exception e) {
        }
        NotificationArchivePageFragment fragment = new NotificationArchivePageFragment();
        fragment.setHeaderTitle(headerTitle);
        // The archive item's display name from the bottom menu, when present, overrides the given
        // header title.
        if (bottomMenuContainer != null) {
            MenuItem menuItem = bottomMenuContainer.getMenuItemByType(AppConstants.MenuItemType.ARCHIVE_PAGE);
            if (menuItem != null) {
                fragment.setHeaderTitle(menuItem.getDisplayName());
            }
        }
        showFragment(fragment, R.id.body_fragment_container, null, null);
        // Parse.ly Post Counter Analytics
        ParselyHelper.trackPageView("https://www.media-portal.example/breaking-news-الأخبار-العاجلة", this);
    }

    public void showPollPage(int position, PollsContainer pollsContainer) {
        if (checkCurrentFragmentType(PollsPagerFragment.class)) {
            return;
        }
        PollsPagerFragment fragment = new PollsPagerFragment();
        fragment.setPosition(position);
        fragment.setPollsContainer(pollsContainer);
        showFragment(fragment, R.id.body_fragment_container, null, null);
    }

    public void showMyNewsPage(String headerTitle, Boolean isRestoreFavoritesClick) {
        // If My News is already on top, it only scrolls to the top. isRestoreFavoritesClick is
        // unboxed and so must be non-null. When true, the back stack is cleared before the page
        // opens.
        if (checkCurrentFragmentByTag("MyNewsFragment")) {
            ((MyNewsPageV2Fragment) getTopFragment()).scrollToTop();
            return;
        }
        if (isRestoreFavoritesClick) {
            clearBackStack(getSupportFragmentManager());
        }
        editImage.setImageResource(R.drawable.edit_);
        MyNewsPageV2Fragment fragment = new MyNewsPageV2Fragment();
        fragment.setHeaderTitle(headerTitle);
        // My News opens in the body container only when the bottom menu has a MY_NEWS item.
        // Otherwise it opens as a full page.
        if (getBottomMenuContainer() != null && getBottomMenuContainer().getMenuItemByType(AppConstants.MenuItemType.MY_NEWS) != null) {
            showFragment(fragment, R.id.body_fragment_container, null, "MyNewsFragment", 0, 0, 0, R.anim.fade_out, true, getSupportFragmentManager());
        } else {
            showFragment(new FullPageFragment(fragment), R.id.fragment_container, null, "MyNewsFragment", 0, 0, 0, R.anim.fade_out, true, getSupportFragmentManager());
        }
        // Parse.ly Post Counter Analytics
        ParselyHelper.trackPageView("https://www.media-portal.example/my-news-أخباري", this);
    }

    public void playYoutubeVideo(String videoId, boolean isFacebookVideo) {

        YoutubePlayerFragment fragment = new YoutubePlayerFragment();
        // videoId is a URL. Facebook and YouTube URLs are parsed differently to extract the
        // YouTube id.
        if (isFacebookVideo) {
            fragment.setYoutubeVideoId(UrlUtil.getYoutubeVideoIdForFacebook(videoId));
        } else {
            fragment.setYoutubeVideoId(UrlUtil.getYoutubeVideoIdFromYoutubeVideoUrl(videoId));
        }
        showFragment(fragment, R.id.fb_youtube_player_fragment_container, null, "youtubePlayerFragment", 0, 0, 0, 0, true, getSupportFragmentManager());

    }

    /**
     * @return True if dark mode theme is On, false otherwise.
     */
    public boolean isDarkModeOn_2() {
        // Only the night bits of uiMode are compared, so an undefined night mode counts as off.
        int uiMode = getResources().getConfiguration().uiMode;
        return ((uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES);
    }


}
