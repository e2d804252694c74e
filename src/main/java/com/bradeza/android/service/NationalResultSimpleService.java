/*
 * Stores the URL from each start command in a field and runs one countdown timer. When the timer
 * finishes it fetches results, broadcasts them locally and starts itself again. onStartCommand
 * resets the countdown, onBind returns null so the service can only be started, not bound, and
 * onDestroy cancels the pending countdown.
 */
package com.bradeza.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bradeza.android.dto.NationalResultContainer;
import com.bradeza.android.manager.DataManager;
import com.bradeza.android.manager.NationalResultDataManager;

/**
 * Started-only variant of the result poller that runs the same fetch-broadcast-restart loop.
 * A failed request does not end the polling, because the timer is restarted from onResponse and
 * from onErrorResponse.
 */
public class NationalResultSimpleService extends Service {
    public static final String PARAM_API_URL = "url";
    NationalResultTimer nationalResultTimer;
    String apiURL;
    /**
     * 30 * 1000 gives 30000 ms. The value is read only once, in the constructor, so assigning
     * counter later does not change the timer's 30 s period.
     */
    public long counter = 30 * 1000;

    public NationalResultSimpleService() {
        nationalResultTimer = new NationalResultTimer(counter, counter);

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        apiURL = intent.getStringExtra(PARAM_API_URL);
        Log.e("nationalResults", "api url in service  " + apiURL);
        nationalResultTimer.cancel();
        nationalResultTimer.start();

        // START_NOT_STICKY means the system does not recreate the service after killing it, so
        // polling stays stopped until something starts the service again.
        return START_NOT_STICKY;
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    class NationalResultTimer extends CountDownTimer {
        public NationalResultTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // The fetch uses whatever apiURL the latest start command stored, so a new command
            // switches the address for this poll and every later one.
            NationalResultDataManager.getInstance().getDataWithoutInProgressCheck(apiURL, new DataManager.Listener<NationalResultContainer>() {
                @Override
                public void onResponse(NationalResultContainer response, boolean isCached) {
                    Log.e("nationalResults", "onResponse " + response.getDemElectoralVotes() + " " + response.getRepPopularVotes());
                    broadCastNationalResult(response);
                    nationalResultTimer.start();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    nationalResultTimer.start();
                }
            }, false);


        }
    }

    public void broadCastNationalResult(NationalResultContainer nationalResultContainer) {
        // Uses the same action and extra key as the IntentService variant, so one receiver
        // registered with LocalBroadcastManager handles results from either service.
        Intent intent = new Intent("election.service.broadcast").putExtra("election.result.service.broadcast", nationalResultContainer);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

    }

    public void onDestroy() {
        nationalResultTimer.cancel();
        super.onDestroy();
        Log.e("nationalResultsService", "destroyed");
    }


}
