package com.bradeza.android.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import com.bradeza.android.Backend;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.activity.SNAPushwooshActivity;
import com.bradeza.android.adapter.HomePageTabAdapter;
import com.bradeza.android.dto.NotificationMessage;
import com.bradeza.android.fragment.NotificationArchivePageFragment;
import com.bradeza.android.dto.v2.Settings.Settings;
import com.bradeza.android.util.JsonUtil;
import com.bradeza.android.util.NotificationUtil;
import com.bradeza.android.util.SharedPreferenceUtils;
import com.pushwoosh.notification.PushwooshNotificationSettings;
import com.fennelin.bradeza.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    private static final String BREAKING = "{\"id\":39003,\"notificationType\":\"BREAKING_NEWS\",\"breaking\":true,"
            + "\"linkType\":\"CONTENT\",\"contentType\":\"article\",\"contentId\":\"1003\"}";

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    /** Changes a setting of the backend stand-in (POST /stand-in/settings). */
    static void standIn(String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("bradeza.backend") + "/stand-in/settings").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }

    /** A push as GCM hands it to the app: the RECEIVE broadcast with Pushwoosh's message fields. */
    static void push(String header, String text, String customData) {
        Context context = RuntimeEnvironment.getApplication();
        context.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(context.getPackageName())
                .putExtra("header", header).putExtra("title", text).putExtra("u", customData));
    }

    static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void aBreakingPushShowsItsNotificationTopsTheArchiveAndItsTapOpensTheStory() {
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        assertTrue(Backend.waitFor(() -> Backend.findText(home.getWindow().getDecorView(), "Live: election day as it happens") != null, 20000));
        HomePageTabAdapter tabs = (HomePageTabAdapter) home.getHomeViewPager().getAdapter();
        for (int i = 0; i < tabs.getCount(); i++) {
            if (tabs.getItem(i) instanceof NotificationArchivePageFragment) {
                home.getHomeViewPager().setCurrentItem(i);
            }
        }
        ListView archive = home.findViewById(R.id.list_view);
        assertTrue(Backend.waitFor(() -> archive.getAdapter() != null && archive.getAdapter().getCount() > 0, 20000));

        push("عاجل", "National team wins qualifier in stoppage time", BREAKING);

        assertTrue(Backend.waitFor(() -> shadowOf(notifications()).size() == 1, 20000));
        Notification shown = shadowOf(notifications()).getAllNotifications().get(0);
        assertEquals("عاجل", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("National team wins qualifier in stoppage time", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));
        assertEquals(1, NotificationUtil.getNotificationBadgeCount(home));
        assertTrue(Backend.waitFor(() -> "National team wins qualifier in stoppage time".equals(
                ((NotificationMessage) archive.getAdapter().getItem(0)).getMessage()), 20000));

        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(home.getPackageName() + ".MESSAGE", tap.getAction());
        SNAPushwooshActivity opener = Robolectric.buildActivity(SNAPushwooshActivity.class, tap).create().get();
        Intent open = shadowOf(opener).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), open.getComponent().getClassName());
        HomePageActivity opened = Robolectric.buildActivity(HomePageActivity.class, open).setup().get();
        assertTrue(Backend.waitFor(() -> {
            Fragment article = opened.getSupportFragmentManager().findFragmentByTag("ArticleFragment");
            return article != null && Backend.findText(article.getView(), "stoppage time") != null;
        }, 20000));
    }

    @Test
    public void theConfigDecidesWhetherAPushShowsAndQuietHoursSilenceIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        standIn("{\"notifications_enabled\":false}");
        try {
            push("عاجل", "Oil producers agree to extend output cuts", BREAKING);
            Backend.waitFor(() -> false, 5000);
            assertEquals(0, shadowOf(notifications()).size());
        } finally {
            standIn("{\"notifications_enabled\":true}");
        }

        // Quiet hours from settings that hold the present minute: the silent channel.
        Settings settings = Settings.getInstance();
        settings.setsNotificationTimeState(true);
        Calendar now = Calendar.getInstance();
        int minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        settings.setSilentNotificationStartTime(Math.max(0, minute - 60));
        settings.setSilentNotificationEndTime(Math.min(24 * 60 - 1, minute + 60));
        SharedPreferenceUtils.putString(context, "local_settings", JsonUtil.toJsonString(settings));
        push("عاجل", "Oil producers agree to extend output cuts", BREAKING);
        assertTrue(Backend.waitFor(() -> shadowOf(notifications()).size() == 1, 20000));
        assertEquals("pw_no_sound_channel", shadowOf(notifications()).getAllNotifications().get(0).getChannelId());

        // Outside them: the sounding channel, and the badge counts both.
        settings.setsNotificationTimeState(false);
        SharedPreferenceUtils.putString(context, "local_settings", JsonUtil.toJsonString(settings));
        PushwooshNotificationSettings.setMultiNotificationMode(true);
        push("عاجل", "Oil producers agree to extend output cuts", BREAKING);
        assertTrue(Backend.waitFor(() -> shadowOf(notifications()).size() == 2, 20000));
        assertTrue(shadowOf(notifications()).getAllNotifications().stream().anyMatch(n -> "push_messages".equals(n.getChannelId())));
        assertEquals(2, NotificationUtil.getNotificationBadgeCount(context));
        PushwooshNotificationSettings.setMultiNotificationMode(false);
    }
}
