/*
 * Drives HomePageActivity's Cast session listener by hand inside Robolectric, using a CastSession
 * subclass with no receiver behind it. The test first waits for the home stories, then checks that
 * no Cast context or connected session exists. It then reads the listener, the mini-controller
 * view and the stored session out of private fields through reflection. Each callback is called in
 * the order the framework would use, and the test checks the controller's visibility, the session
 * the activity holds, the heartbeat messages the fake session records, and the local broadcast
 * that announces the session's end.
 */
package com.bradeza.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bradeza.android.AppTest;
import com.bradeza.android.Backend;
import com.bradeza.android.casting.CastUtils;
import com.google.android.gms.cast.CastStatusCodes;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** No Cast device or Play services here: the app's own session callbacks, called as the Cast framework calls them. */
@RunWith(RobolectricTestRunner.class)
public class CastSessionTest extends AppTest {

    /** A session as the framework hands it over, with no receiver behind it; it records the messages sent on it. */
    static class Session extends CastSession {
        /**
         * Static, so every Session writes into this one list and its size counts messages across
         * all callbacks in the test: one after the start, two after the resume.
         */
        static final List<String> sent = new CopyOnWriteArrayList<>();

        Session() {
            // Never runs for the instances the test uses, because create() skips constructors; the
            // nulls only satisfy the required super call.
            super(null, null, null, null, null, null);
        }

        @Override
        public RemoteMediaClient getRemoteMediaClient() {
            // No media client, so app code that asks the session for one gets null.
            return null;
        }

        @Override
        public PendingResult<Status> sendMessage(String namespace, String message) {
            // Records the namespace and message joined by one space, the form the heartbeat
            // assertion compares against; the immediate success result means anything waiting on
            // it completes at once.
            sent.add(namespace + " " + message);
            return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
        }

        /**
         * Unsafe.allocateInstance creates the object without running any constructor, so
         * CastSession's constructor never sees the null arguments and every field stays at its
         * default value.
         */
        static Session create() throws Exception {
            Field unsafe = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
            unsafe.setAccessible(true);
            return (Session) ((sun.misc.Unsafe) unsafe.get(null)).allocateInstance(Session.class);
        }
    }

    /**
     * Reads a private field by name, searching from HomePageActivity up its superclasses for the
     * first class that declares it, whatever the class of o; the name must exist somewhere on that
     * chain.
     */
    private static Object field(Object o, String name) throws Exception {
        Class<?> c = HomePageActivity.class;
        while (java.util.Arrays.stream(c.getDeclaredFields()).noneMatch(d -> d.getName().equals(name))) {
            c = c.getSuperclass();
        }
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theAppsSessionCallbacksShowTheMiniControllerSendTheHeartbeatAndEndCleanly() throws Exception {
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        // The home headline appearing marks the end of startup, so the no-cast checks below see
        // the settled state.
        assertTrue(Backend.waitFor(() -> Backend.findText(home.getWindow().getDecorView(), "Live: election day as it happens") != null, 20000));
        // the no-cast path: no CastContext, no session, nothing connected
        assertNull(field(home, "mCastContext"));
        assertFalse(CastUtils.isCastSessionConnected(home));
        assertNull(CastUtils.getRemoteMediaClient(home));

        List<String> updates = new CopyOnWriteArrayList<>();
        LocalBroadcastManager.getInstance(home).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                updates.add(intent.getStringExtra("CAST_SESSION_STATUS"));
            }
        }, new IntentFilter("CASTED_VIDEO_UPDATES"));
        SessionManagerListener<CastSession> listener = (SessionManagerListener<CastSession>) field(home, "mSessionManagerListener");
        View miniController = (View) field(home, "container");
        Session session = Session.create();

        // Starting alone already shows the mini controller, before any session is stored.
        listener.onSessionStarting(session);
        assertEquals(View.VISIBLE, miniController.getVisibility());
        listener.onSessionStarted(session, "session-1");
        // Identity comparison: the activity must keep the very session object it was handed.
        assertTrue(session == field(home, "mCastSession"));
        // Exactly one heartbeat: the namespace, a space and an empty JSON object, as
        // Session.sendMessage records it.
        assertEquals("[urn:x-cast:com.example.heartbeat {}]", Session.sent.toString());
        listener.onSessionEnded(session, CastStatusCodes.SUCCESS);
        assertEquals(View.GONE, miniController.getVisibility());
        assertNull(field(home, "mCastSession"));
        // The end event arrives as a local broadcast after the callback returns, so it is polled
        // for rather than checked at once.
        assertTrue(Backend.waitFor(() -> updates.contains("CAST_SESSION_ENDED_EVENT"), 20000));

        // a resumed session is greeted the same way; a failed start hides the controller again
        listener.onSessionResuming(session, "session-1");
        listener.onSessionResumed(session, false);
        // The resumed callback sent one more heartbeat, so the count goes from 1 to 2.
        assertEquals(2, Session.sent.size());
        listener.onSessionStartFailed(session, CastStatusCodes.APPLICATION_NOT_RUNNING);
        assertEquals(View.GONE, miniController.getVisibility());
        // A failed start hides the controller but leaves the activity running.
        assertFalse(home.isFinishing());
    }
}
