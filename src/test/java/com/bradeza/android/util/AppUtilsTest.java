/*
 * Checks AppUtils' URL classification, run-time parsing, cache-age rule and date header
 * formatting, pairing each sample input with the result the app expects. The Robolectric runner
 * supplies the application context and the real TextViews that displayRelativeDate writes into.
 */
package com.bradeza.android.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.text.format.DateUtils;
import android.widget.TextView;

import com.bradeza.android.dto.v2.MostPopularContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @Test
    public void urlRulesTellTheSitesOwnLinksYoutubeAndLiveStoryIds() {
        assertTrue(AppUtils.isSnaURL("https://www.newsportal.example/business/1005-markets"));
        assertTrue(AppUtils.isSnaURL("https://newsportal.example/"));
        assertFalse(AppUtils.isSnaURL("https://www.partner-news.org/reports"));
        assertTrue(AppUtils.isSnaHomeURL("https://www.newsportal.example/"));
        assertFalse(AppUtils.isSnaHomeURL("https://www.newsportal.example/blog"));
        assertTrue(AppUtils.isYoutubeLink("https://m.youtube.com/watch?v=x"));
        assertFalse(AppUtils.isYoutubeLink("https://www.newsportal.example/video/1"));
        // The ids are the leading digits of the segment after live-story and of the segment after
        // it. Without a post segment the second id is "", and a path that is not a live story
        // gives null.
        assertArrayEquals(new String[]{"6001", "600102"}, AppUtils.getLiveStoryAndPostId("https://www.newsportal.example/live-story/6001-election/600102-count"));
        assertArrayEquals(new String[]{"6001", ""}, AppUtils.getLiveStoryAndPostId("/live-story/6001-election"));
        assertNull(AppUtils.getLiveStoryAndPostId("/blog/5001"));
    }

    @Test
    public void runTimesAndCacheAgeFollowTheirRules() {
        // 1 h * 3600000 + 2 min * 60000 + 3 s * 1000 = 3723000.
        assertEquals(3723000L, AppUtils.getMilliseconds("01:02:03.000"));
        // Two fields are read as minutes and seconds: 2 * 60000 + 35 * 1000 = 155000.
        assertEquals(155000L, AppUtils.getMilliseconds("02:35"));

        MostPopularContainer data = new MostPopularContainer();
        // A null container and a container with no received date both need a refresh. A fresh date
        // does not, while one 120000 ms old is past the 60000 ms limit.
        assertTrue(AppUtils.dataNeedsRefresh(null, 60000));
        assertTrue(AppUtils.dataNeedsRefresh(data, 60000));
        data.setLastRecievedDate(new Date());
        assertFalse(AppUtils.dataNeedsRefresh(data, 60000));
        data.setLastRecievedDate(new Date(System.currentTimeMillis() - 120000));
        assertTrue(AppUtils.dataNeedsRefresh(data, 60000));
    }

    @Test
    public void aHeaderShowsTheDateOnceAndTheTimeOfDay() {
        Context app = RuntimeEnvironment.getApplication();
        TextView date = new TextView(app), time = new TextView(app), abuDhabi = new TextView(app);
        AppUtils.displayRelativeDate(new Date(System.currentTimeMillis() - 3 * DateUtils.DAY_IN_MILLIS), date, time, abuDhabi);
        // Three days back, the date shows as two digits, a word and a four-digit year, and the
        // time as HH:mm. The third view is not checked.
        assertTrue(date.getText().toString().matches("\\d\\d \\S+ \\d{4}"));
        assertTrue(time.getText().toString().matches("\\d\\d:\\d\\d"));
    }
}
