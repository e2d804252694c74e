package com.bradeza.android.activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import androidx.core.app.ActivityCompat;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.auth.FirebaseAuth;
import com.fennelin.bradeza.R;
import com.bradeza.android.adapter.HomePageTabAdapter;
import com.bradeza.android.dto.LiveEventsContainer;
import com.bradeza.android.dto.RadioProgramsContainer;
import com.bradeza.android.dto.menu.MenuItem;
import com.bradeza.android.dto.v2.Component;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.dto.v2.Episode;
import com.bradeza.android.dto.v2.Settings.SettingsDataManager;
import com.bradeza.android.fragment.BaseLoadMorePageFragment;
import com.bradeza.android.interfaces.RefreshComponent;
import com.bradeza.android.manager.DataManager;
import com.bradeza.android.manager.EpisodeDataManager;
import com.bradeza.android.manager.LiveEventsDataManager;
import com.bradeza.android.manager.RadioProgramsDataManager;
import com.bradeza.android.manager.RestInfoDataManager;
import com.bradeza.android.service.AudioFocusable;
import com.bradeza.android.service.RadioStreamingService;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ArticleUtils;
import com.bradeza.android.util.ConnectivityUtil;
import com.bradeza.android.util.UrlUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

public class HomePageActivity extends BaseActivity implements
        ActivityCompat.OnRequestPermissionsResultCallback,
        BaseImageActivity,
        BaseStoryListActivity,
        BaseYoutubeVideoActivity, Observer, AudioFocusable {

    ///////////////////////////////////////////////////////////////////////////////
    //region lifeCycle

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The response and the bottom sheet state are saved together. Only STATE_EXPANDED is
        // stored as true, so a sheet that is dragging or settling is restored as not expanded.
        outState.putSerializable("response", response);
        
        if(sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED)
            outState.putBoolean("sheetExpanded", true);
        else
            outState.putBoolean(  "sheetExpanded", false );
    }

    @Override
    public void loadData(boolean forceReload) {
        // The info request is made only when there is no rest info yet or a reload is forced. The
        // last argument is true exactly when no connection is available.
        if(getRestInfo() == null || forceReload) {
            final String url = UrlUtil.getInfoUrl();
            RestInfoDataManager dataManager =
                    RestInfoDataManager.getInstance(getSnaApplication().getDaoSession());
            dataManager.getData(url, createInfoRequestSuccessListener(),
                    createInfoRequestErrorListener(true),
                    !ConnectivityUtil.isConnectionAvailable(this));
        }
    }

    //endregion
    ///////////////////////////////////////////////////////////////////////////////
    //region ConnectionStatusChanged
    @Override
    protected void connectionStatusChanged(boolean isConnected) {
        // Only reconnection is handled; losing the connection does nothing here.
        if (isConnected) {
            if(homeViewPager != null && homeViewPager.getAdapter() != null) {
                // The fragments at tab 1 and then tab 0 are notified and reloaded without forcing.
                // A tab whose fragment has not been registered yet is skipped. Both casts assume
                // the adapter only registers BaseLoadMorePageFragment instances.
                BaseLoadMorePageFragment fragment = (BaseLoadMorePageFragment) ((HomePageTabAdapter) homeViewPager.getAdapter()).getRegisteredFragment(1);
                if (fragment != null) {
                    ((BaseLoadMorePageFragment) fragment).connectionStatusChanged(isConnected);
                    ((BaseLoadMorePageFragment) fragment).loadData(false);
                }
                BaseLoadMorePageFragment fragment1 = (BaseLoadMorePageFragment) ((HomePageTabAdapter) homeViewPager.getAdapter()).getRegisteredFragment(0);
                if (fragment1 != null) {
                    ((BaseLoadMorePageFragment) fragment1).connectionStatusChanged(isConnected);
                    ((BaseLoadMorePageFragment) fragment1).loadData(false);
                }
            }
            // Notification registration is checked again on every reconnect, even when the pager
            // is not ready.
            checkNotificationRegistration();
        }
    }

    //endregion

    public void showPageForInternalURL( final MenuItem model  ){

        String url  = model.getUrl();

        // A null or blank URL is ignored entirely.
        if (url != null && !url.trim().equals("")) {
            // Non-SNA URLs leave the app through an ACTION_VIEW intent after 500 ms.
            if (AppUtils.isSnaURL(url)) {

                // The branches are tested in order and the first match wins. Moving a predicate
                // above another changes which page a URL opens, and the home/latest-news check is
                // reached only when every earlier test fails.
                if (ArticleUtils.getSection(url) != null) {

                    model.setNameId(ArticleUtils.getSection(url));
                    // The display name is taken from the EXPLORER group's children. When that
                    // group has no children, the model keeps the name it arrived with.
                    if(bottomMenuContainer.getMenuItemByGroupType(AppConstants.MenuItemGroupType.EXPLORER).getChildren() != null) {
                        model.setDisplayName(bottomMenuContainer.getMenuItemByGroupType(AppConstants.MenuItemGroupType.EXPLORER).getMenuItemByType(model.getNameId()));
                    }
                    showSectionPage(model);
                } else if (ArticleUtils.getSectionForLatestNews(url) != null) {
                    model.setNameId(ArticleUtils.getSectionForLatestNews(url));
                    if(bottomMenuContainer.getMenuItemByGroupType(AppConstants.MenuItemGroupType.EXPLORER).getChildren() != null) {
                        model.setDisplayName(bottomMenuContainer.getMenuItemByGroupType(AppConstants.MenuItemGroupType.EXPLORER).getMenuItemByType(model.getNameId()));
                    }
                    showSectionPage(model);

                } else if (ArticleUtils.isRecommended(url)) {
                    showHomePage();
                    selectHomeBottomMenu();
                    showRecommendedPage();
                } else if (ArticleUtils.isMostPopular(url)) {
                    showWatchNowPageFragment("", true);
                } else if (ArticleUtils.isProgramListing(url)) {
                    MenuItem items = null;
                    if (getBottomMenuContainer() != null) {
                        items = getBottomMenuContainer().getMenuItemByType(AppConstants.MenuItemType.PROGRAMS);
                    }
                    if (items == null) {
                        items = new MenuItem();
                        items.setDisplayName(getString(R.string.program_home_label));
                    }
                    showProgramListPage(items, false);
                } else if (ArticleUtils.getProgram(url) != null) {
                    if (ArticleUtils.getProgram(url) != null) {
                        // The program part is split on "/"; only a second segment that parses as
                        // an int counts as an episode id. "abc/123" fetches episode 123, and
                        // "abc/xyz" opens the program pager for "abc". "abc/99999999999" overflows
                        // int and is also treated as a non-episode. A single segment goes straight
                        // to the pager.
                        final String[] data = ArticleUtils.getProgram(url).split("/");
                        if (data != null && data.length > 1) {
                            // a numeric second segment identifies an episode
                            boolean isEpisode = false;
                            try {
                                Integer.parseInt(data[1]);
                                isEpisode = true;
                            } catch (Exception e) {
                                isEpisode = false;
                            }

                            if (!isEpisode) {
                                showProgramEpisodePager(null, data[0]);
                            } else {
                                EpisodeDataManager episodeDataManager =
                                        EpisodeDataManager.getInstance();
                                episodeDataManager.getData(
                                        new DataManager.Listener<Episode>() {
                                            @Override
                                            public void onResponse(Episode response, boolean offlineResponse) {
                                                if (response != null && response.getProgramUrl() != null) {
                                                    // data is captured from the enclosing scope, so the
                                                    // id logged here is the one that was requested.
                                                    Log.e("programepisode", UrlUtil.getEpisodeUrl(data[1]));
                                                    String episodesURL = UrlUtil.getProgramEpisodesUrlV2(response.getProgramUrl().replace("/", ""),
                                                            10,
                                                            0,
                                                            true);

                                                    // The fetched episode is wrapped as the only teaser
                                                    // and opened at position 0 alongside the program's
                                                    // episode list URL.
                                                    List<ContentFullTeaser> teasers = new ArrayList<ContentFullTeaser>();
                                                    ContentFullTeaser teaser = new ContentFullTeaser(response);
                                                    teasers.add(teaser);

                                                    showProgramEpisodesPlayerPage(episodesURL, teasers, 0, 0);
                                                } else {
                                                    // An episode without a program URL falls back to
                                                    // showing the original link in the external page
                                                    // fragment.
                                                    showExternalPageFragment(url);
                                                }

                                            }
                                        },
                                        UrlUtil.getEpisodeUrl(data[1]),
                                        0L,
                                        new Response.ErrorListener() {
                                            @Override
                                            public void onErrorResponse(VolleyError error) {
                                                // A failed episode request falls back the same way.
                                                showExternalPageFragment(url);
                                            }
                                        });
                            }
                        } else {
                            showProgramEpisodePager(null, data[0]);
                        }
                    }

                    Log.e("programName", "program name " + ArticleUtils.getProgram(url) + " " + url);
                } else if (ArticleUtils.isInfographicListing(url)) {
                    showInfographicPage(null);
                } else if (ArticleUtils.isTopicListing(url)) {
                    showTopicListPage(false);
                } else if (ArticleUtils.isTopicDetail(url)) {
                    showTopicPage(url);
                } else if (ArticleUtils.isBlogListing(url)) {
                    MenuItem item = null;
                    if (getBottomMenuContainer() != null) {
                        item = getBottomMenuContainer().getMenuItemByType(AppConstants.MenuItemType.LISTING_PAGE, AppConstants.MenuItemContentType.BLOG);
                    }
                    String title = "";
                    if (item != null) {
                        title = item.getDisplayName();
                    }

                    // The blog title falls back to the resource string when the menu item is
                    // missing or its name is null or empty. The image gallery and video branches
                    // fall back only when the item itself is missing.
                    if (title == null || title.equalsIgnoreCase("")) {
                        title = getString(R.string.blog_list_page_label);
                    }
                    showBlog(title, false);
                } else if (ArticleUtils.isImaegGallery(url)) {
                    MenuItem item = null;
                    if (getBottomMenuContainer() != null) {
                        item = getBottomMenuContainer().getMenuItemByType(AppConstants.MenuItemType.LISTING_PAGE, AppConstants.MenuItemContentType.IMAGE_GALLERY);
                    }
                    String title = getString(R.string.menu_image_gallery);
                    if (item != null) {
                        title = item.getDisplayName();
                    }
                    showImageGalleryHome(title, false);
                } else if (ArticleUtils.isVideo(url)) {
                    MenuItem item = null;
                    if (getBottomMenuContainer() != null) {
                        item = getBottomMenuContainer().getMenuItemByType(AppConstants.MenuItemType.LISTING_PAGE, AppConstants.MenuItemContentType.VIDEO);
                    }

                    String title = getString(R.string.menu_video);
                    if (item != null) {
                        title = item.getDisplayName();
                    }
                    showVideoPagerHome(title, false);
                } else if (ArticleUtils.isSectionTypeForExternalLink(url) && !ArticleUtils.isSubSectionType(url)) {
                    showStoryPage(url);
                } else if (ArticleUtils.isMyNews(url)) {
                    selectMyNewsFromBottomMenu();
                    showMyNewsPage(bottomMenuContainer.getMenuItemByType(AppConstants.MenuItemType.MY_NEWS).getDisplayName(), true);
                } else if (ArticleUtils.isSettingsPage(url)) {
                    showSettingsPage(getString(R.string.settings_page_title));
                } else if (ArticleUtils.isAboutUsPage(url)) {
                    // The settings lists are read by index: 0 is about, 1 is terms, 2 is follow-us
                    // frequencies and 3 is privacy. Titles and URLs must stay parallel at those
                    // indexes.
                    SettingsDataManager dataPage = new SettingsDataManager();
                    String title = (String) dataPage.getTitleAbout().get(0);
                    showExternalBrowserFragment((String) dataPage.getAboutUrl().get(0), title);
                } else if (ArticleUtils.isFollowUsFrequencies(url)) {
                    SettingsDataManager dataPage = new SettingsDataManager();
                    String title = (String) dataPage.getTitleAbout().get(2);
                    showExternalBrowserFragment((String) dataPage.getAboutUrl().get(2), title);
                } else if (ArticleUtils.isTerms(url)) {
                    SettingsDataManager dataPage = new SettingsDataManager();
                    String title = (String) dataPage.getTitleAbout().get(1);
                    showExternalBrowserFragment((String) dataPage.getAboutUrl().get(1), title);
                } else if (ArticleUtils.isPrivacy(url)) {
                    SettingsDataManager dataPage = new SettingsDataManager();
                    String title = (String) dataPage.getTitleAbout().get(3);
                    showExternalBrowserFragment((String) dataPage.getAboutUrl().get(3), title);
                } else if (ArticleUtils.isBreakingNews(url)) {
                    showNotificationArchivePage("");
                    clearBottomMenuSelection();
                } else if (ArticleUtils.isLiveEvents(url)) {

                    if (!url.equalsIgnoreCase("")) {
                        // "…/livestream/42-some-title" yields event id "42". A URL ending in
                        // "livestream/" splits to one element and is ignored. Text starting with
                        // "-" gives an empty id and nothing is shown.
                        final String[] splitArr = url.split("livestream/");
                        if (splitArr.length > 1) {
                            showHomePage();
                            clearBottomMenuSelection();

                            // The live events page opens 100 ms after showHomePage and clearing
                            // the selection. The LIVE_STREAM menu item is looked up when the
                            // runnable runs, and a missing item gives an empty title.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    MenuItem item = bottomMenuContainer.getMenuItemByType(AppConstants.MenuItemType.LIVE_STREAM);

                                    String title = item != null ? item.getDisplayName() : "";
                                    String data[] = splitArr[1].split("-");
                                    if (!TextUtils.isEmpty(data[0])) {
                                        showLiveEventsPage(title, true, data[0]);
                                    }
                                }
                            }, 100);
                        }
                    }
                } else if (ArticleUtils.isLiveStory(url)) {
                    boolean isBottomMenu = false;
                    // Expects "live-story/<record>-slug[/<default>-slug]".
                    // "live-story/12-foo/34-bar" gives recordId "12" and defaultId "34". Without a
                    // second segment defaultId stays "". Nothing happens when the URL has no text
                    // after "live-story/".
                    final String[] splitArr = url.split("live-story/");
                    if (splitArr.length > 1) {

                        final String[] data = splitArr[1].split("/");
                        String recordId = null;
                        String defaultId = "";
                        if(data.length>1) {
                             recordId = data[0].split("-")[0];
                             defaultId = data[1].split("-")[0];

                        }
                        else {
                            recordId = data[0].split("-")[0];
                        }
                        showHomePage();

                        // Whether the live story belongs to a bottom menu entry decides both the
                        // menu selection and which page variant opens. The title always comes from
                        // the incoming model.
                        isBottomMenu = selectLiveStoryFromBottomMenu(url);
                        if (!isBottomMenu) {
                            clearBottomMenuSelection();
                        }
                        String title = model.getDisplayName();

                        if (isBottomMenu) {
                            showLiveStoryPageBottomMenu(title, recordId, defaultId);
                        } else {
                            showLiveStoryPage(title, recordId, defaultId);
                        }
                    }
                } else if (ArticleUtils.isLiveStream(url)) {
                    if (!url.equalsIgnoreCase("")) {
                        LiveEventsDataManager liveDataManager =
                                LiveEventsDataManager.getInstance(getSnaApplication().getDaoSession());
                        liveDataManager.getData(UrlUtil.getLiveEventsURL(),
                                new DataManager.Listener<LiveEventsContainer>() {

                                    @Override
                                    public void onResponse(LiveEventsContainer response,
                                                           boolean offlineResponse) {
                                        // A null response does nothing at all.
                                        if (response != null) {
                                            if (response.getContentItems() != null) {
                                                // Events that remain after checkAndRemoveLiveStream
                                                // against the rest info open the live events page,
                                                // unless that fragment is already current. If none
                                                // remain, or the container has no items, the live
                                                // stream is played instead after 250 ms.
                                                LiveEventsContainer cleanLiveEventsContainer =
                                                        AppUtils.checkAndRemoveLiveStream(response,
                                                                getRestInfo());

                                                if (cleanLiveEventsContainer.getContentItems() != null &&
                                                        cleanLiveEventsContainer.getContentItems().size() > 0) {
                                                    if (!checkCurrentFragmentByTag("liveEventsFragment")) {
                                                        showHomePage();
                                                        clearBottomMenuSelection();
                                                        MenuItem item = bottomMenuContainer.getMenuItemByType(
                                                                AppConstants.MenuItemType.LIVE_STREAM);
                                                        String title = item != null ? item.getDisplayName() : "";
                                                        showLiveEventsPage(title, false, null);
                                                    }
                                                } else {
                                                    new Handler().postDelayed(new Runnable() {

                                                        @Override
                                                        public void run() {
                                                            setLiveURL(getRestInfoLiveURL(getRestInfo()));
                                                            showLiveStream();
                                                        }
                                                    }, 250);

                                                }
                                            } else {
                                                new Handler().postDelayed(new Runnable() {

                                                    @Override
                                                    public void run() {
                                                        setLiveURL(getRestInfoLiveURL(getRestInfo()));
                                                        showLiveStream();
                                                    }
                                                }, 250);

                                            }
                                        }
                                    }
                                },
                                new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        // On error the stream is shown without calling setLiveURL
                                        // first, unlike the success paths.
                                        new Handler().postDelayed(new Runnable() {

                                            @Override
                                            public void run() {
                                                showLiveStream();
                                            }
                                        }, 250);
                                    }
                                }, true);
                    }

                } else if (AppUtils.isSnaHomeURL(url) || ArticleUtils.isLatestNews(url)) {
                    showHomePage();
                    selectHomeBottomMenu();
                } else if (ArticleUtils.isRadio(url)) {
                    showHomePage();
                    showRadioProgramsPage();
                } else if (ArticleUtils.isRadioProgram(url)) {
                    // path is "radio/<program>[/<episode>]", each segment starting with its id before "-"
                    String programName = "";
                    String episodeURL = "";
                    try {
                        Uri uri = Uri.parse(url);
                        String path = uri.getPath();

                        // Keeps everything after "radio/". For "/radio/55-name/77-ep" this gives
                        // programName "55" and episodeURL "77". With no further slash, as in
                        // "/radio/55-name", the full "55-name" is kept unsplit. "/radio/55-name/"
                        // gives one segment after split drops the trailing empty string, so it
                        // yields "55". A parse failure leaves programName empty, which matches no
                        // program.
                        programName = path.substring(path.indexOf("radio/") +
                                "radio/".length());

                        if (programName.indexOf("/") != -1) {
                            String data[] = programName.split("/");
                            if (data.length > 1) {
                                programName = data[0].split("-")[0];
                                episodeURL = data[1].split("-")[0];

                            } else {
                                if (data[0] != null) {
                                    programName = data[0].split("-")[0];
                                }
                            }
                        }
                    } catch (Exception e) {
                        programName = "";
                        e.printStackTrace();

                    }

                    final String name = programName;
                    final String epURL = episodeURL;

                    RadioProgramsDataManager radioProgramsDataManager =
                            RadioProgramsDataManager.getInstance(getSnaApplication().getDaoSession());
                    radioProgramsDataManager.getDataWithoutInProgressCheck(
                            UrlUtil.getRadioProgramsURL(),
                            new DataManager.Listener<RadioProgramsContainer>() {
                                @Override
                                public void onResponse(RadioProgramsContainer response,
                                                       boolean fromCache) {
                                    if (response != null && response.getSectionComponents() != null) {
                                        int size = response.getSectionComponents().size();
                                        Component radioPrograms = null;
                                        for (int i = 0; i < size; i++) {
                                            Component component =
                                                    (Component) response.getSectionComponents().get(i);
                                            // Only the first component whose type is
                                            // RADIO_PROGRAMS is searched.
                                            if (component.getComponentType() != null &&
                                                    component.getComponentType().equalsIgnoreCase("RADIO_PROGRAMS")) {
                                                radioPrograms = component;
                                                break;
                                            }
                                        }
                                        if (radioPrograms != null && radioPrograms.getSectionContents() != null) {
                                            int pSize = radioPrograms.getSectionContents().size();
                                            for (int j = 0; j < pSize; ++j) {
                                                // The teaser URL with every "/" removed is compared
                                                // case-insensitively to the parsed name. There is no
                                                // break, so every matching program opens its details
                                                // page. A running radio service is stopped and its
                                                // button hidden before each page is shown.
                                                String url = ((ContentFullTeaser) radioPrograms.getSectionContents().get(j)).getUrl().replace("/", "");
                                                if (name.equalsIgnoreCase(url)) {
                                                    if (RadioStreamingService.instance != null) {
                                                        AppUtils.stopRadioServiceForcefully(getApplicationContext());
                                                        hideRadioButton();
                                                    }

                                                    showRadioProgramDetailsPage((ContentFullTeaser) radioPrograms.getSectionContents().get(j), true, epURL);
                                                }
                                            }
                                        }
                                    }
                                }
                            },
                            new Response.ErrorListener() {
                                // A failed radio programs request is ignored, so the link opens
                                // nothing.
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                }
                            },
                            true);

                } else if (ArticleUtils.isNotificationPreferences(url)) {
                    SettingsDataManager dataPage = new SettingsDataManager();
                    String title = (String) dataPage.getTitleBreakNews().get(0);
                    showBreakingNewsSectionsSettings(title);

                } else {

                    // An SNA URL that matches no known pattern is handed to
                    // shareOnOtherSocialMedia after 500 ms.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            AppUtils.shareOnOtherSocialMedia(HomePageActivity.this, getPackageName(),
                                    url);
                        }
                    }, 500);
                }
            } else {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        startActivity(i);
                        overridePendingTransition(R.anim.drag_in_from_right, R.anim.fade_out);
                    }
                }, 500);

            }
        }
    }

    public void onSignupDialogClosed() {
        try {
            Log.e("followedItems", "onSignupDialogClosed");
            // The explore list is refreshed first, whether or not a user is signed in.
            if (exploreRecyclerView.getAdapter() != null) {
                exploreRecyclerView.getAdapter().notifyDataSetChanged();
            }

            if (FirebaseAuth.getInstance().getCurrentUser() != null) {

                // The Firestore sync runs off the main thread. onPostExecute then registers the
                // refresh callback on the main thread, and the result is always true. A signed-out
                // user gets sendSignInPopupClosed immediately instead.
                new AsyncTask() {
                    @Override
                    protected Object doInBackground(Object[] objects) {
                        updateUserPreferencesDataFromFireStore();
                        return true;
                    }

                    @Override
                    protected void onPostExecute(Object o) {
                        super.onPostExecute(o);
                        boolean res = (boolean) o;
                        registerListenerForDataCallBack(new RefreshComponent() {
                            @Override
                            public void refreshUI() {
                                Log.e("followedItems", "" + "========================================================================"+res+" isSyncingCallDone "+isSyncingCallDone);
                                sendSignInPopupClosed(HomePageActivity.this);
                            }

                            @Override
                            public void updateSelectButton(int row) {

                            }

                        });
                    }
                }.execute();
            } else
                sendSignInPopupClosed(this);
        } catch (Exception e) {
            // Any exception in this flow is printed and swallowed, so the caller never sees a
            // failure.
            e.printStackTrace();
        }
    }


    DataSyncCallback dataSyncCallback = new DataSyncCallback(3000,3000);
    /**
     * This counter is only read for logging in this class.
     */
    int isSyncingCallDone = 0;

    /**
     * The timer restarts only when a user is signed in and it is not already running. A call made
     * while it runs is dropped, so its refreshComponent is never used. The component is swapped in
     * after cancel and before start, so the new run calls back the new component.
     */
    public void registerListenerForDataCallBack(RefreshComponent refreshComponent) {
        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
            if (dataSyncCallback != null && !dataSyncCallback.isRunning) {
                dataSyncCallback.cancel();
                dataSyncCallback.refreshComponent = refreshComponent;
                dataSyncCallback.start();
                // The flag is set here, after start; nothing in this class clears it.
                dataSyncCallback.isRunning=true;
            }
        }
    }

}
