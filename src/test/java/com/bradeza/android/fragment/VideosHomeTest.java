package com.bradeza.android.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bradeza.android.fragment.scrollable.VideoPlayFragment;
import com.bradeza.android.manager.FavoritesDataManager;
import com.bradeza.android.util.SharedPreferenceUtils;
import com.fennelin.bradeza.R;
import com.jwplayer.pub.api.events.PlayEvent;

import com.bradeza.android.activity.VideoPlayActivity;
import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.events.CompleteEvent;
import com.jwplayer.pub.api.events.EventType;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.view.JWPlayerView;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import org.robolectric.RuntimeEnvironment;

import com.bradeza.android.Backend;
import com.bradeza.android.activity.HomePageActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J5: the videos home from the bottom menu's video item, and a video opened in the player screen. */
@RunWith(RobolectricTestRunner.class)
public class VideosHomeTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    private static void tap(View view) {
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    @Test
    public void videoMenuItemShowsTheVideosHomeAndAVideoOpensInThePlayer() {
        HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        View decor = activity.getWindow().getDecorView();
        assertTrue(Backend.waitFor(() -> Backend.findText(decor, "فيديو") != null
                && Backend.findText(decor, "Live: election day as it happens") != null, 20000));
        tap(Backend.findText(decor, "فيديو"));
        // the components' tabs and the first tab's videos
        assertTrue(Backend.waitFor(() -> activity.getTopFragment() instanceof VideosHomePagerFragmentV2
                && Backend.findText(decor, "أحدث الفيديوهات") != null
                && Backend.findText(decor, "Video: scenes from polling stations") != null, 20000));
        // the JW Player stand-in refuses every licence: the app's player shows its error
        assertTrue(Backend.waitFor(() -> Backend.findText(decor, "No license key was set") != null, 20000));

        tap(Backend.findText(decor, "Video: scenes from polling stations"));
        assertTrue(Backend.waitFor(() -> !(activity.getTopFragment() instanceof VideosHomePagerFragmentV2)
                && Backend.findText(decor, "Voters explain what matters to them.") != null, 20000));

        // the player screen's row: save puts the video into the local favourites, share offers its link
        Fragment top = activity.getTopFragment();
        VideoPlayFragment screen = (VideoPlayFragment) ((FullPageFragment) top).getFragment();
        RecyclerView list = recycler(screen.getView());
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        FavoritesDataManager favourites = FavoritesDataManager.getInstance(activity.getSnaApplication().getDaoSession(), activity);
        assertFalse(favourites.isContentAddedToFavorites(2001L));
        row.itemView.findViewById(R.id.bookmark_btn).performClick();
        assertTrue(Backend.waitFor(() -> favourites.isContentAddedToFavorites(2001L), 20000));
        row.itemView.findViewById(R.id.share_btn).performClick();
        Intent[] next = new Intent[1];
        assertTrue(Backend.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null, 20000));
        Intent chooser = next[0];
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("/video/2001"));
    }

    private static RecyclerView recycler(View root) {
        if (root instanceof RecyclerView) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = recycler(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Reports an event of the player to the listeners the app added to it, as the SDK does. */
    @SuppressWarnings("unchecked")
    private static void fire(JWPlayer player, EventType type, java.util.function.Consumer<Object> call) {
        try {
            Field field = player.getClass().getDeclaredField("listeners");
            field.setAccessible(true);
            List<Object> listeners = ((Map<EventType, List<Object>>) field.get(player)).get(type);
            assertTrue(type + " listeners", listeners != null && !listeners.isEmpty());
            for (Object listener : new java.util.ArrayList<>(listeners)) {
                call.accept(listener);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void videosTabLoadsMoreOnScroll() {
        HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        View decor = activity.getWindow().getDecorView();
        assertTrue(Backend.waitFor(() -> Backend.findText(decor, "فيديو") != null
                && Backend.findText(decor, "Live: election day as it happens") != null, 20000));
        tap(Backend.findText(decor, "فيديو"));
        assertTrue(Backend.waitFor(() -> activity.getTopFragment() instanceof VideosHomePagerFragmentV2
                && ((VideosHomePagerFragmentV2) activity.getTopFragment()).getAdapter() != null, 20000));
        VideosHomePagerFragmentV2 home = (VideosHomePagerFragmentV2) activity.getTopFragment();
        VideoPlayFragmentV2 tab = (VideoPlayFragmentV2) home.fragments.get(home.currPage);
        int first = tab.getAdapter().getWrappedAdapter().getItemCount();
        RecyclerView list = recycler(tab.getView());
        // scrolling to the last row asks for the next page
        assertTrue(Backend.waitFor(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return tab.getAdapter().getWrappedAdapter().getItemCount() > first;
        }, 20000));

    }

    private static JWPlayerView playerView(View root) {
        if (root instanceof JWPlayerView) {
            return (JWPlayerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                JWPlayerView found = playerView(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void playerScreenShowsTheLicenceErrorAndClosesWhenThePlayerCompletes() throws Exception {
        Intent play = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class)
                .putExtra("video_url_param", Backend.start() + "/media/video/2001.mp4")
                .putExtra("title_param", "Video: scenes from polling stations").putExtra("videoId", "2001");
        VideoPlayActivity activity = Robolectric.buildActivity(VideoPlayActivity.class, play).setup().get();
        assertTrue(Backend.waitFor(() -> Backend.findText(activity.getWindow().getDecorView(), "No license key was set") != null, 20000));
        JWPlayer player = playerView(activity.getWindow().getDecorView()).getPlayer(activity);
        // the player's COMPLETE event, fired into the listeners the app added: outside picture-in-picture the screen closes
        Field field = player.getClass().getDeclaredField("listeners");
        field.setAccessible(true);
        List<Object> complete = ((Map<EventType, List<Object>>) field.get(player)).get(EventType.COMPLETE);
        assertTrue(complete != null && !complete.isEmpty());
        for (Object listener : complete) {
            ((VideoPlayerEvents.OnCompleteListener) listener).onComplete(new CompleteEvent(player));
        }
        assertTrue(activity.isFinishing());
    }
}
