/*
 * Tests the videos home opened from the bottom menu, the player screen opened from a video in the
 * home's archive tab, the story pager's video page and the standalone VideoPlayActivity. tap
 * clicks the nearest clickable ancestor of a view; tapVideoMenuItem starts the home activity and
 * taps the menu label; openVideo moves the home pager to its archive page, taps a video and
 * returns the VideoPlayFragment held by the FullPageFragment. fire delivers player events by
 * reading the JWPlayer's private listener map. The tests cover saving and sharing, related videos
 * and moving on after completion, fullscreen with picture-in-picture, the watched list, asking
 * twice for the videos home, paging and the licence error.
 */
package com.bradeza.android.fragment;

import static com.bradeza.android.Backend.findView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.fragment.scrollable.VideoDto;
import com.bradeza.android.fragment.scrollable.VideoPlayFragment;
import com.bradeza.android.manager.FavoritesDataManager;
import com.fennelin.bradeza.R;

import com.bradeza.android.activity.VideoPlayActivity;
import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.events.CompleteEvent;
import com.jwplayer.pub.api.events.EventType;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.view.JWPlayerView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.robolectric.RuntimeEnvironment;

import com.bradeza.android.AppTest;
import com.bradeza.android.Backend;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.adapter.HomePageTabAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The videos home from the bottom menu's video item, and a video opened in the player screen. */
@RunWith(RobolectricTestRunner.class)
public class VideosHomeTest extends AppTest {


    /**
     * Text views inside rows and menu items are usually not clickable themselves, because the
     * click handler sits on an ancestor.
     */
    private static void tap(View view) {
        // The loop climbs to the first clickable ancestor. If it reaches a view whose parent is
        // not a View, the root, it clicks that view.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** From the start, a tap on the bottom menu's VIDEO listing item. */
    private static HomePageActivity tapVideoMenuItem() {
        HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        View decor = activity.getWindow().getDecorView();
        // The wait needs both the menu label and the home headline, so the tap lands on a laid-out
        // menu after the home content has loaded.
        assertTrue(Backend.waitFor(() -> Backend.findText(decor, "فيديو") != null
                && Backend.findText(decor, "Live: election day as it happens") != null, 20000));
        tap(Backend.findText(decor, "فيديو"));
        return activity;
    }

    @Test
    public void videoMenuItemShowsTheVideosHomeAndAVideoOpensInThePlayer() {
        HomePageActivity activity = tapVideoMenuItem();
        // The first waits below check that the videos home is on top with its tab title and first
        // video, then that the app's own failure text appears in the player's error view.
        View decor = activity.getWindow().getDecorView();
        // the components' tabs and the first tab's videos
        assertTrue(Backend.waitFor(() -> activity.getTopFragment() instanceof VideosHomePagerFragmentV2
                && Backend.findText(decor, "أحدث الفيديوهات") != null
                && Backend.findText(decor, "Video: scenes from polling stations") != null, 20000));
        // the JW Player stand-in refuses every licence: the app puts its own message into the player's error view
        assertTrue(Backend.waitFor(() -> Backend.findText(decor, activity.getString(R.string.video_failed_text)) != null, 20000));

        // a video of the home's archive tab opens the player screen (the videos home's rows play in place)
        activity.onBackPressed();
        // Back leaves the videos home. The wait makes sure the home pager is on top again before
        // openVideo uses it.
        assertTrue(Backend.waitFor(() -> !(activity.getTopFragment() instanceof VideosHomePagerFragmentV2), 20000));
        VideoPlayFragment screen = openVideo(activity);

        // the player screen's row: save puts the video into the local favourites, share offers its link
        RecyclerView list = findView(screen.getView(), RecyclerView.class, r -> true);
        // Position 0 holds the opened video, id 2001, which is why the favourite and share checks
        // below use that id.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        FavoritesDataManager favourites = FavoritesDataManager.getInstance(activity.getSnaApplication().getDaoSession(), activity);
        // Checking that the video is not a favourite first proves the bookmark click below is what
        // adds it.
        assertFalse(favourites.isContentAddedToFavorites(2001L));
        row.itemView.findViewById(R.id.bookmark_btn).performClick();
        assertTrue(Backend.waitFor(() -> favourites.isContentAddedToFavorites(2001L), 20000));
        row.itemView.findViewById(R.id.share_btn).performClick();
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the lambda stores it in next[0]
        // rather than asking again after the wait.
        assertTrue(Backend.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null, 20000));
        Intent chooser = next[0];
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent in EXTRA_INTENT, and the shared text is read
        // from that inner intent.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // Passing text as the message shows the actual shared text if the check fails.
        assertTrue(text, text.contains("/video/2001"));
    }

    /**
     * Taps the video of the home's archive tab and returns the player screen it opens. (The videos home's own rows
     * are not tapped: they play in place.)
     */
    private static VideoPlayFragment openVideo(HomePageActivity activity) {
        View decor = activity.getWindow().getDecorView();
        // The pager's adapter is set only after the home tabs load, so the test waits for it
        // before asking for the archive page's index.
        assertTrue(Backend.waitFor(() -> activity.getHomeViewPager().getAdapter() instanceof HomePageTabAdapter, 20000));
        // false turns off the smooth scroll, so the archive page is selected at once.
        activity.getHomeViewPager().setCurrentItem(((HomePageTabAdapter) activity.getHomeViewPager().getAdapter()).getArchivePageIndex(), false);
        assertTrue(Backend.waitFor(() -> Backend.findText(decor, "Video: scenes from polling stations") != null, 20000));
        tap(Backend.findText(decor, "Video: scenes from polling stations"));
        // The player screen is shown inside a FullPageFragment. The video's summary text confirms
        // that the video's data has been drawn.
        assertTrue(Backend.waitFor(() -> activity.getTopFragment() instanceof FullPageFragment
                && Backend.findText(decor, "Voters explain what matters to them.") != null, 20000));
        return (VideoPlayFragment) ((FullPageFragment) activity.getTopFragment()).getFragment();
    }

    @Test
    public void relatedVideosJoinThePlayerScreenAndACompletedVideoMovesOnToTheNext() {
        HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        VideoPlayFragment screen = openVideo(activity);
        RecyclerView list = findView(screen.getView(), RecyclerView.class, r -> true);
        // videos is the wrapped adapter's own item list, read live, so its size grows as related
        // videos are added.
        List<VideoDto> videos = screen.getAdapter().getWrappedAdapter().getItems();
        // scrolling to the end of the list asks for the video's related videos (the stand-in has two)
        assertTrue(Backend.waitFor(() -> {
            // Each poll scrolls to the last row, which asks for more. Three items means the opened
            // video plus two related ones.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return videos.size() == 3;
        }, 20000));
        // Index 1 is the first related video.
        assertEquals("2002", videos.get(1).getVideoId());
        // After the related videos arrive, load-more is turned off, so no further pages are
        // requested.
        assertFalse(screen.getAdapter().isLoadMoreEnabled());
        assertNotNull(Backend.findText(list, "Video: all the goals from the qualifier"));

        // the playing video completes: the list moves on to the next one, which is set up to play
        list.scrollToPosition(0);
        // Scrolling back and waiting for focus index 0 makes the first video the one playing, so
        // its completion is the one that moves the list on.
        assertTrue(Backend.waitFor(() -> screen.getAdapter().getWrappedAdapter().getFocusedItemIndex() == 0, 20000));
        // The first player is kept so the wait below can check that a different player took its
        // place.
        JWPlayer first = screen.getCurrentPlaying();
        fire(first, EventType.COMPLETE, l -> ((VideoPlayerEvents.OnCompleteListener) l).onComplete(new CompleteEvent(first)));
        // After completion the focus moves to index 1, and a new player's first playlist item is
        // video 2002's media file.
        assertTrue(Backend.waitFor(() -> screen.getAdapter().getWrappedAdapter().getFocusedItemIndex() == 1
                && screen.getCurrentPlaying() != first
                && screen.getCurrentPlaying().getPlaylist().get(0).getFile().endsWith("/media/video/2002.mp4"), 20000));
    }

    @Test
    public void fullscreenOpensPictureInPictureToThePlayerAndLeavingItRestoresPortrait() {
        HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        VideoPlayFragment screen = openVideo(activity);
        // Fullscreen is switched on first, because the screen hears picture-in-picture changes
        // only while fullscreen.
        JWPlayer player = screen.getCurrentPlaying();
        Configuration config = activity.getResources().getConfiguration();
        // in fullscreen the screen hears the player's picture-in-picture events: the activity keeps that player
        fire(player, EventType.FULLSCREEN, l -> ((VideoPlayerEvents.OnFullscreenListener) l).onFullscreen(new FullscreenEvent(player, true)));
        activity.onPictureInPictureModeChanged(true, config);
        // assertSame checks that the activity holds that same player object, not an equal copy.
        assertSame(player, activity.pipPlayer);
        // back from picture-in-picture: the player returns to fullscreen and the activity lets it go
        activity.onPictureInPictureModeChanged(false, config);
        assertNull(activity.pipPlayer);
        // Leaving picture-in-picture must also put the player back into fullscreen.
        assertTrue(player.getFullscreen());
        // leaving fullscreen asks for portrait and stops hearing picture-in-picture
        fire(player, EventType.FULLSCREEN, l -> ((VideoPlayerEvents.OnFullscreenListener) l).onFullscreen(new FullscreenEvent(player, false)));
        // Turning fullscreen off asks the activity for portrait orientation.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        // Entering picture-in-picture again, now outside fullscreen, must leave pipPlayer null.
        activity.onPictureInPictureModeChanged(true, config);
        assertNull(activity.pipPlayer);
    }

    @Test
    public void playingAVideoOfTheStoryPagerPutsItOnTheWatchedListOnce() {
        HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        View decor = activity.getWindow().getDecorView();
        assertTrue(Backend.waitFor(() -> Backend.findText(decor, "Live: election day as it happens") != null, 20000));
        // A video teaser is built by hand with type "vod", id 2001 and a self URL on the test
        // backend, in the form the story pager receives.
        ContentFullTeaser video = new ContentFullTeaser();
        video.setType("vod");
        video.setId("2001");
        video.setSelf(Backend.start() + "/rest/v2/video/2001.json");
        video.setHeadline("");
        video.setSummary("");
        // the story pager with a video, as the pager's own related rows open it
        activity.showStoryPage(new ArrayList<>(Arrays.asList(video)), 0, true);
        assertTrue(Backend.waitFor(() -> Backend.findText(decor, "Voters explain what matters to them.") != null, 20000));
        // The full-page fragment hosts the pager's pages as child fragments. The first child is
        // the page for the one video.
        Fragment page = ((FullPageFragment) activity.getTopFragment()).getFragment().getChildFragmentManager().getFragments().get(0);
        assertTrue(page instanceof VideoPageFragment);
        View image = page.getView().findViewById(R.id.topStoryThumbnail);
        // Tapping the thumbnail starts VideoPlayActivity and records the video as watched.
        image.performClick();
        Intent[] next = new Intent[1];
        assertTrue(Backend.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null, 20000));
        assertEquals(VideoPlayActivity.class.getName(), next[0].getComponent().getClassName());
        // a second play of the same video does not add it again
        image.performClick();
        // watched_videos stores ids each followed by a comma. After two plays it still reads
        // "2001,", so the second play added nothing.
        assertEquals("2001,", activity.getSharedPreferences("SNA_SHARED_PREF", Context.MODE_PRIVATE).getString("watched_videos", null));
    }

    /** Reports an event of the player to the listeners the app added to it, as the SDK does. */
    @SuppressWarnings("unchecked")
    private static void fire(JWPlayer player, EventType type, java.util.function.Consumer<Object> call) {
        try {
            // The player keeps a private "listeners" map from each event type to its list of
            // listeners. Reflection reads it because no public call fires events.
            Field field = player.getClass().getDeclaredField("listeners");
            field.setAccessible(true);
            List<Object> listeners = ((Map<EventType, List<Object>>) field.get(player)).get(type);
            // Fails with the event type in the message when the app has added no listener for it.
            assertTrue(type + " listeners", listeners != null && !listeners.isEmpty());
            // Iterating over a copy keeps a listener that adds or removes listeners during its
            // callback from changing the list being walked.
            for (Object listener : new java.util.ArrayList<>(listeners)) {
                call.accept(listener);
            }
        } catch (ReflectiveOperationException e) {
            // Reflection failures become test failures.
            throw new AssertionError(e);
        }
    }

    @Test
    public void withoutAVideoMenuItemTheFullPageVideosHomeOpensOnceWhenAskedAgain() {
        HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        // The menu container appears only after the home loads, so the test waits before editing
        // its items.
        assertTrue(Backend.waitFor(() -> activity.getBottomMenuContainer() != null, 20000));
        // With every VIDEO item removed, the videos home must open as a full page instead of a
        // menu tab.
        activity.getBottomMenuContainer().getMenuItems().removeIf(m -> "VIDEO".equals(m.getContentType()));
        activity.showVideoPagerHome("فيديو", false);
        assertTrue(Backend.waitFor(() -> activity.getTopFragment() instanceof FullPageFragment, 20000));
        activity.showVideoPagerHome("فيديو", false);
        // The second request must not stack another copy, so the back stack still holds one entry.
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void videosTabLoadsMoreOnScroll() {
        HomePageActivity activity = tapVideoMenuItem();
        assertTrue(Backend.waitFor(() -> activity.getTopFragment() instanceof VideosHomePagerFragmentV2
                && ((VideosHomePagerFragmentV2) activity.getTopFragment()).getAdapter() != null, 20000));
        VideosHomePagerFragmentV2 home = (VideosHomePagerFragmentV2) activity.getTopFragment();
        // fragments indexed by currPage gives the tab now shown.
        VideoPlayFragmentV2 tab = (VideoPlayFragmentV2) home.fragments.get(home.currPage);
        // The wrapped adapter's count before scrolling is the baseline the next page must exceed.
        int first = tab.getAdapter().getWrappedAdapter().getItemCount();
        RecyclerView list = findView(tab.getView(), RecyclerView.class, r -> true);
        // scrolling to the last row asks for the next page
        assertTrue(Backend.waitFor(() -> {
            // Each poll scrolls to the last row, which asks for the next page, until the count
            // grows.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return tab.getAdapter().getWrappedAdapter().getItemCount() > first;
        }, 20000));

    }

    @Test
    @SuppressWarnings("unchecked")
    public void playerScreenShowsTheLicenceErrorAndClosesWhenThePlayerCompletes() throws Exception {
        // The extras give the player screen the media URL, the title and the video id.
        Intent play = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class)
                .putExtra("video_url_param", Backend.start() + "/media/video/2001.mp4")
                .putExtra("title_param", "Video: scenes from polling stations").putExtra("videoId", "2001");
        VideoPlayActivity activity = Robolectric.buildActivity(VideoPlayActivity.class, play).setup().get();
        // Without a licence key the player shows this error, which confirms that the screen built
        // its player.
        assertTrue(Backend.waitFor(() -> Backend.findText(activity.getWindow().getDecorView(), "No license key was set") != null, 20000));
        // getPlayer returns the player of the view found in the window, and the app's listeners
        // are registered on that player.
        JWPlayer player = findView(activity.getWindow().getDecorView(), JWPlayerView.class, v -> true).getPlayer(activity);
        // the player's COMPLETE event, fired into the listeners the app added: outside picture-in-picture the screen closes
        Field field = player.getClass().getDeclaredField("listeners");
        field.setAccessible(true);
        List<Object> complete = ((Map<EventType, List<Object>>) field.get(player)).get(EventType.COMPLETE);
        assertTrue(complete != null && !complete.isEmpty());
        for (Object listener : complete) {
            ((VideoPlayerEvents.OnCompleteListener) listener).onComplete(new CompleteEvent(player));
        }
        // After completion outside picture-in-picture, the activity must be finishing.
        assertTrue(activity.isFinishing());
    }
}
