/*
 * Checks that following topics and programs shows up in the My News settings pages, and that
 * unfollowing is saved and read back. Each test builds a HomePageActivity under Robolectric and
 * marks items as followed through FollowedNewsDataManager. It then opens the pages and taps row
 * switches with tapSwitch. The saved choices are checked in the followedTopics, followedPrograms
 * and local_settings preferences. A second activity, built after the shared Settings instance is
 * cleared, must show only what was saved. The last test checks that the followed-content page
 * rebuilds its rows when it comes back from the back stack.
 */
package com.bradeza.android.fragment.Settings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bradeza.android.AppTest;
import com.bradeza.android.Backend;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.dto.v2.Settings.ContentSettings;
import com.bradeza.android.dto.v2.Settings.Settings;
import com.bradeza.android.fragment.FullPageFragment;
import com.bradeza.android.manager.FollowedNewsDataManager;
import com.bradeza.android.util.JsonUtil;
import com.bradeza.android.util.SharedPreferenceUtils;
import com.fennelin.bradeza.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Topics and programs to follow, and My News settings: the stand-in's rows, a choice saved and read back. */
@RunWith(RobolectricTestRunner.class)
public class FollowSettingsTest extends AppTest {

    /**
     * setup() takes the activity through create, start and resume. The wait then holds the test
     * for up to 20 s until the topics list container exists, so later steps find the home page
     * built.
     */
    static HomePageActivity start() {
        HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        assertTrue(Backend.waitFor(() -> activity.getTopicsListContainer() != null, 20000));
        return activity;
    }

    /** The switch of the row titled text, tapped as the user would. */
    static void tapSwitch(View page, String text) {
        // findText returns null when no text view carries this title, and the assertion then fails
        // with the title as its message.
        TextView title = Backend.findText(page, text);
        assertNotNull(text, title);
        // Climbs from the title through its parents to the first ancestor whose subtree holds a
        // settings_switch, which is the row that holds both the title and its switch.
        View row = title;
        while (row.findViewById(R.id.settings_switch) == null) row = (View) row.getParent();
        CompoundButton sw = row.findViewById(R.id.settings_switch);
        // Every switch tapped here must start on, so one tap always turns the following off.
        assertTrue(text, sw.isChecked());
        sw.performClick();
        // The condition is never true, so waitFor always runs the full 900 ms. This lets the click
        // handler finish saving before the preferences are read.
        Backend.waitFor(() -> false, 900);
    }

    static String pref(HomePageActivity a, String key) {
        // String.valueOf turns a missing preference into the text "null". A contains check then
        // gives false instead of throwing.
        return String.valueOf(SharedPreferenceUtils.getString(a, key));
    }

    @Test
    public void followedTopicsAndProgramsShowAndUnfollowIsSavedAndReadBack() {
        HomePageActivity activity = start();
        // Topics 501 and 502 and programs 701 and 702 are all followed before any page opens, so
        // each page has rows to show.
        FollowedNewsDataManager.getInstance(activity).followTopic("501", true, null);
        FollowedNewsDataManager.getInstance(activity).followTopic("502", true, null);
        FollowedNewsDataManager.getInstance(activity).followProgram("701", true, null);
        FollowedNewsDataManager.getInstance(activity).followProgram("702", true, null);

        // My News settings: the followed programs and topics from the stand-in
        activity.showMyNewsSettingsFullPage("My News");
        // The page is ready only when a FollowedContentSettingsFragment exists among the child
        // fragments and its "Cross Talk" row has been drawn. That row marks the end of loading.
        assertTrue(Backend.waitFor(() -> SettingsFragmentTest.top(activity, FollowedContentSettingsFragment.class) != null
                && Backend.findText(SettingsFragmentTest.top(activity, FollowedContentSettingsFragment.class).getView(), "Cross Talk") != null, 20000));
        View myNews = SettingsFragmentTest.top(activity, FollowedContentSettingsFragment.class).getView();
        assertNotNull(Backend.findText(myNews, "Climate Summit"));
        // An item that was never followed must not be listed.
        assertNull(Backend.findText(myNews, "On The Field"));
        tapSwitch(myNews, "Climate Summit");
        // Each id is looked for together with a trailing comma. The assertion on 502 shows that a
        // stored id is followed by one, so "501," is absent only when topic 501 itself is gone.
        assertFalse(pref(activity, "followedTopics").contains("501,"));
        assertTrue(pref(activity, "followedTopics").contains("502,"));

        // topics and programs pages of the My News pager
        MyNewsSettingsFragment pager = new MyNewsSettingsFragment();
        // commitNow attaches the pager at once, so its view can be polled on the next line.
        // Wrapping it in FullPageFragment gives it the full-page container.
        activity.getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new FullPageFragment(pager)).commitNow();
        assertTrue(Backend.waitFor(() -> pager.getView() != null && Backend.findText(pager.getView(), "Tech Now") != null, 20000));
        assertNotNull(Backend.findText(pager.getView(), "Elections 2024"));
        tapSwitch(pager.getView(), "Tech Now");
        // The tap is expected to drop program 702 from the followedPrograms list.
        assertFalse(pref(activity, "followedPrograms").contains("702,"));
        // unsubscribed from its notifications, saved in local_settings
        ContentSettings saved = JsonUtil.toJsonObject(pref(activity, "local_settings"), Settings.class).getContentSettings();
        // Unfollowing also removes the notification subscription. Program 701, still followed,
        // keeps its own, while topic 501, unfollowed earlier, has lost its.
        assertFalse(saved.getsProgramsNotificationList().contains("702"));
        assertTrue(saved.getsProgramsNotificationList().contains("701"));
        assertFalse(saved.getsTopicNotificationList().contains("501"));

        // a new activity reads the choices back
        Settings.setSharedInstance(null);
        // The shared Settings instance was dropped just before this line. Whatever the new
        // activity shows must therefore come from the saved preferences.
        HomePageActivity again = start();
        again.showMyNewsSettingsFullPage("My News");
        assertTrue(Backend.waitFor(() -> SettingsFragmentTest.top(again, FollowedContentSettingsFragment.class) != null
                && Backend.findText(SettingsFragmentTest.top(again, FollowedContentSettingsFragment.class).getView(), "Cross Talk") != null, 20000));
        View page = SettingsFragmentTest.top(again, FollowedContentSettingsFragment.class).getView();
        assertNotNull(Backend.findText(page, "Elections 2024"));
        // Both unfollowed items stay off the page, while the still-followed "Elections 2024" is
        // listed.
        assertNull(Backend.findText(page, "Climate Summit"));
        assertNull(Backend.findText(page, "Tech Now"));
    }

    @Test
    public void myNewsSettingsShowTheirRowsAgainOnReturn() {
        HomePageActivity activity = start();
        FollowedNewsDataManager.getInstance(activity).followTopic("502", true, null);
        // The page is added straight to fragment_container with nothing wrapped around it, so the
        // test holds the very fragment instance whose view is replaced.
        FollowedContentSettingsFragment page = new FollowedContentSettingsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, page).commitNow();
        assertTrue(Backend.waitFor(() -> Backend.findText(page.getView(), "Elections 2024") != null, 20000));

        // another page in its place, then back: the same fragment makes a new view
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new Fragment()).addToBackStack(null).commit();
        assertTrue(Backend.waitFor(() -> page.getView() == null, 5000));
        // Popping the back stack brings the same fragment back with a new view. Its rows must be
        // filled again and not left empty.
        activity.getSupportFragmentManager().popBackStack();
        assertTrue(Backend.waitFor(() -> page.getView() != null && Backend.findText(page.getView(), "Elections 2024") != null, 5000));
    }
}
