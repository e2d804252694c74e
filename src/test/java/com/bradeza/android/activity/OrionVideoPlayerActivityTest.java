/*
 * Starts OrionVideoPlayerActivity the way a caller would, with an intent carrying the "videoUrl"
 * and "videoSelfUrl" extras. After a fixed pause, it checks that the activity is still open and
 * its loading indicator is hidden.
 */
package com.bradeza.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import com.bradeza.android.AppTest;
import com.bradeza.android.Backend;
import com.fennelin.bradeza.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OrionVideoPlayerActivityTest extends AppTest {

    @Test
    public void theRefusedOrionLicenceEndsTheLoadingAndThePlayerStays() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), OrionVideoPlayerActivity.class)
                .putExtra("videoUrl", "https://media.newsportal.example/360/2001.mp4")
                .putExtra("videoSelfUrl", "https://api.newsportal.example/rest/v1/video/2001.json");
        OrionVideoPlayerActivity player = Robolectric.buildActivity(OrionVideoPlayerActivity.class, start).setup().get();
        // The condition never holds, so this serves as a pause of up to 2000 ms for the player's
        // startup work to run before the checks.
        Backend.waitFor(() -> false, 2000);

        assertFalse(player.isFinishing());
        assertEquals(View.GONE, player.findViewById(R.id.loading_progress).getVisibility());
    }
}
