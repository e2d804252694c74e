package com.bradeza.android.activity;

import static org.junit.Assert.assertTrue;

import com.bradeza.android.Backend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomePageActivityTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Test
    public void startShowsTheBackendsLatestStories() {
        HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        assertTrue(Backend.waitFor(() -> Backend.findText(activity.getWindow().getDecorView(),
                "Live: election day as it happens") != null, 20000));
    }

}
