package com.bradeza.android.activity;

import static com.bradeza.android.Backend.findView;
import static com.bradeza.android.Backend.findFragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradeza.android.AppTest;
import com.bradeza.android.Backend;
import com.bradeza.android.adapter.ExploreAdapter;
import com.bradeza.android.dto.menu.MenuItem;
import com.bradeza.android.fragment.BlogListFragment;
import com.bradeza.android.fragment.BrowserFragment;
import com.bradeza.android.fragment.FullPageFragment;
import com.bradeza.android.fragment.ImageGalleryPageFragmentV2;
import com.bradeza.android.fragment.ImagesPageFragment;
import com.bradeza.android.fragment.InfographicListFragment;
import com.bradeza.android.fragment.LiveEventsPageFragment;
import com.bradeza.android.fragment.LiveStoryPageFragment;
import com.bradeza.android.fragment.MyNewsPageV2Fragment;
import com.bradeza.android.fragment.ProgramsListFragment;
import com.bradeza.android.fragment.RadioProgramsPageFragment;
import com.bradeza.android.fragment.RecommendedPageFragment;
import com.bradeza.android.fragment.SearchResultsPageFragment;
import com.bradeza.android.fragment.SectionPageFragment;
import com.bradeza.android.fragment.Settings.SettingsFragment;
import com.bradeza.android.fragment.SignupHomeFragment;
import com.bradeza.android.fragment.TagResultsPageFragment;
import com.bradeza.android.fragment.TopicListPageFragment;
import com.bradeza.android.fragment.VideosHomePagerFragmentV2;
import com.bradeza.android.util.AppConstants;
import com.fennelin.bradeza.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Links: VIEW intents at start and through onNewIntent, menu links, the in-app browser. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest extends AppTest {

    /**
     * Host every in-site link is built on; links under it count as the app's own, anything else
     * leaves the app.
     */
    private static final String SITE = "https://www.newsportal.example";


    /**
     * Appends the path, query included, to the site address, so link("/search?q=market") yields
     * the full URL with its query.
     */
    private static Intent link(String path) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(SITE + path));
    }

    /**
     * True once a fragment of that type is found in the activity's fragment manager, false if none
     * appears within 20 seconds.
     */
    private static boolean shows(HomePageActivity a, Class<? extends Fragment> type) {
        return Backend.waitFor(() -> findFragment(a.getSupportFragmentManager(), type) != null, 20000);
    }

    @Test
    public void linkAtStartAndThroughNewIntentOpensItsScreen() {
        // The article link is the launch intent, so the article must be shown as the first screen.
        ActivityController<HomePageActivity> c = Robolectric.buildActivity(HomePageActivity.class,
                link("/business/1005-regional-stock-markets-close-higher")).setup();
        HomePageActivity activity = c.get();
        assertTrue(Backend.waitFor(() -> Backend.findText(activity.getWindow().getDecorView(),
                "Analysts pointed to strong quarterly results from banks.") != null, 20000));

        // an unknown path: no section has stories under it, so the page opens in the in-app browser
        c.newIntent(link("/no-such-page"));
        // newIntent reuses the same activity, so this also covers onNewIntent.
        assertTrue(shows(activity, BrowserFragment.class));

        // the browser closed, a story link the path checks open (here under /web/) opens the article alone, no browser page
        activity.onBackPressed();
        // The browser must be gone first, or the attach check below could not tell an old browser
        // page from a new one.
        assertTrue(Backend.waitFor(() -> findFragment(activity.getSupportFragmentManager(), BrowserFragment.class) == null, 5000));
        // One-element array so the anonymous callback can set the flag; the recursive registration
        // also sees fragments nested in children.
        boolean[] browser = {false};
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) { browser[0] |= f instanceof BrowserFragment; }
        }, true);
        // Once the article text appears, the flag tells whether a browser page was attached on the
        // way.
        c.newIntent(link("/web/article/1003"));
        assertTrue(Backend.waitFor(() -> Backend.findText(activity.getWindow().getDecorView(), "The winning goal came in the 94th minute.") != null, 20000));
        // The condition is never true, so this only lets a second pass for any late browser page
        // to attach before the check.
        Backend.waitFor(() -> false, 1000);
        assertFalse(browser[0]);
    }

    /** The section on top, inside its full-page wrapper or not. */
    private static String topSection(HomePageActivity a) {
        // Unwraps a FullPageFragment to the fragment it holds, so a section counts whether it was
        // opened wrapped or not.
        Fragment top = a.getTopFragment() instanceof FullPageFragment ? ((FullPageFragment) a.getTopFragment()).getFragment() : a.getTopFragment();
        // Null when the top screen is not a section at all.
        return top instanceof SectionPageFragment ? ((SectionPageFragment) top).getSectionNameId() : null;
    }

    @Test
    public void eachMappedPathOpensItsScreen() {
        ActivityController<HomePageActivity> c = Robolectric.buildActivity(HomePageActivity.class).setup();
        HomePageActivity activity = c.get();
        assertTrue(Backend.waitFor(() -> activity.getBottomMenuContainer() != null, 20000));
        // Each row pairs a path with the fragment type it must open; all rows run in order on one
        // activity, so screens stack up on its back stack.
        Object[][] cases = {
                {"/blog", BlogListFragment.class},
                {"/image_gallery", ImagesPageFragment.class},
                {"/image_gallery/3001-in-pictures", ImageGalleryPageFragmentV2.class},
                {"/topic", TopicListPageFragment.class},
                {"/program", ProgramsListFragment.class},
                {"/search?q=market", SearchResultsPageFragment.class},
                {"/live-story/6001", LiveStoryPageFragment.class},
                {"/video", VideosHomePagerFragmentV2.class},
                {"/infographic", InfographicListFragment.class},
                {"/tag;x?s=x", TagResultsPageFragment.class},
                {"/livestream", LiveEventsPageFragment.class},
                {"/radio", RadioProgramsPageFragment.class},
                {"/reset-password?oobCode=abc", SignupHomeFragment.ResetPasswordFragment.class},
                {"/settings", SettingsFragment.class},
                {"/my-news", MyNewsPageV2Fragment.class},
                {"/tv_reports/latest-news", SectionPageFragment.class},
        };
        for (Object[] k : cases) {
            c.newIntent(link((String) k[0]));
            // The table holds Objects, so the type is cast back here.
            @SuppressWarnings("unchecked") Class<? extends Fragment> type = (Class<? extends Fragment>) k[1];
            // The path is the assertion message, so a failure names the link that did not open.
            assertTrue((String) k[0], shows(activity, type));
        }
        // The section found must be the one that the /tv_reports path named, with its name taken
        // from the first path segment.
        SectionPageFragment section = findFragment(activity.getSupportFragmentManager(), SectionPageFragment.class);
        assertEquals("tv_reports", section.getSectionNameId());

        // the home tabs already hold a RecommendedPageFragment: the link's one sits in a full page
        c.newIntent(link("/recommended"));
        // Searches every fragment for a FullPageFragment whose child manager holds the recommended
        // page, since the home tab's own copy would satisfy a plain type search.
        assertTrue("/recommended", Backend.waitFor(() -> activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof FullPageFragment && f.isAdded()
                        && findFragment(f.getChildFragmentManager(), RecommendedPageFragment.class) != null), 20000));

        // each link opened just its own screen: no in-app browser page on top, no share sheet
        Backend.waitFor(() -> false, 1000);
        assertNull(findFragment(activity.getSupportFragmentManager(), BrowserFragment.class));
        // Drains every activity start recorded so far; getNextStartedActivity removes each one, so
        // the loop ends when none is left.
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            assertNotEquals(Intent.ACTION_CHOOSER, started.getAction());
        }
        // The site root returns to home, which the test sees as an empty back stack.
        c.newIntent(link("/"));
        assertTrue("/", Backend.waitFor(() -> activity.getSupportFragmentManager().getBackStackEntryCount() == 0, 20000));
    }

    @Test
    public void twoSectionLinksOpenBothSections() {
        // A section link at launch opens the section inside a full page.
        ActivityController<HomePageActivity> c = Robolectric.buildActivity(HomePageActivity.class, link("/sport/latest-news")).setup();
        HomePageActivity activity = c.get();
        // Both conditions are needed: the sport section on top, and inside a FullPageFragment.
        assertTrue(Backend.waitFor(() -> "sport".equals(topSection(activity)) && activity.getTopFragment() instanceof FullPageFragment, 20000));
        c.newIntent(link("/tv_reports"));
        assertTrue(Backend.waitFor(() -> "tv_reports".equals(topSection(activity)), 20000));
        // Two entries, one for each section link.
        assertEquals(2, activity.getSupportFragmentManager().getBackStackEntryCount());
        // the section already on top is not opened again
        c.newIntent(link("/tv_reports"));
        // Lets half a second pass so a duplicate page, had one been opened, would show in the
        // count.
        Backend.waitFor(() -> false, 500);
        assertEquals(2, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void aLiveEventLinkPlaysThatEvent() {
        HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class,
                link("/livestream/9001-live-election-results-night")).setup().get();
        // Holder array so the polling lambda can keep the started intent it found.
        Intent[] play = new Intent[1];
        // The live-event link starts an activity rather than a fragment; the first recorded start
        // is taken.
        assertTrue(Backend.waitFor(() -> (play[0] = shadowOf(activity).getNextStartedActivity()) != null, 20000));
        assertEquals(VideoPlayActivity.class.getName(), play[0].getComponent().getClassName());
        assertEquals("Live: election results night", play[0].getStringExtra("title_param"));
        // Only the ending is compared, so the URL's host part may vary.
        assertTrue(play[0].getStringExtra("video_url_param").endsWith("/media/live/election.m3u8"));
    }

    @Test
    public void menuLinksSocialButtonsAndTheInAppBrowser() {
        HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        assertTrue(Backend.waitFor(() -> activity.getBottomMenuContainer() != null, 20000));
        // Drops the starts made during setup, so the next recorded start belongs to the menu item
        // below.
        shadowOf(activity).clearNextStartedActivities();

        // an EXTERNAL_LINK item outside the site leaves the app with ACTION_VIEW (after 500 ms)
        MenuItem outside = new MenuItem();
        outside.setUrl("https://example.org/page");
        // An outside URL gets an ACTION_VIEW intent carrying that URL, started after a 500 ms
        // delay.
        activity.showPageForInternalURL(outside);
        // Waits a second, longer than that delay, with a condition that never ends the wait early.
        Backend.waitFor(() -> false, 1000);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertNotNull(view);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.org/page", view.getDataString());

        // an INTERNAL_LINK item of the site opens the app's own screen
        MenuItem internal = new MenuItem();
        internal.setUrl(SITE + "/sport/");
        activity.showPageForInternalURL(internal);
        assertTrue(shows(activity, SectionPageFragment.class));

        // the side menu's social buttons (the last cell of the drawer the explore item opens)
        activity.populateSideMenu(activity.getBottomMenuContainer().getMenuItemByGroupType(AppConstants.MenuItemGroupType.EXPLORER));
        activity.openDrawer();
        // Finds the drawer's list by its adapter type among all views in the window.
        RecyclerView drawer = findView(activity.getWindow().getDecorView(), RecyclerView.class, r -> r.getAdapter() instanceof ExploreAdapter);
        int last = drawer.getAdapter().getItemCount() - 1;
        // Makes a holder of the last cell's view type directly; it is created but never bound to a
        // position, and the facebook button is clicked on it.
        drawer.getAdapter().createViewHolder(drawer, drawer.getAdapter().getItemViewType(last)).itemView
                .findViewById(R.id.facebook).performClick();
        Intent social = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, social.getAction());
        assertEquals("https://www.facebook.com/examplenews", social.getDataString());

        // the in-app browser shows the page it is given
        Intent browser = new Intent(activity, AppBrowserActivity.class).putExtra("page_url", SITE + "/about");
        AppBrowserActivity app = Robolectric.buildActivity(AppBrowserActivity.class, browser).setup().get();
        WebView web = app.findViewById(R.id.page_browser_web_view);
        // The WebView shadow records the URL the activity loaded from the page_url extra.
        assertEquals(SITE + "/about", shadowOf(web).getLastLoadedUrl());
        // The page URL also appears as text in the browser's window.
        assertNotNull(Backend.findText(app.getWindow().getDecorView(), SITE + "/about"));
    }
}
