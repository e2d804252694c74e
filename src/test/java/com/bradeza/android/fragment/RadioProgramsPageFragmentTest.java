package com.bradeza.android.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradeza.android.Backend;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.service.RadioStreamingService;
import com.fennelin.bradeza.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class RadioProgramsPageFragmentTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    static void dump(View v, String ind) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = "";
        try { id = v.getId() == View.NO_ID ? "" : v.getResources().getResourceEntryName(v.getId()); } catch (RuntimeException e) { }
        System.out.println("DUMP" + ind + v.getClass().getSimpleName() + " " + id + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "") + " " + v.getWidth() + "x" + v.getHeight());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + " ");
    }

    /** Runs the commands the app sent to RadioStreamingService on the (one) service, as the system would. */
    private static ServiceController<RadioStreamingService> radio;

    private static void runRadioCommands() {
        Intent command;
        while ((command = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (radio == null || RadioStreamingService.instance == null) {
                radio = Robolectric.buildService(RadioStreamingService.class, command).create();
            }
            radio.withIntent(command).startCommand(0, 1);
        }
        if (RadioStreamingService.instance != null && shadowOf(RadioStreamingService.instance).isStoppedBySelf()) {
            radio.destroy();
        }
    }

    private static boolean radioReaches(RadioStreamingService.State state) {
        return Backend.waitFor(() -> {
            runRadioCommands();
            return RadioStreamingService.instance != null ? RadioStreamingService.instance.getState() == state : state == RadioStreamingService.State.Stopped;
        }, 20000);
    }

    @Test
    public void headerRadioButtonOpensTheRadioPageAndPlaysLiveRadio() throws Exception {
        HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        assertTrue(Backend.waitFor(() -> Backend.findText(activity.getWindow().getDecorView(),
                "Live: election day as it happens") != null, 20000));
        activity.findViewById(R.id.header_radio_btn).performClick();
        boolean ok = Backend.waitFor(() -> Backend.findText(activity.getWindow().getDecorView(), "بودكاست") != null, 20000);
        assertTrue(ok);
        View page = ((FullPageFragment) activity.getSupportFragmentManager().findFragmentByTag("radioProgramsFragment")).getFragment().getView();
        RecyclerView programs = page.findViewById(R.id.recycler_view);
        assertEquals(2, programs.getAdapter().getItemCount());

        // live radio starts on the info response's stream
        assertTrue(radioReaches(RadioStreamingService.State.Playing));
        assertTrue(activity.continueListeningLayout.getVisibility() == View.VISIBLE);
        Notification n = shadowOf(RadioStreamingService.instance).getLastForegroundNotification();
        assertEquals("Pause", n.actions[0].title.toString());
        n.actions[0].actionIntent.send();
        assertTrue(radioReaches(RadioStreamingService.State.Paused));
    }
}
