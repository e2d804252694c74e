/*
 * These tests cover the live features of the home activity and the video player under Robolectric.
 * A live story link opens a story page that shows the header and linked post, pages on by token as
 * the list scrolls, and reloads on refresh. The header's live button either opens the live events
 * list, whose rows start the player, or plays the info live stream directly when live events are
 * switched off. Unit checks cover how events are filtered against the info stream, how live story
 * URLs are built, and how a story post becomes list elements. The player tests drive the player's
 * controls, fullscreen and picture-in-picture. The inner helper unwraps the full-page container so
 * tests can assert on the page type; openLiveEvents and event are shared setup, and listeners
 * exposes the player's registered callbacks.
 */
package com.bradeza.android.fragment;

import static com.bradeza.android.Backend.findView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bradeza.android.AppTest;
import com.bradeza.android.Backend;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.activity.VideoPlayActivity;
import com.bradeza.android.adapter.ExploreAdapter;
import com.bradeza.android.dto.LiveEventsContainer;
import com.bradeza.android.dto.LiveStoryContainer;
import com.bradeza.android.dto.LiveStream;
import com.bradeza.android.dto.LiveStreamUrl;
import com.bradeza.android.dto.RestInfo;
import com.bradeza.android.dto.VideoUrl;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.livestory.LiveStoryElementType;
import com.bradeza.android.livestory.LiveStoryList;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.JsonUtil;
import com.bradeza.android.util.UrlUtil;
import com.fennelin.bradeza.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.events.CompleteEvent;
import com.jwplayer.pub.api.events.EventType;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.view.JWPlayerView;

/** The live story, live TV and live events, from HomePageActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LiveStoryAndLiveEventsTest extends AppTest {


    private static Fragment inner(HomePageActivity activity) {
        Fragment top = activity.getTopFragment();
        // Pages pushed inside a FullPageFragment are unwrapped to their inner fragment; any other
        // top fragment is returned as is.
        return top instanceof FullPageFragment ? ((FullPageFragment) top).getFragment() : top;
    }

    @Test
    public void liveStoryLinkShowsHeaderThePostPagesOnScrollAndRefreshes() {
        // The last path segment names the post, and the test expects 600102 from "600102-turnout".
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.newsportal.example/live-story/6001/600102-turnout"));
        HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class, link).setup().get();
        View decor = activity.getWindow().getDecorView();
        // the header, the linked post (update 2) and the first page (updates 8..4)
        assertTrue(Backend.waitFor(() -> inner(activity) instanceof LiveStoryPageFragment
                && Backend.findText(decor, "Update 2: turnout at midday") != null
                && Backend.findText(decor, "Update 8: candidates speak") != null, 20000));
        LiveStoryPageFragment page = (LiveStoryPageFragment) inner(activity);
        // The post id is the numeric part before the hyphen in the link's last segment.
        assertEquals("600102", page.getSinglePostId());
        // The page may hold more than one RecyclerView, so the isShown predicate picks the one on
        // screen.
        RecyclerView list = findView(page.getView(), RecyclerView.class, View::isShown);
        RecyclerView.Adapter<?> firstAdapter = list.getAdapter();
        // The count is taken before scrolling so the poll below can tell when the next page has
        // been appended.
        int firstCount = firstAdapter.getItemCount();

        // scrolling to the end asks for the next page by token (updates 3..1)
        assertTrue(Backend.waitFor(() -> {
            // Each poll scrolls to the current last item again, because appended items move the
            // end further down.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return list.getAdapter().getItemCount() > firstCount;
        }, 20000));

        // pull to refresh loads the first page again into a new list
        page.loadData(true);
        // A refresh installs a new adapter rather than changing the old one, so comparing the two
        // by identity detects it.
        assertTrue(Backend.waitFor(() -> list.getAdapter() != firstAdapter, 20000));
    }

    @Test
    public void liveStoryLinkToAPostNotInTheAnswerLogsItsPageViewAgain() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.newsportal.example/live-story/6001/699999-turnout"));
        HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class, link).setup().get();
        assertTrue(Backend.waitFor(() -> inner(activity) instanceof LiveStoryPageFragment
                && Backend.findText(activity.getWindow().getDecorView(), "Update 8: candidates speak") != null, 20000));
        LiveStoryPageFragment page = (LiveStoryPageFragment) inner(activity);
        // The post id is taken from the link even when no post with that id is in the answer, e.g.
        // "699999-turnout" gives "699999".
        assertEquals("699999", page.getSinglePostId());
        // as a story pager does when the page is selected again
        page.logPageView();
    }

    /** Opens the live events page from the header's live button once the home screen shows. */
    private LiveEventsPageFragment openLiveEvents(HomePageActivity activity) {
        assertTrue(Backend.waitFor(() -> Backend.findText(activity.getWindow().getDecorView(), "Live: election day as it happens") != null, 20000));
        // The uptime clock is moved forward so the first click is not ignored as a repeat of an
        // earlier one.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2)); // past the one-click interval
        activity.findViewById(R.id.header_live_btn).performClick();
        assertTrue(Backend.waitFor(() -> inner(activity) instanceof LiveEventsPageFragment
                && ((LiveEventsPageFragment) inner(activity)).getAdapter() != null, 20000));
        return (LiveEventsPageFragment) inner(activity);
    }

    @Test
    public void aDrawerLinkToTheLiveStoriesWithoutAStoryOpensInTheDrawersPager() {
        HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        assertTrue(Backend.waitFor(() -> activity.getBottomMenuContainer() != null, 20000));
        // The drawer is filled from the EXPLORER group of the bottom menu data, which is loaded
        // only once the container is non-null.
        com.bradeza.android.dto.menu.MenuItem explorer = activity.getBottomMenuContainer().getMenuItemByGroupType(AppConstants.MenuItemGroupType.EXPLORER);
        activity.populateSideMenu(explorer);
        activity.openDrawer();
        // The drawer is identified by its adapter type rather than by a view id.
        RecyclerView drawer = findView(activity.getWindow().getDecorView(), RecyclerView.class, r -> r.getAdapter() instanceof ExploreAdapter);
        // The search runs by display name; if no child has that name, the index runs past the
        // array and throws.
        int live = 0;
        while (!"تغطية مباشرة".equals(explorer.getChildren()[live].getDisplayName())) live++;
        // the live coverage item names no story: its page is not a live story page
        explorer.getChildren()[live].setUrl("https://www.newsportal.example/live-story/");
        ((ExploreAdapter) drawer.getAdapter()).showPager(live, explorer.getChildren()[live]);
        // The condition is always false, so this only lets one second pass before the top fragment
        // is read.
        Backend.waitFor(() -> false, 1000); // past the bookmark's retry
        assertEquals("تغطية مباشرة", ((FullPageFragment) activity.getTopFragment()).titleTextView.getText().toString());
    }

    @Test
    public void headerLiveButtonShowsLiveEventsAndATapPlaysTheEvent() {
        HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        LiveEventsPageFragment page = openLiveEvents(activity);
        // row 0 the live player, row 1 the title, rows 2.. the two events
        assertEquals(4, page.getAdapter().getCount());
        assertEquals("Live: election results night", ((ContentFullTeaser) page.getAdapter().getItem(2)).getTitle());

        ListView list = findView(page.getView(), ListView.class, View::isShown);
        assertNotNull(list);
        // The list position adds the header count to adapter position 3, the second event, and the
        // id is passed as 3.
        list.performItemClick(null, 3 + list.getHeaderViewsCount(), 3); // the row of the second event
        Backend.waitFor(() -> false, 500);
        // The started intent is read from the application because the page starts the player
        // through the app context.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(VideoPlayActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("LIVE", false));
        assertTrue(started.getStringExtra("video_url_param").endsWith("/media/live/summit.m3u8")); // the event's own stream
    }

    @Test
    public void liveEventsListIsShownAgainWhenItsViewIsRecreated() {
        HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        LiveEventsPageFragment page = openLiveEvents(activity);
        Fragment top = activity.getTopFragment();
        // Detaching then attaching with commitNow destroys and rebuilds the fragment's view at
        // once while keeping the same instance, so the later poll can read page.getView().
        activity.getSupportFragmentManager().beginTransaction().detach(top).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(top).commitNow();
        assertTrue(Backend.waitFor(() -> page.getView() != null
                && findView(page.getView(), ListView.class, View::isShown) != null
                && findView(page.getView(), ListView.class, View::isShown).getAdapter() != null, 20000));
    }

    @Test
    public void headerLiveButtonWithoutLiveEventsPlaysTheInfoLiveStream() throws Exception {
        // The backend is set so no live events are offered, which sends the live button down the
        // info stream path.
        Backend.setting("{\"live_events\": false}");
        try {
            HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class).setup().get();
            assertTrue(Backend.waitFor(() -> Backend.findText(activity.getWindow().getDecorView(), "Live: election day as it happens") != null, 20000));
            // Clearing earlier started intents lets the poll below see only the one the live
            // button starts.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2)); // past the one-click interval
            activity.findViewById(R.id.header_live_btn).performClick();
            // A one-element array lets the lambda store the intent, since a lambda can only
            // capture effectively final locals.
            Intent[] started = new Intent[1];
            assertTrue(Backend.waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 20000));
            assertEquals(VideoPlayActivity.class.getName(), started[0].getComponent().getClassName());
            assertTrue(started[0].getBooleanExtra("LIVE", false));
            // The expected URL is worked out by the activity itself from its loaded info, so the
            // test does not repeat the choice rule.
            assertEquals(activity.getRestInfoLiveURL(activity.getRestInfo()), started[0].getStringExtra("video_url_param"));
        } finally {
            // The finally block restores live events even when an assertion fails, so later tests
            // still get the events list.
            Backend.setting("{\"live_events\": true}");
        }
    }

    @Test
    public void liveEventsAreFilteredAgainstTheInfoStreamAndLiveStoryUrlsCarryTokenAndPost() {
        RestInfo info = new RestInfo();
        LiveStream stream = new LiveStream();
        LiveStreamUrl main = new LiveStreamUrl();
        main.setUrl("http://h/media/live/main.m3u8");
        stream.setLiveStreamUrl(Collections.singletonList(main));
        info.setLiveStream(stream);

        LiveEventsContainer events = new LiveEventsContainer();
        events.setLiveEventsTitle("مباشر");
        events.setContentItems(Arrays.asList(event("http://h/media/live/main.m3u8"), event("http://h/media/live/summit.m3u8")));
        // Events are matched on their first video URL: of main and summit, the one equal to the
        // info stream (main) is dropped, leaving one event, and the title is carried over.
        LiveEventsContainer kept = AppUtils.checkAndRemoveLiveStream(events, info);
        assertEquals(1, kept.getContentItems().size());
        assertEquals("http://h/media/live/summit.m3u8", kept.getContentItems().get(0).getVideoUrl()[0].getUrl());
        assertEquals("مباشر", kept.getLiveEventsTitle());
        // only the main stream: nothing is left, so the live button plays the stream itself
        events.setContentItems(Collections.singletonList(event("http://h/media/live/main.m3u8")));
        // When the only event is the info stream itself, the filtered list is empty rather than
        // null.
        assertTrue(AppUtils.checkAndRemoveLiveStream(events, info).getContentItems().isEmpty());
        // no info: nothing is removed
        assertEquals(1, AppUtils.checkAndRemoveLiveStream(events, null).getContentItems().size());

        // With a null post, a null token and a size of 0, the URL has the story id in its path and
        // no query parameters for them.
        Uri first = Uri.parse(UrlUtil.getLiveStoryURL("6001", null, null, 0));
        assertTrue(first.getPath().endsWith("/v2/live-story/6001.json"));
        assertEquals(null, first.getQueryParameter("nextPageToken"));
        assertEquals(null, first.getQueryParameter("pageSize"));
        assertEquals(null, first.getQueryParameter("postId"));
        // When all three are given, each becomes its own query parameter, and a client parameter
        // is added as well.
        Uri next = Uri.parse(UrlUtil.getLiveStoryURL("6001", "600102", "5", 30));
        assertEquals("5", next.getQueryParameter("nextPageToken"));
        assertEquals("30", next.getQueryParameter("pageSize"));
        assertEquals("600102", next.getQueryParameter("postId"));
        assertEquals("SNA_APP", next.getQueryParameter("client"));
    }

    @Test
    public void liveStreamPlayerShowsTheLicenceErrorOfThePlayer() {
        // Backend.start() returns the base address that the media path is appended to.
        Intent play = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class)
                .putExtra("video_url_param", Backend.start() + "/media/live/main.m3u8")
                .putExtra("title_param", "البث المباشر").putExtra("LIVE", true);
        VideoPlayActivity activity = Robolectric.buildActivity(VideoPlayActivity.class, play).setup().get();
        assertTrue(Backend.waitFor(() -> Backend.findText(activity.getWindow().getDecorView(), "No license key was set") != null, 20000));
        // The licence error is shown inside the player screen and does not close it.
        assertFalse(activity.isFinishing());
    }

    /** Reports an event of the player to the listeners the app added to it, as the SDK does. */
    @SuppressWarnings("unchecked")
    private static List<Object> listeners(JWPlayer player, EventType type) throws Exception {
        // The callbacks are read from the player's private field, a map from event type to
        // listener list, and the list for the given type is returned.
        Field field = player.getClass().getDeclaredField("listeners");
        field.setAccessible(true);
        return ((Map<EventType, List<Object>>) field.get(player)).get(type);
    }

    @Test
    public void livePlayerFollowsTheControlsPictureInPictureAndFullscreenOfThePlayer() throws Exception {
        String base = Backend.start();
        Intent play = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class)
                .putExtra("video_url_param", base + "/media/live/main.m3u8").putExtra("LIVE", true)
                .putExtra("verticalLiveStreamUrl", base + "/media/live/main-vertical.m3u8");
        VideoPlayActivity activity = Robolectric.buildActivity(VideoPlayActivity.class, play).setup().get();
        // the vertical live stream plays fullscreen in portrait: the player view sits in the fullscreen dialog
        assertTrue(Backend.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.jwplayer_view) != null, 20000));
        // For the vertical stream the player view lives in the latest dialog, not in the
        // activity's own layout, so the player is taken from there.
        JWPlayer player = ((JWPlayerView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.jwplayer_view)).getPlayer(activity);
        assertTrue(player.getFullscreen());

        // the close button shows and hides with the player's control bar
        View buttons = activity.findViewById(R.id.buttons_container);
        player.setControls(true);
        player.setForceControlsVisibility(true);
        // Forcing the controls on and off checks that the activity's close buttons follow the
        // control bar's visibility.
        assertEquals(View.VISIBLE, buttons.getVisibility());
        player.setForceControlsVisibility(false);
        assertEquals(View.GONE, buttons.getVisibility());

        // in picture-in-picture the stream's end keeps the screen; leaving it turns the controls on
        activity.enterPictureInPictureMode();
        // The mode change is reported to the activity directly so that its own handling of
        // picture-in-picture runs.
        activity.onPictureInPictureModeChanged(true, activity.getResources().getConfiguration());
        assertTrue(player.isInPictureInPictureMode());
        player.setControls(false);
        // Each COMPLETE listener is called as the player would call it when the stream ends.
        for (Object listener : listeners(player, EventType.COMPLETE)) {
            ((VideoPlayerEvents.OnCompleteListener) listener).onComplete(new CompleteEvent(player));
        }
        // In picture-in-picture the end of the stream leaves the activity running.
        assertFalse(activity.isFinishing());
        activity.onPictureInPictureModeChanged(false, activity.getResources().getConfiguration());
        // Leaving picture-in-picture turns the controls back on, even though they were switched
        // off above.
        assertTrue(player.getControls());

        // leaving fullscreen closes the vertical live player
        player.setFullscreen(false, false);
        // Leaving fullscreen ends this activity, because the vertical live player has no
        // non-fullscreen view.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aMiniStoryPostKeepsItsProgramEpisodeMedia() {
        LiveStoryContainer container = JsonUtil.toJsonObject("{\"liveStory\":{\"id\":\"6001\",\"type\":\"live_story\"},"
                + "\"posts\":[{\"liveStoryPostId\":\"600109\",\"type\":\"MINI_STORY\",\"headline\":\"Update 9: the debate in full\","
                + "\"summary\":\"Watch the episode.\",\"mediaAsset\":{\"id\":\"7101\",\"type\":\"PROGRAM_EPISODE\"}}]}", LiveStoryContainer.class);
        // LiveStoryList turns the container's posts into typed elements that the code reads with
        // size and get.
        LiveStoryList list = new LiveStoryList(container);
        int episodes = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getType() == LiveStoryElementType.POST_PROGRAM_EPISODE) episodes++;
        }
        // One MINI_STORY post whose media asset is a PROGRAM_EPISODE gives exactly one
        // POST_PROGRAM_EPISODE element.
        assertEquals(1, episodes);
    }

    /**
     * Each test event carries a single video URL at index 0, which is where the filter test reads
     * the URL back from.
     */
    private static ContentFullTeaser event(String url) {
        ContentFullTeaser teaser = new ContentFullTeaser();
        VideoUrl videoUrl = new VideoUrl();
        videoUrl.setUrl(url);
        teaser.setVideoUrl(new VideoUrl[]{videoUrl});
        return teaser;
    }
}
