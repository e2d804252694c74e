/*
 * These tests start the home activity under Robolectric with backend settings set as JSON, and
 * check the version gate. A minimum supported version above the app's own brings up the tagged
 * update fragment, and its button starts a view intent for the store listing. A lower minimum lets
 * the home screen load with no update fragment and no update prompt recorded in preferences. The
 * before step drops the info manager's static instance so each start builds a new one, and the
 * after step puts back a low minimum with the alert off for whatever test runs next.
 */
package com.bradeza.android.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bradeza.android.AppTest;
import com.bradeza.android.Backend;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.manager.RestInfoDataManager;
import com.fennelin.bradeza.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class AppVersionUpdateFragmentTest extends AppTest {


    /** Each test is a fresh start of the app: the info manager an earlier test's start kept (with its database) goes. */
    @Before
    public void freshStart() throws Exception {
        // Reflection reaches the private static field, and because it is static, set(null, null)
        // clears the class-held manager without needing an instance.
        Field instance = RestInfoDataManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void defaults() throws Exception {
        // This resets the shared backend setting after each test, so a blocking minimum such as
        // 10.4.0 cannot leak into later tests that expect the home screen.
        Backend.setting("{\"minimum_supported_version\":\"10.0.0\",\"show_update_alert\":false}");
    }

    @Test
    public void aMinimumVersionAboveTheAppsBlocksItWithTheUpdateScreenWhoseButtonOpensTheDownloadLink() throws Exception {
        Backend.setting("{\"minimum_supported_version\":\"10.4.0\",\"show_update_alert\":true}");
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        // The poll waits up to 20000 ms for both the tagged fragment and a shown update button,
        // since the fragment can be attached before its button is laid out.
        assertTrue(Backend.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("version_update_alert") != null
                && home.findViewById(R.id.action_update) != null && home.findViewById(R.id.action_update).isShown(), 20000));

        home.findViewById(R.id.action_update).performClick();

        // The click does not navigate inside the app, so the store intent is read from the
        // activity's record of started activities.
        Intent download = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("market://details?id=com.fennelin.bradeza", String.valueOf(download.getData()));
    }

    @Test
    public void otherwiseTheHomeShowsAndTheStoreLessFlexibleUpdateLetsTheAppGoOn() throws Exception {
        // The alert is on, but the minimum supported version is below the app's versionName (10.3_).
        Backend.setting("{\"minimum_supported_version\":\"10.3\",\"show_update_alert\":true}");
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        assertTrue(Backend.waitFor(() -> Backend.findText(home.getWindow().getDecorView(), "Live: election day as it happens") != null
                && home.findViewById(R.id.splash_container).getVisibility() == View.GONE, 20000));
        // The fragment tag is the same one the first test waits for, so its absence means the gate
        // let the app through.
        assertFalse(home.getSupportFragmentManager().findFragmentByTag("version_update_alert") != null);
        // Play Core finds no store here: no flexible update was offered or recorded.
        assertEquals(-1, home.getSharedPreferences("SNA_SHARED_PREF", Context.MODE_PRIVATE).getInt("app_update_popup", -1));
    }
}
