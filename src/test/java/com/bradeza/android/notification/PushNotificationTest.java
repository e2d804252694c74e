/*
 * Tests incoming Pushwoosh pushes from the broadcast to the screen. push sends the GCM RECEIVE
 * broadcast with header, title and custom-data extras to the app's own package, and the shadow
 * NotificationManager exposes what was posted. The tests cover a notification's texts, the badge
 * count and the notification archive; config and quiet-hour settings that decide whether a push
 * shows and on which channel; the receiver staying open until the config reply; and the routes by
 * which a tapped push, passed on through SNAPushwooshActivity, opens its content in
 * HomePageActivity.
 */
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
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBroadcastPendingResult;
import org.robolectric.shadows.ShadowBroadcastReceiver;

import com.bradeza.android.AppTest;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest extends AppTest {

    /**
     * Custom data for a breaking-news push that links to article 1003.
     */
    private static final String BREAKING = "{\"id\":39003,\"notificationType\":\"BREAKING_NEWS\",\"breaking\":true,"
            + "\"linkType\":\"CONTENT\",\"contentType\":\"article\",\"contentId\":\"1003\"}";



    /** A push as GCM hands it to the app: the RECEIVE broadcast with Pushwoosh's message fields. */
    static void push(String header, String text, String customData) {
        Context context = RuntimeEnvironment.getApplication();
        // setPackage limits the broadcast to this app's receivers. The "u" extra carries the
        // custom-data JSON.
        context.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(context.getPackageName())
                .putExtra("header", header).putExtra("title", text).putExtra("u", customData));
    }

    static NotificationManager notifications() {
        // Robolectric returns a shadowed NotificationManager, so shadowOf can list the posted
        // notifications.
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void aBreakingPushShowsItsNotificationTopsTheArchiveAndItsTapOpensTheStory() {
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        assertTrue(Backend.waitFor(() -> Backend.findText(home.getWindow().getDecorView(), "Live: election day as it happens") != null, 20000));
        HomePageTabAdapter tabs = (HomePageTabAdapter) home.getHomeViewPager().getAdapter();
        // The loop looks through the home tabs for the notification archive and selects its page.
        // If several matched, the last one would win.
        for (int i = 0; i < tabs.getCount(); i++) {
            if (tabs.getItem(i) instanceof NotificationArchivePageFragment) {
                home.getHomeViewPager().setCurrentItem(i);
            }
        }
        ListView archive = home.findViewById(R.id.list_view);
        // The archive must already have entries before the push, so seeing the new message at
        // position 0 shows it was added at the top.
        assertTrue(Backend.waitFor(() -> archive.getAdapter() != null && archive.getAdapter().getCount() > 0, 20000));

        push("عاجل", "National team wins qualifier in stoppage time", BREAKING);

        // Exactly one notification is expected from one push.
        assertTrue(Backend.waitFor(() -> shadowOf(notifications()).size() == 1, 20000));
        Notification shown = shadowOf(notifications()).getAllNotifications().get(0);
        // The notification's title comes from the push's "header" extra and its text from the
        // "title" extra.
        assertEquals("عاجل", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("National team wins qualifier in stoppage time", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));
        assertEquals(1, NotificationUtil.getNotificationBadgeCount(home));
        assertTrue(Backend.waitFor(() -> "National team wins qualifier in stoppage time".equals(
                ((NotificationMessage) archive.getAdapter().getItem(0)).getMessage()), 20000));

        // The saved intent of the notification's content PendingIntent is what a tap would send;
        // its action is the package name plus ".MESSAGE".
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(home.getPackageName() + ".MESSAGE", tap.getAction());
        // Only create() runs, which is enough for SNAPushwooshActivity to start HomePageActivity
        // with the push's data.
        SNAPushwooshActivity opener = Robolectric.buildActivity(SNAPushwooshActivity.class, tap).create().get();
        Intent open = shadowOf(opener).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), open.getComponent().getClassName());
        HomePageActivity opened = Robolectric.buildActivity(HomePageActivity.class, open).setup().get();
        // The opened home must show an ArticleFragment whose view contains part of the pushed
        // story's text.
        assertTrue(Backend.waitFor(() -> {
            Fragment article = opened.getSupportFragmentManager().findFragmentByTag("ArticleFragment");
            return article != null && Backend.findText(article.getView(), "stoppage time") != null;
        }, 20000));
    }

    @Test
    public void theConfigDecidesWhetherAPushShowsAndQuietHoursSilenceIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // With notifications disabled in the config, no notification may appear after 5 s.
        Backend.setting("{\"notifications_enabled\":false}");
        try {
            push("عاجل", "Oil producers agree to extend output cuts", BREAKING);
            Backend.waitFor(() -> false, 5000);
            assertEquals(0, shadowOf(notifications()).size());
        } finally {
            // The finally block turns notifications back on even if the check fails, so later
            // steps and tests see the enabled config.
            Backend.setting("{\"notifications_enabled\":true}");
        }

        // Quiet hours from settings that hold the present minute: the silent channel.
        Settings settings = Settings.getInstance();
        settings.setsNotificationTimeState(true);
        Calendar now = Calendar.getInstance();
        // Worked example: at 14:30 the minute is 870, so quiet hours run from 810 to 930. The max
        // and min calls keep the window within 0 to 1439, so at 00:20 the start becomes 0.
        int minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        settings.setSilentNotificationStartTime(Math.max(0, minute - 60));
        settings.setSilentNotificationEndTime(Math.min(24 * 60 - 1, minute + 60));
        // The settings are stored as JSON under local_settings, where the push handling reads
        // them.
        SharedPreferenceUtils.putString(context, "local_settings", JsonUtil.toJsonString(settings));
        push("عاجل", "Oil producers agree to extend output cuts", BREAKING);
        assertTrue(Backend.waitFor(() -> shadowOf(notifications()).size() == 1, 20000));
        // Inside quiet hours the push goes to the silent channel.
        assertEquals("pw_no_sound_channel", shadowOf(notifications()).getAllNotifications().get(0).getChannelId());

        // Outside them: the sounding channel, and the badge counts both.
        settings.setsNotificationTimeState(false);
        SharedPreferenceUtils.putString(context, "local_settings", JsonUtil.toJsonString(settings));
        // Multi-notification mode makes the second push show as its own notification instead of
        // replacing the first, so two are counted.
        PushwooshNotificationSettings.setMultiNotificationMode(true);
        push("عاجل", "Oil producers agree to extend output cuts", BREAKING);
        assertTrue(Backend.waitFor(() -> shadowOf(notifications()).size() == 2, 20000));
        // anyMatch is used because the earlier notification stays on the silent channel.
        assertTrue(shadowOf(notifications()).getAllNotifications().stream().anyMatch(n -> "push_messages".equals(n.getChannelId())));
        assertEquals(2, NotificationUtil.getNotificationBadgeCount(context));
        // The mode is a process-wide setting, so it is turned off again for later tests.
        PushwooshNotificationSettings.setMultiNotificationMode(false);
    }

    @Test
    public void aPushKeepsItsBroadcastOpenUntilTheConfigReplyHandsItOn() {
        Intent receive = new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The first receiver registered for RECEIVE in this app is taken as the push receiver, and
        // its shadow records whether it went asynchronous.
        ShadowBroadcastReceiver gcm = shadowOf(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(receive).get(0));
        push("عاجل", "Oil producers agree to extend output cuts", BREAKING);
        assertTrue(Backend.waitFor(() -> shadowOf(notifications()).size() == 1, 20000));
        // wentAsync shows the receiver called goAsync, keeping the broadcast open. The finished
        // future shows the pending result was completed once the notification had been shown.
        assertTrue(gcm.wentAsync());
        assertTrue(((ShadowBroadcastPendingResult) Shadow.extract(gcm.getOriginalPendingResult())).getFuture().isDone());
    }

    /** A tapped push as SNAPushwooshActivity forwards it to the open HomePageActivity (singleTask: onNewIntent). */
    private static void tap(org.robolectric.android.controller.ActivityController<HomePageActivity> home, String text, String u) throws Exception {
        // The event JSON copies the fields of a real push, with an empty header.
        String event = new org.json.JSONObject().put("header", "").put("title", text).put("u", u).toString();
        Intent tap = new Intent(home.get().getPackageName() + ".MESSAGE").putExtra("PUSH_RECEIVE_EVENT", event).putExtra("receive_date", new Date());
        SNAPushwooshActivity opener = Robolectric.buildActivity(SNAPushwooshActivity.class, tap).create().get();
        // newIntent delivers the forwarded intent to the running HomePageActivity, as a singleTask
        // activity would receive it.
        home.newIntent(shadowOf(opener).getNextStartedActivity());
    }

    /** Some fragment of the given class is added and its view shows the text. */
    private static boolean shows(androidx.fragment.app.FragmentManager fm, Class<?> type, String text) {
        for (Fragment f : fm.getFragments()) {
            // && binds tighter than ||: a fragment matches if it is of the type and shows the
            // text, or if any fragment under its child manager matches.
            if (f.isAdded() && (type.isInstance(f) && Backend.findText(f.getView(), text) != null || shows(f.getChildFragmentManager(), type, text))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aTappedPushOpensItsContentByEachRouteOfHandleNotification() throws Exception {
        // The controller is kept, not just the activity, because tap needs it to deliver new
        // intents.
        org.robolectric.android.controller.ActivityController<HomePageActivity> home = Robolectric.buildActivity(HomePageActivity.class).setup();
        androidx.fragment.app.FragmentManager fm = home.get().getSupportFragmentManager();
        assertTrue(Backend.waitFor(() -> Backend.findText(home.get().getWindow().getDecorView(), "Live: election day as it happens") != null, 20000));

        // a video (a topic push): the player page with the video's headline
        tap(home, "Video: scenes from polling stations", "{\"id\":32001,\"notificationType\":\"TOPIC_CONTENT\",\"linkType\":\"CONTENT\",\"contentType\":\"video\",\"contentId\":\"2001\"}");
        // A topic push for video 2001 must lead to a player page showing the video's headline.
        assertTrue(Backend.waitFor(() -> shows(fm, com.bradeza.android.fragment.scrollable.VideoPlayFragment.class, "scenes from polling stations"), 20000));
        // a live story (breaking): the live story page with its posts
        tap(home, "Live: election day", "{\"id\":36001,\"notificationType\":\"BREAKING_NEWS\",\"breaking\":true,\"linkType\":\"CONTENT\",\"contentType\":\"live_story\",\"contentId\":\"6001\"}");
        assertTrue(Backend.waitFor(() -> shows(fm, com.bradeza.android.fragment.LiveStoryPageFragment.class, "election day"), 20000));
        // a program episode push: the program's episode pager
        tap(home, "New episode of Cross Talk", "{\"id\":37101,\"notificationType\":\"PROGRAM_EPISODE\",\"contentId\":\"701\"}");
        assertTrue(Backend.waitFor(() -> shows(fm, com.bradeza.android.fragment.EpisodesHomePagerFragmentV2.class, "Cross Talk"), 20000));
        // an episode as content: its player page
        tap(home, "Cross Talk - episode 4", "{\"id\":37102,\"contentType\":\"PROGRAM_EPISODE\",\"contentId\":\"7101\"}");
        assertTrue(Backend.waitFor(() -> shows(fm, com.bradeza.android.fragment.scrollable.VideoPlayFragment.class, "Cross Talk - episode 4"), 20000));
        // the daily digest: the top news pager opens on the first top story (and plays through its stories)
        List<String> opened = new ArrayList<>();
        // The callback is registered before the digest tap, so it sees each top-news pager view as
        // it is created. false keeps it to fragments of this manager only.
        fm.registerFragmentLifecycleCallbacks(new androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(androidx.fragment.app.FragmentManager m, Fragment f, android.view.View v, android.os.Bundle b) {
                if (f instanceof com.bradeza.android.topnews.fragment.TopNewsPagerFragment) {
                    // Records the headline of every top-news pager view created, so the wait can
                    // look for the first top story among them.
                    opened.add(String.valueOf(((android.widget.TextView) v.findViewById(R.id.headline_txt)).getText()));
                }
            }
        }, false);
        tap(home, "Your daily digest", "{\"id\":38001,\"notificationType\":\"DAILY_DIGEST\"}");
        assertTrue(Backend.waitFor(() -> opened.contains("Leaders gather for regional climate summit"), 20000));
    }
}
