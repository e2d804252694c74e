package com.bradeza.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.bradeza.android.Backend;
import com.bradeza.android.Host;
import com.bradeza.android.fragment.SignupHomeFragment;

import org.junit.BeforeClass;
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
public class OnBoardingTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    private static AlertDialog alert() {
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        return d != null && d.isShowing() ? d : null;
    }

    @Test
    public void firstLaunchThenOnboardingCompletedShowsTheSignupPopupOnTheNextStart() throws Exception {
        Host.installProviders();
        org.robolectric.android.controller.ActivityController<HomePageActivity> c = Robolectric.buildActivity(HomePageActivity.class).setup();
        HomePageActivity activity = c.get();
        // first launch: onboarding not completed, so the opt-in shows and no sign-up popup
        assertTrue(Backend.waitFor(() -> alert() != null, 20000));
        alert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(1, activity.getAppLaunchCount());
        assertTrue(!activity.isOnBoardingShownAndCompleted());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("SIGN_UP_TAG"));

        // onboarding completed (as OnBoarding2Fragment records it), login settings enable the popup
        activity.updateOnBoardingShown(true);
        activity.updateOnBoardingCompleted(true);
        SNAApplication app = (SNAApplication) activity.getApplication();
        assertTrue(Backend.waitFor(() -> app.getInfoObject() != null, 20000));
        app.getInfoObject().getAppPersonalizationSettings().getLoginSettings().setEnabled_for_onboarding(true);
        ShadowAlertDialog.reset();

        // the app goes to the background and comes back: second launch
        c.pause().stop();
        Backend.waitFor(() -> false, 1500);
        c.start().resume();
        assertTrue(Backend.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("SIGN_UP_TAG") != null, 20000));
        assertEquals(2, activity.getAppLaunchCount());
        assertTrue(((SignupHomeFragment) activity.getSupportFragmentManager().findFragmentByTag("SIGN_UP_TAG")).isFromAppLaunch());
        assertTrue(((SignupHomeFragment) activity.getSupportFragmentManager().findFragmentByTag("SIGN_UP_TAG")).getChildFragmentManager().findFragmentByTag("A") instanceof SignupHomeFragment.SignupOptionsAfterAppLaunchFragment);
        // onboarding completed: the opt-in does not show again
        assertNull(alert());
    }

}
