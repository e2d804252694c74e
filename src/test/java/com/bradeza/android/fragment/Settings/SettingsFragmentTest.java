/*
 * Drives the settings screens of HomePageActivity under Robolectric, the way a user reaches them
 * from the side menu or from the full-screen dialog. It checks that each choice is written to the
 * local_settings preference and, where it applies, to the Pushwoosh registration tags. A fresh
 * activity, built after the shared Settings instance is cleared, must show the saved choices
 * again. The static helpers tapMenuItem, click, top and localSettings are shared with
 * FollowSettingsTest. Fixed pauses made with waitFor on a condition that is never true give the
 * app's delayed listeners time to run.
 */
package com.bradeza.android.fragment.Settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bradeza.android.Backend;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.activity.OnBoardingTest;
import com.bradeza.android.dto.v2.Settings.Settings;
import com.bradeza.android.fragment.ContainerDialogFragment;
import com.bradeza.android.util.JsonUtil;
import com.bradeza.android.util.SharedPreferenceUtils;
import com.fennelin.bradeza.R;
import com.google.android.material.slider.Slider;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    @BeforeClass
    public static void backend() {
        // This class does not extend AppTest, so it starts the test backend itself, once before
        // all of its tests.
        Backend.start();
    }

    /** The side menu's item at the given adapter position, bound and tapped as the drawer would. */
    static void tapMenuItem(HomePageActivity activity, int fromEnd) {
        RecyclerView explore = activity.findViewById(R.id.explore_recycler_view);
        // the start's own loading (stories, then sections and topics) comes first
        assertTrue(Backend.waitFor(() -> Backend.findText(activity.getWindow().getDecorView(), "Live: election day as it happens") != null, 20000));
        Backend.waitFor(() -> false, 1500);
        // More than two items are needed, so that counting back from the end and position 1 both
        // land on real menu rows.
        assertTrue(Backend.waitFor(() -> explore.getAdapter() != null && explore.getAdapter().getItemCount() > 2, 20000));
        RecyclerView.Adapter adapter = explore.getAdapter();
        // A negative fromEnd picks position 1. Otherwise the position is counted back from the
        // end: with 10 items and fromEnd 2, the position is 8.
        int position = fromEnd < 0 ? 1 : adapter.getItemCount() - fromEnd;
        // The holder is created and bound by hand instead of taken from the laid-out drawer, so
        // the tap works whether or not the drawer is open or has drawn that row.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(explore, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        holder.itemView.performClick();
        Backend.waitFor(() -> false, 1000);
    }

    /** A tap; the app's one-click listeners act 300 ms later. */
    static void click(View view) {
        view.performClick();
        // A 600 ms pause gives a listener that fires 300 ms after the tap time to run before the
        // test checks its effect.
        Backend.waitFor(() -> false, 600);
    }

    /**
     * Looks one level deep only, at the child fragments of each top-level fragment, and returns
     * the first match in that order. It returns null when nothing matches, so a page opened at the
     * top level itself is not found.
     */
    static <T extends Fragment> T top(HomePageActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            for (Fragment child : f.getChildFragmentManager().getFragments())
                if (type.isInstance(child)) return type.cast(child);
        return null;
    }

    static String localSettings() {
        return SharedPreferenceUtils.getString(RuntimeEnvironment.getApplication(), "local_settings");
    }

    static JSONObject pushwooshTags() throws Exception {
        // The "{}" default makes missing tags an empty object. Reading a missing key from it with
        // getBoolean would throw JSONException.
        return new JSONObject(RuntimeEnvironment.getApplication().getSharedPreferences("com.pushwoosh.registration", Context.MODE_PRIVATE).getString("tags", "{}"));
    }

    @Test
    public void settingsFromTheSideMenuSaveEachChoiceAndSyncTags() throws Exception {
        ActivityController<HomePageActivity> controller = Robolectric.buildActivity(HomePageActivity.class).setup();
        HomePageActivity activity = controller.get();
        // first launch: onboarding, whose skip registers with Pushwoosh
        OnBoardingTest.skip(activity);

        tapMenuItem(activity, 2); // settings, the last item before the social cell
        SettingsFragment settings = top(activity, SettingsFragment.class);
        assertNotNull(settings);
        RecyclerView list = settings.getView().findViewById(R.id.settings_list);
        // The wait asks for at least seven rows, the children indexed 0 to 6 that the steps below
        // tap. Its result is not asserted.
        Backend.waitFor(() -> list.getChildCount() > 6, 5000);

        // notifications: breaking-news sections come from sections.json
        click(list.getChildAt(1));
        NotificationsSettingsFragment notifications = top(activity, NotificationsSettingsFragment.class);
        assertNotNull(notifications);
        // a touch on the page's empty part, over the settings list's About row, acts on nothing beneath it
        Backend.touch(list.getChildAt(4));
        assertNull(top(activity, AboutSettingsFragment.class));
        click(notifications.getView().findViewById(R.id.breaking_news_card));
        // The breaking-news page counts as loaded once a section title taken from sections.json is
        // drawn on it.
        assertTrue(Backend.waitFor(() -> top(activity, BreakingNewsSectionsSettingsFragment.class) != null

                && Backend.findText(top(activity, BreakingNewsSectionsSettingsFragment.class).getView(), "رياضة") != null, 20000));
        // daily digest off: saved and sent as the topNewsEnabled tag
        click(notifications.getView().findViewById(R.id.daily_digest_view));
        // The extra 500 ms lets the tag sync reach the Pushwoosh preferences before they are read.
        Backend.waitFor(() -> false, 500);
        assertTrue(localSettings().contains("\"sDailyDigestNotification\":false"));
        // getBoolean throws if the tag was never written, so this line checks both that the tag
        // was sent and that it is false.
        assertEquals(false, pushwooshTags().getBoolean("topNewsEnabled"));
        // quiet hours on, with the default hours shown
        click(notifications.getView().findViewById(R.id.silent_notification_switch));
        assertTrue(localSettings().contains("\"sNotificationTimeState\":true"));
        // Turning quiet hours on shows the default start time on the page.
        assertNotNull(Backend.findText(notifications.getView(), "10:00 PM"));

        // video auto-play: Wi-Fi only
        click(list.getChildAt(2));
        VideoAutoPlaySettingsFragment video = top(activity, VideoAutoPlaySettingsFragment.class);
        click(video.getView().findViewById(R.id.wifi_only_rbtn));
        // The radio choice is saved under videoAutoPlaySettings.setting as the text "WIFI_ONLY".
        assertEquals("WIFI_ONLY", new JSONObject(localSettings()).getJSONObject("videoAutoPlaySettings").getString("setting"));
        // picture-in-picture is not allowed on this host: a touch on its labelled row asks to allow it in the system settings
        Backend.touch(Backend.findText(video.getView(), "صورة داخل صورة"));
        // ShadowAlertDialog returns the most recently created alert. The asserts check that it is
        // up and carries the not-enabled message.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertNotNull(Backend.findText(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), "صورة داخل صورة غير مفعل"));
        // The alert is dismissed so it does not cover the later steps.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        // font size: large
        ((Slider) list.getChildAt(3).findViewById(R.id.font_size_slider)).setValue(2);
        // Setting the slider value saves at once, with no tap or pause. Value 2 is stored in
        // sFontSize as the label text, not as a number.
        assertEquals("كبير", new JSONObject(localSettings()).getString("sFontSize"));

        // about: its pages open the custom HTML from the stand-in
        click(list.getChildAt(4));
        assertNotNull(top(activity, AboutSettingsFragment.class));

        // rate and share leave the app with their intents
        click(list.getChildAt(5));
        // The rate row launches a market intent built from the app's package name.
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.fennelin.bradeza", rate.getDataString());
        click(list.getChildAt(6));
        // The share row leaves through a mailto intent, and only its scheme is checked.
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith("mailto:"));

        // the choices are read back by a new activity
        Settings.setSharedInstance(null);
        // With the shared Settings instance cleared, this second activity can only show what was
        // saved in preferences.
        HomePageActivity again = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        tapMenuItem(again, 2);
        RecyclerView list2 = top(again, SettingsFragment.class).getView().findViewById(R.id.settings_list);
        Backend.waitFor(() -> list2.getChildCount() > 3, 5000);
        // The font size row shows the saved label read back.
        assertEquals("كبير", String.valueOf(((android.widget.TextView) list2.getChildAt(3).findViewById(R.id.font_size_text)).getText()));
        click(list2.getChildAt(1));
        // The digest switch comes back off, as it was left.
        assertEquals(false, ((CompoundButton) top(again, NotificationsSettingsFragment.class).getView().findViewById(R.id.daily_digest_switch)).isChecked());
    }

    @Test
    public void darkModeChoiceIsSaved() {
        HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        tapMenuItem(activity, 2);
        RecyclerView list = top(activity, SettingsFragment.class).getView().findViewById(R.id.settings_list);
        Backend.waitFor(() -> list.getChildCount() > 0, 5000);
        // Row 0 is the appearance row, and the night radio button chooses dark mode.
        View night = list.getChildAt(0).findViewById(R.id.night_rbtn);
        click(night);
        // MODE_NIGHT_YES is 2 in AppCompatDelegate. The same choice is also stored as 2 in
        // nightModeSettings inside local_settings.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, SharedPreferenceUtils.getInt(activity, "DARK_MODE_PARAM", 0));
        assertEquals(2, JsonUtil.toJsonObject(localSettings(), Settings.class).getNightModeSettings());
    }

    @Test
    public void backFromASettingsPageShowsTheSettingsTitleAgain() {
        // the profile screen opens settings in the full-screen dialog
        HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        // This is the entry the profile screen uses. The settings list sits inside a
        // ContainerDialogFragment, whose title bar shows the given title.
        activity.showSettingsPageAsFullScreenDialogFragment("الإعدادات");
        assertTrue(Backend.waitFor(() -> top(activity, SettingsFragment.class) != null
                && top(activity, SettingsFragment.class).getView() != null, 20000));
        SettingsFragment settings = top(activity, SettingsFragment.class);
        RecyclerView list = settings.getView().findViewById(R.id.settings_list);
        Backend.waitFor(() -> list.getChildCount() > 1, 5000);
        // The parent fragment is the dialog, and its title_text is shared by every page the dialog
        // shows.
        ContainerDialogFragment dialog = (ContainerDialogFragment) settings.getParentFragment();
        TextView title = dialog.getView().findViewById(R.id.title_text);
        String settingsTitle = "الإعدادات";
        assertEquals(settingsTitle, String.valueOf(title.getText()));
        click(list.getChildAt(1));
        assertNotNull(top(activity, NotificationsSettingsFragment.class));
        // Opening the notifications page puts that page's own title in the shared title bar.
        assertNotEquals(settingsTitle, String.valueOf(title.getText()));
        // The dialog's back button must pop to the list and put the settings title back.
        click(dialog.getView().findViewById(R.id.back_btn));
        assertEquals(settingsTitle, String.valueOf(title.getText()));
    }
}
