package com.bradeza.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.bradeza.android.AppTest;
import com.bradeza.android.Backend;
import com.bradeza.android.Host;
import com.bradeza.android.fragment.OnBoarding1Fragment;
import com.bradeza.android.fragment.OnBoarding2Fragment;
import com.bradeza.android.fragment.SignupHomeFragment;
import com.fennelin.bradeza.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Onboarding on app start: shown by the first start's notification registration, then
 * SNAApplication.checkAndShowOnBoarding's sign-up popup from ProcessLifecycleOwner's start.
 * Its own class: ProcessLifecycleOwner is process-wide, and each test class runs in a fresh JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class OnBoardingTest extends AppTest {

    private static AlertDialog alert() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** The app goes to the background and comes back. */
    private static void relaunch(ActivityController<HomePageActivity> c) {
        c.pause().stop();
        Backend.waitFor(() -> false, 1500);
        c.restart().resume();
    }

    /** The onboarding page the pager shows. */
    private static Fragment page(ViewPager pager) {
        return (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
    }

    /** Taps the shown page's next button (a OneClickListener, which runs its action 300 ms later). */
    private static void next(ViewPager pager) {
        Backend.waitFor(() -> false, 1100);
        page(pager).getView().findViewById(R.id.next_btn).performClick();
        Backend.waitFor(() -> false, 1000);
    }

    /** A first start's onboarding, skipped from its notifications page (which registers for notifications). */
    public static void skip(HomePageActivity activity) {
        assertTrue(Backend.waitFor(() -> Backend.findFragment(activity.getSupportFragmentManager(), OnBoarding1Fragment.class) != null, 20000));
        Backend.waitFor(() -> false, 1100);
        Backend.findFragment(activity.getSupportFragmentManager(), OnBoarding1Fragment.class).getView().findViewById(R.id.skip_btn).performClick();
        assertTrue(Backend.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("ON_BOARDING_TAG") == null, 5000));
    }

    @Test
    public void firstLaunchShowsOnboardingAndTheNextLaunchTheSignupPopupOnce() throws Exception {
        Host.installProviders();
        ActivityController<HomePageActivity> c = Robolectric.buildActivity(HomePageActivity.class).setup();
        HomePageActivity activity = c.get();
        FragmentManager fm = activity.getSupportFragmentManager();
        // first launch: onboarding's notifications page, then its topics page; no opt-in alert, no sign-up popup
        assertTrue(Backend.waitFor(() -> fm.findFragmentByTag("ON_BOARDING_TAG") != null, 20000));
        ViewPager pager = fm.findFragmentByTag("ON_BOARDING_TAG").getView().findViewById(R.id.view_pager);
        assertTrue(page(pager) instanceof OnBoarding1Fragment);
        assertNull(alert());
        next(pager);
        assertTrue(page(pager) instanceof OnBoarding2Fragment);
        next(pager);
        assertTrue(Backend.waitFor(() -> fm.findFragmentByTag("ON_BOARDING_TAG") == null, 5000));
        assertTrue(activity.isOnBoardingShownAndCompleted());
        assertEquals(1, activity.getAppLaunchCount());
        assertNull(fm.findFragmentByTag("SIGN_UP_TAG"));

        // the next launch: the sign-up popup, as it shows on an app launch
        relaunch(c);
        assertTrue(Backend.waitFor(() -> fm.findFragmentByTag("SIGN_UP_TAG") != null, 20000));
        assertEquals(2, activity.getAppLaunchCount());
        SignupHomeFragment signup = (SignupHomeFragment) fm.findFragmentByTag("SIGN_UP_TAG");
        assertTrue(signup.isFromAppLaunch());
        assertTrue(signup.getChildFragmentManager().findFragmentByTag("A") instanceof SignupHomeFragment.SignupOptionsAfterAppLaunchFragment);

        // the launch after that: neither onboarding nor the popup
        signup.dismiss();
        relaunch(c);
        Backend.waitFor(() -> false, 3000);
        assertNull(fm.findFragmentByTag("SIGN_UP_TAG"));
        assertNull(fm.findFragmentByTag("ON_BOARDING_TAG"));
        assertNull(alert());
    }

}
