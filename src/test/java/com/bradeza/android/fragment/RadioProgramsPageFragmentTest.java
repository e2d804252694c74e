package com.bradeza.android.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradeza.android.AppTest;
import com.bradeza.android.Backend;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.service.RadioStreamingService;
import com.bradeza.android.util.ObservableObject;
import com.bradeza.android.util.PlayPauseReceiver;
import com.fennelin.bradeza.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** On a small phone (480 dp tall), where a programme's first page of two episodes overflows the screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h480dp-xxhdpi")
public class RadioProgramsPageFragmentTest extends AppTest {

    private ServiceController<RadioStreamingService> radio;
    /** The states the service broadcast, in order (the host's audio track plays a clip through at once). */
    private final List<Object> states = new ArrayList<>();
    /** The clips of programs that started playing, in order (a clip that ends at once makes the app play the next). */
    private final List<String> clipsPlayed = new ArrayList<>();

    /** Runs the commands the app sent to RadioStreamingService, as the system would. */
    private void runRadioCommands() {
        Intent command;
        while ((command = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (RadioStreamingService.instance == null) {
                radio = Robolectric.buildService(RadioStreamingService.class, command).create();
            }
            radio.withIntent(command).startCommand(0, 1);
        }
        if (RadioStreamingService.instance != null && shadowOf(RadioStreamingService.instance).isStoppedBySelf()) {
            radio.destroy();
        }
    }

    private boolean radioReported(RadioStreamingService.State state) {
        return Backend.waitFor(() -> {
            runRadioCommands();
            return states.contains(state);
        }, 20000);
    }

    /**
     * Runs the main looper's due tasks one at a time until the service is in the state: the live stream's
     * playing spells are short here, as the host's audio track plays at once what it is given, then rebuffers.
     */
    private boolean radioIn(RadioStreamingService.State state) throws InterruptedException {
        return until(() -> RadioStreamingService.instance.getState() == state);
    }

    private boolean until(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                SystemClock.sleep(1);
                Thread.sleep(1);
            } else {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
        return condition.getAsBoolean();
    }

    @Test
    public void headerRadioButtonOpensTheRadioPageAndPlaysLiveRadio() throws Exception {
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.hasExtra("radio.status.key")) {
                    states.add(intent.getSerializableExtra("radio.status.key"));
                    if (states.get(states.size() - 1) == RadioStreamingService.State.Playing && RadioStreamingService.instance.isRadioProgram()) {
                        clipsPlayed.add(RadioStreamingService.instance.currentRadioProgramClip.getHeadline());
                    }
                }
            }
        }, new IntentFilter("radio.service.broadcast"));
        HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        assertTrue(Backend.waitFor(() -> Backend.findText(activity.getWindow().getDecorView(),
                "Live: election day as it happens") != null, 20000));
        activity.findViewById(R.id.header_radio_btn).performClick();
        assertTrue(Backend.waitFor(() -> Backend.findText(activity.getWindow().getDecorView(), "بودكاست") != null, 20000));
        View page = ((FullPageFragment) activity.getSupportFragmentManager().findFragmentByTag("radioProgramsFragment")).getFragment().getView();
        RecyclerView programs = page.findViewById(R.id.recycler_view);
        assertEquals(2, programs.getAdapter().getItemCount());

        // live radio plays the info response's stream, with the continue-listening bar and the media notification
        assertTrue(radioReported(RadioStreamingService.State.Playing));
        assertEquals(Backend.start() + "/media/radio/live.wav",
                RadioStreamingService.instance.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
        assertEquals(View.VISIBLE, activity.continueListeningLayout.getVisibility());
        Notification live = shadowOf(RadioStreamingService.instance).getLastForegroundNotification();
        assertEquals("Pause", live.actions[0].title.toString());
        assertEquals("Stop", live.actions[1].title.toString());
        // pause from a touch on the bar (above the radio page) and play again from it, then from the notification's
        // buttons (PlayPauseReceiver); the bar's click handler is then called as its OneClickListener calls it, 300 ms later
        View bar = activity.findViewById(R.id.playPauseBtn);
        assertTrue(until(() -> bar.isShown() && RadioStreamingService.instance.getState() == RadioStreamingService.State.Playing));
        Backend.touch(bar);
        assertTrue(radioIn(RadioStreamingService.State.Playing));
        runRadioCommands();
        assertEquals(RadioStreamingService.State.Paused, RadioStreamingService.instance.getState());
        assertFalse(RadioStreamingService.instance.getPlayer().getPlayWhenReady());
        NotificationManager notifications = activity.getSystemService(NotificationManager.class);
        assertTrue(Backend.waitFor(() -> Integer.valueOf(2).equals(bar.getTag())
                && "Play".equals(shadowOf(notifications).getNotification(1).actions[0].title.toString()), 20000));
        activity.playPauseBtnClick(bar);
        assertEquals(RadioStreamingService.State.Playing, RadioStreamingService.instance.getState());
        assertTrue(RadioStreamingService.instance.getPlayer().getPlayWhenReady());
        assertEquals(1, bar.getTag());
        Notification.Action pause = shadowOf(notifications).getNotification(1).actions[0];
        assertEquals("Pause", pause.title.toString());
        new PlayPauseReceiver().onReceive(activity, shadowOf(pause.actionIntent).getSavedIntent());
        runRadioCommands();
        assertEquals(RadioStreamingService.State.Paused, RadioStreamingService.instance.getState());
        states.clear();
        shadowOf(notifications).getNotification(1).actions[0].actionIntent.send();
        assertTrue(radioReported(RadioStreamingService.State.Playing));
        assertTrue(RadioStreamingService.instance.getPlayer().getPlayWhenReady());
        // the notification's Stop (through PlayPauseReceiver) ends it; the bar's play starts it again
        live.actions[1].actionIntent.send();
        states.clear();
        assertTrue(radioReported(RadioStreamingService.State.Stopped));
        activity.findViewById(R.id.playPauseBtn).performClick();
        assertTrue(radioReported(RadioStreamingService.State.Playing));

        // a program opens its page with its episodes, paged (two a page here): the end of the page loads the next one;
        // an episode plays as a clip of the program
        Backend.setting("{\"page_size\": 2}");
        programs.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(Backend.waitFor(() -> Backend.findText(activity.getWindow().getDecorView(), "Morning Show: yesterday") != null, 20000));
        RadioProgramDetailsFragment details = (RadioProgramDetailsFragment) activity.getSupportFragmentManager().findFragmentByTag("radioProgramDetailsFragment");
        // its cover: the programme's picture
        assertTrue(Backend.waitFor(() -> ((ImageView) details.getView().findViewById(R.id.image_view)).getDrawable() instanceof BitmapDrawable, 20000));
        RecyclerView episodes = details.getView().findViewById(R.id.radio_programs_list);
        assertEquals(2, episodes.getAdapter().getItemCount());
        androidx.core.widget.NestedScrollView programPage = details.getView().findViewById(R.id.scroll_view);
        programPage.scrollTo(0, programPage.getChildAt(0).getHeight());
        assertTrue(Backend.waitFor(() -> episodes.getAdapter().getItemCount() == 3, 20000));
        Backend.setting("{\"page_size\": 0}");
        programPage.scrollTo(0, 0);
        programPage.scrollTo(0, programPage.getChildAt(0).getHeight());
        Backend.waitFor(() -> false, 1000);
        assertEquals(3, episodes.getAdapter().getItemCount());
        states.clear();
        clipsPlayed.clear();
        episodes.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.play_pause_layout).performClick();
        assertTrue(radioReported(RadioStreamingService.State.Playing));
        assertTrue(RadioStreamingService.instance.isRadioProgram());
        assertEquals("Morning Show: yesterday", clipsPlayed.get(0));
        // the clip's progress shows in the bar, on screen above the page
        View progress = activity.findViewById(R.id.progressBar);
        int[] at = new int[2];
        assertTrue(Backend.waitFor(() -> {
            progress.getLocationOnScreen(at);
            return progress.isShown() && at[1] + progress.getHeight() <= activity.getWindow().getDecorView().getHeight();
        }, 5000));
    }

    @Test
    public void aClosedScreenNoLongerTakesTheRadioControls() {
        ActivityController<HomePageActivity> closed = Robolectric.buildActivity(HomePageActivity.class).setup();
        View bar = closed.get().findViewById(R.id.playPauseBtn);
        Object tag = bar.getTag();
        int observers = ObservableObject.getInstance().countObservers();
        closed.pause().stop().destroy();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication())
                .sendBroadcastSync(new Intent("radio.service.broadcast").putExtra("radio.controls.key", "radio.controls.pause.key"));
        assertEquals(tag, bar.getTag());
        // nor the media notification's buttons
        assertEquals(observers - 1, ObservableObject.getInstance().countObservers());
    }

    @Test
    public void aSecondClipsNotificationOpensThatClip() {
        radio = Robolectric.buildService(RadioStreamingService.class).create();
        radio.get().getNotificationForRadioProgramWithPause("Morning Show", "one", false, false, null, "morning", "1", "audio");
        Notification second = radio.get().getNotificationForRadioProgramWithPause("Morning Show", "two", false, false, null, "morning", "2", "audio");
        assertEquals("2", shadowOf(second.contentIntent).getSavedIntent().getStringExtra("radioProgramClip"));
        radio.destroy();
    }
}
