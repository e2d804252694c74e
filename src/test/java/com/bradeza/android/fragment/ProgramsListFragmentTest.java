/*
 * Robolectric tests of programs. The first follows one from the programs list, opens its home,
 * then finds and opens its episode in My News. The second opens a program and an episode by deep
 * link and leaves each at once while the radio service runs. The third checks how
 * FollowedNewsDataManager stores program ids, each followed by a comma, in the "followedPrograms"
 * preference. Before each test, freshManager clears the manager's static "instance" field through
 * reflection so getInstance builds it again for that test's application.
 */
package com.bradeza.android.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradeza.android.AppTest;
import com.bradeza.android.Backend;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.manager.FollowedNewsDataManager;
import com.bradeza.android.service.RadioStreamingService;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.SharedPreferenceUtils;
import com.fennelin.bradeza.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ProgramsListFragmentTest extends AppTest {


    /** The manager keeps the first context it gets for the process's life: each test's app starts afresh. */
    @Before
    public void freshManager() throws ReflectiveOperationException {
        // Reads the private static field by name; set(null, null) is valid because a static field
        // takes no owning object.
        java.lang.reflect.Field instance = FollowedNewsDataManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * Searches the whole decor view, so the text may be in any fragment or the header; the text
     * also serves as the assertion message if it never appears.
     */
    private static View shown(HomePageActivity activity, String text) {
        assertTrue(text, Backend.waitFor(() -> Backend.findText(activity.getWindow().getDecorView(), text) != null, 20000));
        return Backend.findText(activity.getWindow().getDecorView(), text);
    }

    private static View row(View view) {
        // Climbs until the parent is a RecyclerView, returning the row view; the given view must
        // lie inside a RecyclerView.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void programsMenuListsProgramsFollowsOneAndOpensItsHomeAndAnEpisode() {
        HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        // Waiting for a home headline ensures start-up loading is done before the menus are used.
        shown(activity, "Live: election day as it happens");
        assertTrue(Backend.waitFor(() -> activity.getBottomMenuContainer() != null, 20000));
        // what the bottom menu's PROGRAMS item calls
        activity.showProgramListPage(activity.getBottomMenuContainer().getMenuItemByType(AppConstants.MenuItemType.PROGRAMS), true);
        View cell = row(shown(activity, "Cross Talk"));
        cell.findViewById(R.id.follow_program_btn).performClick();
        // The follow is stored as the program's id plus a comma, here "701,".
        assertTrue(Backend.waitFor(() -> "701,".equals(SharedPreferenceUtils.getString(activity, "followedPrograms")), 20000));
        // Tapping the row rather than its follow button opens the program's home.
        cell.performClick();
        shown(activity, "Politics");
        shown(activity, "Cross Talk - episode 4");
        // the home plays its episodes in place; the JW Player stand-in refuses every licence: the player shows the app's message
        assertTrue(Backend.waitFor(() -> activity.getTopFragment() instanceof FullPageFragment
                && ((FullPageFragment) activity.getTopFragment()).getFragment() instanceof EpisodesHomePagerFragmentV2
                && Backend.findText(activity.getTopFragment().getView(), activity.getString(R.string.video_failed_text)) != null, 20000));

        // My News shows the followed program's latest episodes; one opens the episode player page
        activity.showMyNewsPage("أخباري", true);
        View body = activity.findViewById(R.id.body_fragment_container);
        assertTrue(Backend.waitFor(() -> Backend.findText(body, "Cross Talk - episode 4") != null, 20000));
        View episode = Backend.findText(body, "Cross Talk - episode 4");
        // Climbs to the first clickable ancestor, since the text view itself may not take clicks,
        // and stops once the parent is no longer a View.
        while (!episode.isClickable() && episode.getParent() instanceof View) {
            episode = (View) episode.getParent();
        }
        episode.performClick();
        assertTrue(Backend.waitFor(() -> activity.getTopFragment() instanceof FullPageFragment
                && ((FullPageFragment) activity.getTopFragment()).getFragment() instanceof com.bradeza.android.fragment.scrollable.VideoPlayFragment
                && Backend.findText(activity.getTopFragment().getView(), activity.getString(R.string.video_failed_text)) != null, 20000));
    }

    @Test
    public void leavingAProgramOrAnEpisodeAtOnceWhileTheRadioPlaysKeepsTheAppRunning() {
        // Creates the radio service first so it is running while the program and episode pages
        // open and close.
        org.robolectric.android.controller.ServiceController<RadioStreamingService> radio = Robolectric.buildService(RadioStreamingService.class).create();
        ActivityController<HomePageActivity> home = Robolectric.buildActivity(HomePageActivity.class).setup();
        HomePageActivity activity = home.get();
        shown(activity, "Live: election day as it happens");
        // back as soon as the program (or the episode) shows, before it hides the radio button
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
                if (f instanceof EpisodesHomePagerFragmentV2 || f instanceof com.bradeza.android.fragment.scrollable.VideoPlayFragment) {
                    // Posting the back press defers it until view creation has returned, instead
                    // of popping the fragment from inside its own callback.
                    new Handler(Looper.getMainLooper()).post(activity::onBackPressed);
                }
            }
        }, true);
        for (String page : new String[]{"/program/cross_talk", "/program/cross_talk/7104"}) {
            // Each path is delivered as a new VIEW intent to the running activity: first a program
            // page, then one of its episodes.
            home.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.newsportal.example" + page)));
            // An empty top shows the immediate back press closed the page; the 2 s pause lets
            // posted work run before the next link.
            assertTrue(page, Backend.waitFor(() -> activity.getTopFragment() == null, 20000));
            Backend.waitFor(() -> false, 2000);
        }
        radio.destroy();
    }

    @Test
    public void followedProgramsKeepEachIdOnceAndUnfollowRemovesOnlyThatOne() {
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        FollowedNewsDataManager followed = FollowedNewsDataManager.getInstance(app);
        // Each id is followed twice, yet the stored string keeps each once, in first-follow order.
        followed.followProgram("70", false, null);
        followed.followProgram("701", false, null);
        followed.followProgram("70", false, null);
        followed.followProgram("701", false, null);
        assertEquals("70,701,", SharedPreferenceUtils.getString(app, "followedPrograms"));
        assertTrue(followed.isProgramFllowed("701"));
        // "70" is a prefix of "701", so leaving "701," intact shows unfollow matches whole ids.
        followed.unfollowProgram("70", false, null);
        assertEquals("701,", SharedPreferenceUtils.getString(app, "followedPrograms"));
        assertFalse(followed.isProgramFllowed("70"));
        followed.unfollowProgram("701", false, null);
        // After the last unfollow the preference is the empty string, and isTopicOrProgramFollowed
        // turns false.
        assertEquals("", SharedPreferenceUtils.getString(app, "followedPrograms"));
        assertFalse(followed.isTopicOrProgramFollowed());
    }
}
