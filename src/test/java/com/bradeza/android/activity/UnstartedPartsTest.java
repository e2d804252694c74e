/*
 * Starts screens, receivers and helpers directly under Robolectric, then checks what the app does
 * in response. home() loads HomePageActivity and waits for a known headline, and threeSixtyPage()
 * shows ThreeSixtyVideosPageFragment over it, so home must be loaded first. archive() waits for
 * NotificationArchivePageActivity's list and unwraps its adapter. The tests then check recorded
 * intents, view visibility, adapter contents, toasts and the two callbacks of YoutubeDataManager.
 */
package com.bradeza.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.VolleyError;
import com.bradeza.android.AppTest;
import com.bradeza.android.Backend;
import com.bradeza.android.adapter.NotificationArchiveListAdapter;
import com.bradeza.android.dto.YoutubeResponseContainer;
import com.bradeza.android.fragment.FullPageFragment;
import com.bradeza.android.fragment.SecondaryMenuFragment;
import com.bradeza.android.fragment.ThreeSixtyVideosPageFragment;
import com.bradeza.android.manager.YoutubeDataManager;
import com.bradeza.android.util.UrlUtil;
import com.fennelin.bradeza.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

/** Parts nothing in the app starts, each started as Android (or the app's own show call) would. */
@RunWith(RobolectricTestRunner.class)
public class UnstartedPartsTest extends AppTest {


    /**
     * Builds and sets up a fresh HomePageActivity for each caller.
     */
    private static HomePageActivity home() {
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        // Waits up to 20 s for the headline to appear anywhere in the window, so later steps start
        // with home's content loaded; otherwise the assertion fails.
        assertTrue(Backend.waitFor(() -> Backend.findText(home.getWindow().getDecorView(), "Live: election day as it happens") != null, 20000));
        return home;
    }

    /** The 360° videos page, opened over home and listing the stand-in's videos. */
    private static ThreeSixtyVideosPageFragment threeSixtyPage(HomePageActivity home) {
        ThreeSixtyVideosPageFragment page = new ThreeSixtyVideosPageFragment();
        // Puts the page into home's fragment container under the tag "threeSixty".
        home.showFragment(page, R.id.fragment_container, "", "threeSixty");
        // Both checks are needed: the view is null until the fragment is created, and the list
        // fills only after its data arrives.
        assertTrue(Backend.waitFor(() -> page.getView() != null && Backend.findText(page.getView(), "Video: inside the solar desalination plant") != null, 20000));
        return page;
    }

    @Test
    public void theThreeSixtyPageListsTheStandInsVideosAndATapOpensTheOrionPlayer() {
        HomePageActivity home = home();
        ThreeSixtyVideosPageFragment page = threeSixtyPage(home);
        ListView list = page.getView().findViewById(R.id.list_view);

        // Clicks row 1 as a tap would, passing the child view, position 1 and id 1 to the list's
        // item click listener.
        list.performItemClick(list.getChildAt(1), 1, 1);

        // Robolectric records started activities instead of launching them, so the intent is read
        // back here.
        Intent player = shadowOf(home).getNextStartedActivity();
        assertEquals(OrionVideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        // The patterns accept either video id 2003 or 2005 in the media and self URLs.
        assertTrue(player.getStringExtra("videoUrl").matches(".*/media/video/200[35]\\.mp4"));
        assertTrue(player.getStringExtra("videoSelfUrl").matches(".*/rest/v1/video/200[35]\\.json"));
    }

    @Test
    public void theThreeSixtyPageHidesItsNotAvailableViewWhenARefreshAfterAFailedOneLoads() {
        ThreeSixtyVideosPageFragment page = threeSixtyPage(home());
        View notAvailable = page.getView().findViewById(R.id.not_available_view);
        // a refresh fails, the next one loads the list again
        page.createErrorListener(true).onErrorResponse(new VolleyError("no connection"));
        assertEquals(View.VISIBLE, notAvailable.getVisibility());
        // A second refresh through the normal load path must hide that view again once data
        // arrives.
        page.loadData(true);
        assertTrue(Backend.waitFor(() -> notAvailable.getVisibility() == View.GONE, 10000));
    }

    @Test
    public void theSecondaryMenuLoadsSecondaryMenuJsonOnRefresh() throws Exception {
        HomePageActivity home = home();
        SecondaryMenuFragment page = new SecondaryMenuFragment();
        home.showFragment(page, R.id.fragment_container, "", "secondaryMenu");
        assertTrue(Backend.waitFor(() -> page.getView() != null, 20000));
        SwipeRefreshLayout swipe = page.getView().findViewById(R.id.swipe_refresh_view);
        // Reads SwipeRefreshLayout's private mListener by reflection, so the fragment's refresh
        // callback can be run as a swipe would run it. This breaks if the library renames the
        // field.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();

        RecyclerView items = page.getView().findViewById(R.id.recycler_view);
        // the stand-in's secondary menu: its sections (every section but home)
        assertTrue(Backend.waitFor(() -> items.getAdapter().getItemCount() == 7 && Backend.findText(items, "رياضة") != null, 20000));
    }

    @Test
    public void theConnectionReceiverToastsTheActiveNetworkOnAConnectivityChange() {
        // Sends the system connectivity broadcast to the application, so any receiver registered
        // for it runs.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The result is not asserted: the next line makes the check, and this only waits up to 5 s
        // for a toast to exist.
        Backend.waitFor(() -> ShadowToast.getLatestToast() != null, 5000);
        // The expected text is built from the active network's type name, as the emulated
        // ConnectivityManager reports it.
        assertTrue(ShadowToast.showedToast("Active Network Type : " + ((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo().getTypeName()));
    }

    private static NotificationArchiveListAdapter archive(NotificationArchivePageActivity page) {
        // Finds the archive's list and waits up to 20 s for an adapter and a known headline.
        ListView list = page.findViewById(R.id.list_view);
        assertTrue(Backend.waitFor(() -> list.getAdapter() != null && Backend.findText(list, "Leaders gather for regional climate summit") != null, 20000));
        // The list's adapter is a HeaderViewListAdapter, as ListView wraps an adapter when header
        // or footer views are added. The archive's own adapter is the wrapped one.
        return (NotificationArchiveListAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    @Test
    public void theNotificationArchiveActivityListsTheStandInsArchiveAndATapOpensTheStory() {
        NotificationArchivePageActivity page = Robolectric.buildActivity(NotificationArchivePageActivity.class).setup().get();
        NotificationArchiveListAdapter adapter = archive(page);
        // The newest message comes first in the adapter.
        assertEquals("Live: election day as it happens", adapter.getmMessages().get(0).getMessage());

        // a row takes a tap only 1 s after the last one (the first counts from the clock's zero)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // getView with a null convertView builds a new row for position 1 that is not attached to
        // the list; clicking it runs that row's click handler.
        adapter.getView(1, null, page.findViewById(R.id.list_view)).performClick();
        // The tap must push a FullPageFragment on top, and it must show the story's headline.
        assertTrue(Backend.waitFor(() -> page.getTopFragment() instanceof FullPageFragment
                && Backend.findText(page.getTopFragment().getView(), "Leaders gather for regional climate summit") != null, 20000));
    }

    @Test
    public void theArchiveActivityPutsAPushOnTopAndWithKeepActivityBackFinishesIt() {
        // Starts the archive with KEEP_ACTIVITY set, which the back press below is expected to
        // honour by finishing the activity.
        NotificationArchivePageActivity page = Robolectric.buildActivity(NotificationArchivePageActivity.class,
                new Intent().putExtra("KEEP_ACTIVITY", true)).setup().get();
        NotificationArchiveListAdapter adapter = archive(page);
        // Delivers a push as a new intent: "title" becomes the message text and the JSON in "u"
        // gives its content type and id.
        page.onNewIntent(new Intent().putExtra("title", "Breaking: a push while the archive is open")
                .putExtra("u", "{\"contentType\":\"article\",\"contentId\":\"1002\"}"));
        // The push must be inserted at index 0, ahead of the loaded archive.
        assertEquals("Breaking: a push while the archive is open", adapter.getmMessages().get(0).getMessage());
        // The content id comes from the "u" JSON.
        assertEquals("1002", adapter.getmMessages().get(0).getContentId());

        // With KEEP_ACTIVITY set, back must finish the activity rather than leave it open.
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void youtubeDataManagerReadsAPlaylistPageAndAnUnknownPlaylistIsAnError() {
        AtomicReference<Object> got = new AtomicReference<>();
        // Success and error callbacks write to the same reference, so the wait ends on either
        // outcome. The cast below tells which one came.
        YoutubeDataManager.getInstance().getYoutubeVideoData(UrlUtil.getYoutubePlaylistUrl("home", "3", null),
                (page, cached) -> got.set(page), got::set, false);
        assertTrue(Backend.waitFor(() -> got.get() != null, 20000));
        YoutubeResponseContainer page = (YoutubeResponseContainer) got.get();
        // the stand-in's five videos, newest first, from the fourth on
        assertEquals(5, (int) page.getTotalResults());
        assertEquals(2, page.getItems().size());
        assertEquals("2004", page.getItems().get(0).getVideoId());
        assertEquals("Video: what output cuts mean for prices", page.getItems().get(0).getHeadline());
        assertEquals(3, (int) page.getItems().get(0).getPosition());
        // The previous page token is "0".
        assertEquals("0", page.getPrevPageToken());
        assertEquals(null, page.getNextPageToken());

        got.set(null);
        // An unknown playlist must reach the error callback.
        YoutubeDataManager.getInstance().getYoutubeVideoData(UrlUtil.getYoutubePlaylistUrl("no-such-playlist", null, null),
                (p, cached) -> got.set(p), got::set, false);
        assertTrue(Backend.waitFor(() -> got.get() != null, 20000));
        // The cast to VolleyError fails the test if the success callback ran instead. The status
        // must be 404.
        assertEquals(404, ((com.android.volley.VolleyError) got.get()).networkResponse.statusCode);
    }
}
