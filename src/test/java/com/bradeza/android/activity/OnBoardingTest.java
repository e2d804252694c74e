package com.bradeza.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.bradeza.android.AppTest;
import com.bradeza.android.Backend;
import com.bradeza.android.Host;
import com.bradeza.android.fragment.SignupHomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Onboarding on app start (issue 23, J21): SNAApplication.checkAndShowOnBoarding from ProcessLifecycleOwner's start.
 * Its own class: ProcessLifecycleOwner is process-wide, and each test class runs in a fresh JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class OnBoardingTest extends AppTest {

    private static AlertDialog alert() {
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** The app goes to the background and comes back, its login settings enabling the popup (info.json's are off). */
    private static void relaunch(org.robolectric.android.controller.ActivityController<HomePageActivity> c) {
        c.pause().stop();
        Backend.waitFor(() -> false, 1500);
        ((SNAApplication) c.get().getApplication()).getInfoObject().getAppPersonalizationSettings().getLoginSettings().setEnabled_for_onboarding(true);
        c.restart().resume();
    }

    @Test
    public void firstLaunchShowsTheOptInThenTheSignupPopupShowsOnceFromLaunchTwoAfterOnboarding() throws Exception {
        Host.installProviders();
        org.robolectric.android.controller.ActivityController<HomePageActivity> c = Robolectric.buildActivity(HomePageActivity.class).setup();
        HomePageActivity activity = c.get();
        // first launch: onboarding not completed, so the opt-in shows and no sign-up popup
        assertTrue(Backend.waitFor(() -> alert() != null, 20000));
        alert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(1, activity.getAppLaunchCount());
        assertTrue(!activity.isOnBoardingShownAndCompleted());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("SIGN_UP_TAG"));

        // onboarding completed (as OnBoarding2Fragment records it)
        activity.updateOnBoardingShown(true);
        activity.updateOnBoardingCompleted(true);
        assertTrue(Backend.waitFor(() -> ((SNAApplication) activity.getApplication()).getInfoObject() != null, 20000));
        ShadowAlertDialog.reset();

        // counted from 0 again, the next start is launch 1: below the threshold no popup shows
        activity.getSharedPreferences("SNA_SHARED_PREF", 0).edit().putInt("APP_LAUNCH_COUNT", 0).commit();
        relaunch(c);
        Backend.waitFor(() -> false, 3000);
        assertEquals(1, activity.getAppLaunchCount());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("SIGN_UP_TAG"));

        // the app goes to the background and comes back: launch 2
        relaunch(c);
        assertTrue(Backend.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("SIGN_UP_TAG") != null, 20000));
        assertEquals(2, activity.getAppLaunchCount());
        assertTrue(((SignupHomeFragment) activity.getSupportFragmentManager().findFragmentByTag("SIGN_UP_TAG")).isFromAppLaunch());
        assertTrue(((SignupHomeFragment) activity.getSupportFragmentManager().findFragmentByTag("SIGN_UP_TAG")).getChildFragmentManager().findFragmentByTag("A") instanceof SignupHomeFragment.SignupOptionsAfterAppLaunchFragment);
        // onboarding completed: the opt-in does not show again (it showed on no start since the first)
        assertNull(alert());

        // the popup was shown once: a third start (the count stays at its threshold) shows it no more
        ((SignupHomeFragment) activity.getSupportFragmentManager().findFragmentByTag("SIGN_UP_TAG")).dismiss();
        relaunch(c);
        Backend.waitFor(() -> false, 3000);
        assertEquals(2, activity.getAppLaunchCount());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("SIGN_UP_TAG"));
    }

}
