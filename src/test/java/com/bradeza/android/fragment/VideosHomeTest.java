package com.bradeza.android.fragment;

import static org.junit.Assert.assertTrue;

import android.view.View;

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
    }
}
