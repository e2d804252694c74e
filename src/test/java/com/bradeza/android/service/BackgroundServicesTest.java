/*
 * Starts the app's background services under Robolectric with the start intents Android would
 * deliver, and checks what they send through LocalBroadcastManager. The broadcasts helper
 * registers a receiver for one action before a service starts, so no broadcast is missed, and
 * collects the received intents in a list the test then polls. The election tests advance the main
 * looper's virtual clock so that the services' delayed posts run, then wait in real time for
 * results. The upload tests wait until the last progress broadcast reports 100.
 */
package com.bradeza.android.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bradeza.android.AppTest;
import com.bradeza.android.Backend;
import com.bradeza.android.dto.NationalResultContainer;
import com.bradeza.android.util.UrlUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The services nothing in the app starts, each started as Android would with the extras its code reads. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundServicesTest extends AppTest {


    /**
     * Must run before the service under test starts. The receiver sits on the application's
     * LocalBroadcastManager, so only local broadcasts with exactly this action reach the list.
     */
    private static List<Intent> broadcasts(String action) {
        // A CopyOnWriteArrayList lets the waitFor lambdas read the list while the receiver adds to
        // it.
        List<Intent> got = new CopyOnWriteArrayList<>();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                got.add(intent);
            }
        }, new IntentFilter(action));
        return got;
    }

    @Test
    public void theElectionServicesPollTheNationalResultAndBroadcastIt() {
        List<Intent> results = broadcasts("election.service.broadcast");
        // One intent serves both services, so both are handed the URL under
        // NationalResultSimpleService.PARAM_API_URL.
        Intent start = new Intent().putExtra(NationalResultSimpleService.PARAM_API_URL, UrlUtil.getNationalResultsURL("https://api.newsportal.example"));
        // Flags 0 and start id 1, as on a service's first start.
        Robolectric.buildService(NationalResultSimpleService.class, start).create().startCommand(0, 1);
        Robolectric.buildService(NationalResultService.class, start).create().startCommand(0, 1);

        // Runs every main-looper post due within the next 30 virtual seconds, which lets the
        // services' scheduled polls fire without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // Two broadcasts are expected, one per service, within 20000 ms of real time.
        assertTrue(Backend.waitFor(() -> results.size() >= 2, 20000));
        // Only the first broadcast is read, so whichever service answers first must carry these
        // electoral vote counts.
        NationalResultContainer result = (NationalResultContainer) results.get(0).getSerializableExtra("election.result.service.broadcast");
        assertEquals(226, (int) result.getDemElectoralVotes());
        assertEquals(213, (int) result.getRepElectoralVotes());
    }

    @Test
    public void theElectionServicesKeepPollingAfterAFailedFetch() {
        List<Intent> results = broadcasts("election.service.broadcast");
        Intent start = new Intent().putExtra(NationalResultSimpleService.PARAM_API_URL, UrlUtil.getNationalResultsURL("https://api.newsportal.example/missing"));
        // get() returns the running service instance, so the test can later change its apiURL
        // field directly.
        NationalResultService service = Robolectric.buildService(NationalResultService.class, start).create().startCommand(0, 1).get();
        NationalResultSimpleService simple = Robolectric.buildService(NationalResultSimpleService.class, start).create().startCommand(0, 1).get();
        // Waits 300 ms of real time, since the condition never becomes true.
        Backend.waitFor(() -> false, 300); // the IntentService handles its intent on its own thread

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        Backend.waitFor(() -> false, 2000); // both fetches get a 404
        // The test relies on each service reading apiURL again on its next poll, so the retry
        // after the failure uses the working URL.
        service.apiURL = simple.apiURL = UrlUtil.getNationalResultsURL("https://api.newsportal.example");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // Under 10 s pass on the clock here, so each service broadcasts at most once.
        assertTrue(Backend.waitFor(() -> results.size() >= 2, 3000));
    }

    @Test
    public void theUploadServicePostsTheFileToTheBackendAndBroadcastsItsProgress() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 64 * 1024 = 65536-byte body of zeros, enough content for progress to be reported
            // on.
            out.write(new byte[64 * 1024]);
        }
        List<Intent> progress = broadcasts(FileUploadService.BROADCAST_INTENT_PARAM);
        Robolectric.buildService(FileUploadService.class, new Intent()
                .putExtra(FileUploadService.COMMAND_INTENT_PARAM, "upload")
                .putExtra(FileUploadService.FILE_PATH_INTENT_PARAM, photo.getPath())
                .putExtra(FileUploadService.MEDIA_TYPE_INTENT_PARAM, "IMAGE")
                .putExtra(FileUploadService.NAME_INTENT_PARAM, "Sami")
                .putExtra(FileUploadService.EMAIL_INTENT_PARAM, "sami@example.com")
                .putExtra(FileUploadService.UPLOAD_URL_INTENT_PARAM, "https://api.newsportal.example/rest/v2/ugc/upload.json"))
                .create().startCommand(0, 1);

        // getIntExtra defaults to 0, so a broadcast without a "progress" extra never counts as
        // finished.
        assertTrue(Backend.waitFor(() -> !progress.isEmpty() && progress.get(progress.size() - 1).getIntExtra("progress", 0) == 100, 20000));
        // The first broadcast on this action must be of type "progress".
        assertEquals("progress", progress.get(0).getStringExtra("type"));
    }

    @Test
    public void anUploadStartedWithoutACommandIsPostedToo() throws Exception {
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        // Creating and closing the stream leaves a zero-length file.
        new FileOutputStream(video).close();
        List<Intent> progress = broadcasts(FileUploadService.BROADCAST_INTENT_PARAM);
        // No command, name or email extras are set here, yet the upload is still expected to reach
        // 100.
        Robolectric.buildService(FileUploadService.class, new Intent()
                .putExtra(FileUploadService.FILE_PATH_INTENT_PARAM, video.getPath())
                .putExtra(FileUploadService.MEDIA_TYPE_INTENT_PARAM, "VIDEO")
                .putExtra(FileUploadService.UPLOAD_URL_INTENT_PARAM, "https://api.newsportal.example/rest/v2/ugc/upload.json"))
                .create().startCommand(0, 1);

        assertTrue(Backend.waitFor(() -> !progress.isEmpty() && progress.get(progress.size() - 1).getIntExtra("progress", 0) == 100, 20000));
    }
}
