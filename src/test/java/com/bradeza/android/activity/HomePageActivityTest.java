package com.bradeza.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.VolleyError;
import com.bradeza.android.AppTest;
import com.bradeza.android.Backend;
import com.bradeza.android.adapter.ExploreAdapter;
import com.bradeza.android.adapter.HomePageTabAdapter;
import com.bradeza.android.adapter.NotificationArchiveListAdapter;
import com.bradeza.android.dto.NotificationMessage;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.dto.menu.MenuItemContainer;
import com.bradeza.android.fragment.FullPageFragment;
import com.bradeza.android.fragment.ImageGalleryPageFragmentV2;
import com.bradeza.android.fragment.LiveStoryPageFragment;
import com.bradeza.android.fragment.NotificationArchivePageFragment;
import com.bradeza.android.fragment.scrollable.VideoPlayFragment;
import com.bradeza.android.section.adapter.SectionListAdapter;
import com.bradeza.android.fragment.LatestNewsPageFragment;
import com.bradeza.android.fragment.RecommendedPageFragment;
import com.bradeza.android.fragment.WatchNowPageFragment;
import com.bradeza.android.manager.RestInfoDataManager;
import com.bradeza.android.topnews.fragment.TopNewsPagerFragment;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.UrlUtil;
import com.fennelin.bradeza.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class HomePageActivityTest extends AppTest {


    /**
     * setup() takes the activity through create, start and resume, so it is on screen when
     * returned; a null intent starts the plain home screen.
     */
    private static HomePageActivity start(Intent intent) {
        return Robolectric.buildActivity(HomePageActivity.class, intent).setup().get();
    }

    /**
     * Null until the pager, its adapter and a valid home index all exist; otherwise the tab
     * registered at the home index is taken as the latest-news fragment.
     */
    private static LatestNewsPageFragment latest(HomePageActivity activity) {
        if (activity.getHomeViewPager() == null || activity.getHomeViewPager().getAdapter() == null) {
            return null;
        }
        HomePageTabAdapter tabs = (HomePageTabAdapter) activity.getHomeViewPager().getAdapter();
        // A negative home index means no home tab has been chosen yet.
        return tabs.getHomePageIndex() < 0 ? null : (LatestNewsPageFragment) tabs.getRegisteredFragment(tabs.getHomePageIndex());
    }

    /**
     * Needs the adapter and the known headline on screen, because a fragment with an adapter but
     * no text drawn has not shown the stories yet.
     */
    private static boolean latestShown(HomePageActivity activity) {
        LatestNewsPageFragment latest = latest(activity);
        return latest != null && latest.getSectionListAdapter() != null
                && Backend.findText(activity.getWindow().getDecorView(), "Live: election day as it happens") != null;
    }

    @Test
    public void startShowsTheBackendsLatestStories() {
        HomePageActivity activity = start(null);
        assertTrue(Backend.waitFor(() -> latestShown(activity), 20000));
        // the first large story's texts stand under its picture, and the header's buttons side by side in one bar
        View story = latest(activity).getView().findViewById(R.id.storyCellContainer), picture = story.findViewById(R.id.topStoryThumbnail);
        // The headline's top must sit at or below the picture's bottom edge, for example picture
        // top 100 and height 200 means headline top at least 300.
        assertTrue(top(story.findViewById(R.id.headlineTextView)) >= top(picture) + picture.getHeight());
        // The search button starts above the live button's bottom edge, so they share a row: with
        // the live button at top 40 and height 48, search must start above 88.
        assertTrue(top(activity.findViewById(R.id.header_search_btn)) < top(activity.findViewById(R.id.header_live_btn)) + activity.findViewById(R.id.header_live_btn).getHeight());
    }

    /**
     * getLocationOnScreen fills x then y, so index 1 is the screen top.
     */
    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[1];
    }

    @Test
    public void startShowsTheTabsMenusAndStoresWhatItLoaded() throws Exception {
        HomePageActivity activity = start(null);
        // Tabs, bottom menu and drawer load separately, so all three are waited for together.
        assertTrue(Backend.waitFor(() -> latestShown(activity) && activity.getBottomMenuContainer() != null
                && activity.exploreRecyclerView.getAdapter() != null, 20000));
        // tabs from info.json's tab settings, by descending rank; the start page is latest news
        HomePageTabAdapter tabs = (HomePageTabAdapter) activity.getHomeViewPager().getAdapter();
        // Four tabs, titled by descending rank from the tab settings in info.json.
        assertEquals(4, tabs.getCount());
        assertEquals("الأكثر قراءة", tabs.getPageTitle(0));
        assertEquals("مقترحات", tabs.getPageTitle(1));
        assertEquals("آخر الأخبار", tabs.getPageTitle(2));
        assertEquals("عاجل", tabs.getPageTitle(3));
        // The pager opens on the latest-news tab, which is the home index 2.
        assertEquals(2, activity.getHomeViewPager().getCurrentItem());
        assertEquals(2, tabs.getHomePageIndex());
        // the home widgets the stories response names were loaded
        LatestNewsPageFragment latest = latest(activity);
        // These widget containers fill only after their own requests, so they are polled after the
        // stories appear.
        assertTrue(Backend.waitFor(() -> latest.getInfographicListContainer() != null && latest.getTopicsListContainer() != null
                && latest.getPollsContainer() != null && latest.getComponentsContainer() != null, 20000));
        // bottom menu from the menu JSON; side drawer from its EXPLORER group, login first and settings last
        assertNotNull(activity.getBottomMenuContainer().getMenuItemByType(AppConstants.MenuItemType.MOST_POPULAR));
        ExploreAdapter explore = (ExploreAdapter) activity.exploreRecyclerView.getAdapter();
        // The adapter exposes no getter for its menu item, so the private field is read to get the
        // drawer's entries.
        java.lang.reflect.Field shown = ExploreAdapter.class.getDeclaredField("exploreMenuItem");
        shown.setAccessible(true);
        com.bradeza.android.dto.menu.MenuItem[] drawer = ((com.bradeza.android.dto.menu.MenuItem) shown.get(explore)).getChildren();
        assertEquals(AppConstants.MenuItemType.USER_LOGIN, drawer[0].getMenuItemType());
        assertEquals(AppConstants.MenuItemType.APP_SETTINGS, drawer[drawer.length - 1].getMenuItemType());
        // The adapter shows two cells beyond the group's children.
        assertEquals(drawer.length + 2, explore.getItemCount());
        // stored at start: the info response
        assertNotNull(RestInfoDataManager.getInstance(activity.getSnaApplication().getDaoSession()).getData(UrlUtil.getInfoUrl()));
    }

    @Test
    public void theLaunchCountIsStoredAtStartAndStopsAtTwo() {
        // ProcessLifecycleOwner is one per test JVM: only its first start is a process start
        assertEquals(Lifecycle.State.INITIALIZED, ProcessLifecycleOwner.get().getLifecycle().getCurrentState());
        // a device runs the manifest's providers at process start; Robolectric leaves that to the test
        Robolectric.setupContentProvider(InitializationProvider.class, "com.fennelin.bradeza.androidx-startup");
        HomePageActivity activity = start(null);
        android.content.SharedPreferences prefs = activity.getSharedPreferences("SNA_SHARED_PREF", Context.MODE_PRIVATE);
        assertEquals(1, prefs.getInt("APP_LAUNCH_COUNT", 0));
        // Two further updates leave the count at 2: after the first it goes from 1 to 2, and the
        // second keeps it at 2.
        activity.getSnaApplication().updateAppLaunchCount();
        activity.getSnaApplication().updateAppLaunchCount();
        assertEquals(2, prefs.getInt("APP_LAUNCH_COUNT", 0));
    }

    @Test
    public void scrollingTheLatestListToItsEndLoadsTheNextPage() {
        HomePageActivity activity = start(null);
        assertTrue(Backend.waitFor(() -> latestShown(activity), 20000));
        LatestNewsPageFragment latest = latest(activity);
        // the loading placeholders went with the shimmer when the stories came
        assertNull(latest.getView().findViewById(R.id.skeleton_recycler));
        SectionListAdapter adapter = latest.getSectionListAdapter();
        // The first page holds 30 stories.
        assertEquals(30, adapter.getItems().getStoryContainer().getStories().size());
        RecyclerView list = latest.getView().findViewById(R.id.storiesList);
        // scrolled down screen by screen, every row binds, the widgets' rows too (the TV programs' with its MSK time);
        // page 2 brings the last 12 of the stand-in's 42 home items, and then there is no more to load
        boolean[] programs = new boolean[1];
        // Each poll scrolls one screen down, until all 42 stories are in and the list cannot
        // scroll further; 60 seconds allows the second page's request.
        assertTrue(Backend.waitFor(() -> {
            list.scrollBy(0, list.getHeight());
            // OR-ed across polls, because the programs row may already be scrolled off or recycled
            // by the time the loop ends.
            programs[0] |= Backend.findText(list, "23:00 MSK") != null;
            return adapter.getItems().getStoryContainer().getStories().size() == 42 && !list.canScrollVertically(1);
        }, 60000));
        assertTrue(programs[0]);
        // Pages 1 and 2 are loaded, so the next page number is 3, and with 42 of 42 items there is
        // nothing more to load.
        assertEquals(3, adapter.getNextPage());
        assertFalse(adapter.canLoadMoreData());
    }

    @Test
    public void theTopNewsStripLeadsTheLatestListAndOpensTheTopNews() {
        HomePageActivity activity = start(null);
        assertTrue(Backend.waitFor(() -> latestShown(activity), 20000));
        RecyclerView list = latest(activity).getView().findViewById(R.id.storiesList);
        // The first row of the latest list holds the top news strip.
        RecyclerView strip = list.getChildAt(0).findViewById(R.id.top_news_list);
        assertTrue(Backend.waitFor(() -> strip.getChildCount() > 0, 20000));
        // its picture: the mediaAsset's path under the image host, answered
        assertTrue(Backend.waitFor(() -> ((android.widget.ImageView) strip.getChildAt(0).findViewById(R.id.digestImage)).getDrawable() != null, 20000));
        // Advances the clock so the tap is not ignored as a repeat of an earlier click.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2)); // past the one-click interval
        strip.getChildAt(0).performClick();
        // (checked at once: Robolectric runs the pager's story timers without delay, so it would close at its end)
        activity.getSupportFragmentManager().executePendingTransactions();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(TopNewsPagerFragment.TAG));
    }

    @Test
    public void theTopNewsShowsAnArticleWithoutAMediaAsset() {
        HomePageActivity activity = start(null);
        // A teaser with id, type and headline but no media asset.
        ContentFullTeaser story = new ContentFullTeaser();
        story.setId("1001");
        story.setType("article");
        story.setHeadline("Leaders gather for regional climate summit");
        // Opens the top news at index 0 of a one-item list.
        activity.showTopNewsFullscreen(new ArrayList<>(Collections.singletonList(story)), 0);
        activity.getSupportFragmentManager().executePendingTransactions();
        TopNewsPagerFragment pager = (TopNewsPagerFragment) activity.getSupportFragmentManager().findFragmentByTag(TopNewsPagerFragment.TAG);
        // its page is made and shown to the end of its timer: the top news closes
        shadowOf(Looper.getMainLooper()).idle();
        // The pager is taken before idling, so the check is that this very instance was removed.
        assertFalse(pager.isAdded());
    }

    @Test
    public void pullToRefreshReloadsTheLatestList() throws Exception {
        HomePageActivity activity = start(null);
        assertTrue(Backend.waitFor(() -> latestShown(activity), 20000));
        LatestNewsPageFragment latest = latest(activity);
        SwipeRefreshLayout swipe = latest.getView().findViewById(R.id.swipe_refresh_view);
        // SwipeRefreshLayout keeps its listener in a private field; calling it directly stands for
        // the user's pull.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Kept to prove the refresh built a new adapter rather than reusing the old one.
        Object before = latest.getSectionListAdapter();
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // The refresh indicator is on at once, before any response.
        assertTrue(swipe.isRefreshing());
        // Done when the indicator is off and the adapter has been replaced.
        assertTrue(Backend.waitFor(() -> !swipe.isRefreshing() && latest.getSectionListAdapter() != before, 20000));

        // a second page exists (42 items, 30 a page)
        assertTrue(latest.getSectionListAdapter().canLoadMoreData());
    }

    @Test
    public void theFallbackMenuAnswersWhenTheFirstMenuFails() {
        HomePageActivity activity = start(null);
        AtomicReference<MenuItemContainer> got = new AtomicReference<>();
        // Takes the error listener the activity would give the first menu request and feeds it a
        // failure, which triggers the fallback menu load.
        activity.getBottomMenuErrorListener(true, new BaseActivity.MenuLoadListener() {
            @Override
            public void onSuccess(MenuItemContainer container) {
                got.set(container);
            }

            @Override
            public void onError() {
            }
        }, true).onErrorResponse(new VolleyError("app_menu_v2 failed"));
        assertTrue(Backend.waitFor(() -> got.get() != null, 20000));
        // Identity check: the fallback container is the one the activity now uses.
        assertTrue(got.get() == activity.getBottomMenuContainer());
        // the older menu keeps its listed item types and flattens the groups
        assertNotNull(got.get().getMenuItemByType(AppConstants.MenuItemType.MOST_POPULAR));
        assertNotNull(got.get().getMenuItemByType(AppConstants.MenuItemType.ARCHIVE_PAGE));
    }

    @Test
    public void offlineWithTheBackendStoppedShowsTheConnectionErrorAndReconnectingLoads() {
        // Kept so the backend address can be restored in the finally block.
        String backend = Backend.start();
        ConnectivityManager cm = (ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is saved so it can be put back afterwards.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        System.setProperty("bradeza.backend", "http://127.0.0.1:9");
        try {
            HomePageActivity activity = start(null);
            // The connectivity broadcast makes the app re-check the network and show the
            // no-internet text.
            activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            assertTrue(Backend.waitFor(() -> Backend.findText(activity.getWindow().getDecorView(),
                    activity.getString(R.string.no_internet_available_text)) != null, 20000));

            System.setProperty("bradeza.backend", backend);
            shadowOf(cm).setActiveNetworkInfo(online);
            activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            assertTrue(Backend.waitFor(() -> latestShown(activity), 20000));
        } finally {
            // Restored even when an assertion fails, so later tests are not left offline.
            System.setProperty("bradeza.backend", backend);
            shadowOf(cm).setActiveNetworkInfo(online);
        }
    }

    @Test
    public void mostPopularAndRecommendedOpenFromTheMenuAndDeepLinks() {
        HomePageActivity activity = start(null);
        assertTrue(Backend.waitFor(() -> latestShown(activity), 20000));
        HomePageTabAdapter tabs = (HomePageTabAdapter) activity.getHomeViewPager().getAdapter();
        activity.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.newsportal.example/most-popular")));
        // The /most-popular link switches the home pager to the most-popular tab instead of
        // opening a new screen.
        assertTrue(Backend.waitFor(() -> activity.getHomeViewPager().getCurrentItem() == tabs.getMostPopularIndex(), 20000));

        // the MOST_POPULAR menu item opens the watch-now page with its items
        activity.showWatchNowPageFragment("الأكثر قراءة", true);
        // The watch-now fragment may sit inside another fragment, so every fragment's child tree
        // is searched.
        assertTrue(Backend.waitFor(() -> activity.getTopFragment() instanceof FullPageFragment
                && activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> hasChild(f, WatchNowPageFragment.class)), 20000));

        // /recommended opens the recommended page, which lists the stand-in's items with no user signed in
        activity.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.newsportal.example/recommended")));
        assertTrue(Backend.waitFor(() -> activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> hasChild(f, RecommendedPageFragment.class)), 20000));
    }

    @Test
    public void tappingTheRecommendedListsLoadingRowOpensNothing() {
        HomePageActivity activity = start(null);
        assertTrue(Backend.waitFor(() -> latestShown(activity), 20000));
        activity.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.newsportal.example/recommended")));
        AtomicReference<RecyclerView> list = new AtomicReference<>();
        // Polls the top fragment's list until it shows more than one row, a story and the loading
        // row.
        assertTrue(Backend.waitFor(() -> {
            androidx.fragment.app.Fragment top = activity.getTopFragment();
            list.set(top == null || top.getView() == null ? null : top.getView().findViewById(R.id.storiesList));
            return list.get() != null && list.get().getAdapter() != null && list.get().getAdapter().getItemCount() > 1;
        }, 20000));
        // Scrolls to the last row so its view holder is laid out.
        list.get().scrollToPosition(list.get().getAdapter().getItemCount() - 1);
        assertTrue(Backend.waitFor(() -> list.get().findViewHolderForAdapterPosition(list.get().getAdapter().getItemCount() - 1) != null, 20000));

        int pages = activity.getSupportFragmentManager().getBackStackEntryCount();
        RecyclerView.ViewHolder loader = list.get().findViewHolderForAdapterPosition(list.get().getAdapter().getItemCount() - 1);
        // The last row must be the LOAD_MORE type, or the tap would test a story row.
        assertEquals(com.bradeza.android.util.StoryElementType.LOAD_MORE.ordinal(), loader.getItemViewType());
        loader.itemView.performClick();
        Backend.waitFor(() -> false, 500);
        // After half a second the back stack is unchanged, so the loading row opened no screen.
        assertEquals(pages, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    /** Shows the home screen's archive tab and returns its list once it holds messages. */
    private android.widget.ListView archiveList(HomePageActivity activity) {
        assertTrue(Backend.waitFor(() -> latestShown(activity), 20000));
        HomePageTabAdapter tabs = (HomePageTabAdapter) activity.getHomeViewPager().getAdapter();
        // Switches to the archive tab, whose fragment is created only then.
        activity.getHomeViewPager().setCurrentItem(tabs.getArchivePageIndex());
        AtomicReference<android.widget.ListView> list = new AtomicReference<>();
        assertTrue(Backend.waitFor(() -> {
            androidx.fragment.app.Fragment archive = tabs.getRegisteredFragment(tabs.getArchivePageIndex());
            list.set(archive == null || archive.getView() == null ? null : archive.getView().findViewById(R.id.list_view));
            // More than one row means messages are listed, not just a placeholder.
            return list.get() != null && list.get().getAdapter() != null && list.get().getAdapter().getCount() > 1;
        }, 20000));
        return list.get();
    }

    @Test
    public void theArchiveTabListsNewestFirstTakesPushesAtTheTopAndOpensAnItem() {
        HomePageActivity activity = start(null);
        android.widget.ListView list = archiveList(activity);
        NotificationArchiveListAdapter adapter = (NotificationArchiveListAdapter) list.getAdapter();
        java.util.List<NotificationMessage> messages = adapter.getmMessages();
        // Each message must not be later than the one before it, so the list runs newest first.
        for (int i = 1; i < messages.size(); i++) {
            assertTrue(!messages.get(i).getTime().after(messages.get(i - 1).getTime()));
        }
        assertEquals("Live: election day as it happens", messages.get(0).getMessage());

        // A breaking push with content fields goes to the top of the open list.
        HomePageActivity.sendMessageReceivedBroadcast("Breaking: a push while the list is open",
                "{\"id\":39001,\"notificationType\":\"BREAKING_NEWS\",\"contentType\":\"article\",\"contentId\":\"1001\"}", activity);
        assertTrue(Backend.waitFor(() -> "Breaking: a push while the list is open".equals(adapter.getmMessages().get(0).getMessage()), 20000));
        // a non-breaking push is not listed
        HomePageActivity.sendMessageReceivedBroadcast("Topic update", "{\"id\":39002,\"notificationType\":\"TOPIC_CONTENT\"}", activity);
        // Half a second for a listing that must not happen.
        Backend.waitFor(() -> false, 500);
        assertEquals("Breaking: a push while the list is open", adapter.getmMessages().get(0).getMessage());

        // tapping a story opens it
        String headline = adapter.getmMessages().get(2).getMessage();
        // getView with no recycled view builds a fresh row for position 2, and clicking it opens
        // that message.
        adapter.getView(2, null, list).performClick();
        // Both a new back-stack entry and the headline on screen are needed.
        assertTrue(Backend.waitFor(() -> activity.getSupportFragmentManager().getBackStackEntryCount() > 0
                && Backend.findText(activity.getWindow().getDecorView(), headline) != null, 20000));
    }

    @Test
    public void tappingAnArchivedTextOnlyPushWithAnEmptyLinkOpensNothing() {
        HomePageActivity activity = start(null);
        android.widget.ListView list = archiveList(activity);
        NotificationArchiveListAdapter adapter = (NotificationArchiveListAdapter) list.getAdapter();
        // A text-only push with an empty link.
        HomePageActivity.sendMessageReceivedBroadcast("Breaking: text only",
                "{\"id\":39004,\"notificationType\":\"BREAKING_NEWS\",\"link\":\"\"}", activity);
        assertTrue(Backend.waitFor(() -> "Breaking: text only".equals(adapter.getmMessages().get(0).getMessage()), 20000));

        int pages = activity.getSupportFragmentManager().getBackStackEntryCount();
        // Clicking its row must not add a back-stack entry.
        adapter.getView(0, null, list).performClick();
        Backend.waitFor(() -> false, 500);
        assertEquals(pages, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void theArchiveOpensFromTheMenuAndTheDeepLinkAndOpensEachKindOfItem() {
        HomePageActivity activity = start(null);
        assertTrue(Backend.waitFor(() -> latestShown(activity) && activity.getBottomMenuContainer() != null, 20000));
        // /breaking-news shows the archive tab
        HomePageTabAdapter tabs = (HomePageTabAdapter) activity.getHomeViewPager().getAdapter();
        activity.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.newsportal.example/breaking-news")));
        // The /breaking-news link switches the pager to the archive tab.
        assertTrue(Backend.waitFor(() -> activity.getHomeViewPager().getCurrentItem() == tabs.getArchivePageIndex(), 20000));

        // the ARCHIVE_PAGE menu item
        activity.showNotificationArchivePage(activity.getBottomMenuContainer().getMenuItemByType(AppConstants.MenuItemType.ARCHIVE_PAGE));
        AtomicReference<android.widget.ListView> list = new AtomicReference<>();
        assertTrue(Backend.waitFor(() -> {
            androidx.fragment.app.Fragment archive = activity.getTopFragment();
            list.set(archive instanceof NotificationArchivePageFragment && archive.getView() != null
                    ? archive.getView().findViewById(R.id.list_view) : null);
            return list.get() != null && list.get().getAdapter() != null && list.get().getAdapter().getCount() > 1;
        }, 20000));
        NotificationArchiveListAdapter adapter = (NotificationArchiveListAdapter) list.get().getAdapter();

        // pushes that name only their content open by content type; a link off the site goes to the browser
        assertTrue(tapArchiveItem(activity, adapter, list.get(), "video", VideoPlayFragment.class));
        assertTrue(tapArchiveItem(activity, adapter, list.get(), "image_gallery", ImageGalleryPageFragmentV2.class));
        assertTrue(tapArchiveItem(activity, adapter, list.get(), "live_story", LiveStoryPageFragment.class));
        // Null means an external-link push, which starts an activity instead of opening a
        // fragment.
        assertTrue(tapArchiveItem(activity, adapter, list.get(), null, null));
        // tapArchiveItem only peeked, so the browser intent is still queued here.
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.partner-news.org/reports/election-day", browser.getDataString());
    }

    /** Taps the archive row of the first message with that content type and no link (or, for null, with an EXTERNAL link). */
    private static boolean tapArchiveItem(HomePageActivity activity, NotificationArchiveListAdapter adapter,
                                          android.widget.ListView list, String contentType, Class<?> opens) {
        // Searches from the first message for the first match; a matching message must exist, or
        // get runs past the list's end.
        java.util.List<NotificationMessage> messages = adapter.getmMessages();
        int i = 0;
        // With a null type the wanted row has link type EXTERNAL; otherwise it has that content
        // type and no link.
        while (contentType == null ? !"EXTERNAL".equals(messages.get(i).getLinkType())
                : !(contentType.equals(messages.get(i).getContentType()) && messages.get(i).getLink() == null)) {
            i++;
        }
        adapter.getCount();
        // One ad row moves message index 4 and later down by one, so i = 5 gives row 6 while i = 3
        // stays row 3.
        adapter.getView(i + (adapter.adRowCount > 0 && i >= 4 ? 1 : 0), null, list).performClick();
        if (opens == null) {
            // peekNextStartedActivity leaves the intent queued for the caller to read.
            return Backend.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null, 20000);
        }
        // Any other kind must open a full page whose tree holds the expected fragment.
        return Backend.waitFor(() -> activity.getTopFragment() instanceof FullPageFragment
                && hasChild(activity.getTopFragment(), opens), 20000);
    }

    /**
     * True if f is of that type or any fragment below it is, searched depth first.
     */
    private static boolean hasChild(androidx.fragment.app.Fragment f, Class<?> type) {
        if (type.isInstance(f)) {
            return true;
        }
        // Children are searched only while f is added, since its child manager is only usable
        // then.
        if (!f.isAdded()) {
            return false;
        }
        for (androidx.fragment.app.Fragment child : f.getChildFragmentManager().getFragments()) {
            if (hasChild(child, type)) {
                return true;
            }
        }
        return false;
    }
}
