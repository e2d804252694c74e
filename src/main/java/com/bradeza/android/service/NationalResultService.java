/*
 * Runs as an IntentService. onHandleIntent stores the API URL from each start intent in a shared
 * field and then restarts a 10-second countdown. When the countdown ends, the inner timer fetches
 * results from NationalResultDataManager and sends them out as a local broadcast. The URL field is
 * read at every fetch, so a later intent changes the address for all polls after it.
 */
package com.bradeza.android.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bradeza.android.dto.NationalResultContainer;
import com.bradeza.android.manager.DataManager;
import com.bradeza.android.manager.NationalResultDataManager;

/**
 * Polls the results API on a fixed delay and broadcasts each result within the app. The timer is
 * restarted from onResponse and from onErrorResponse, so a failed request does not end the polling.
 */
public class NationalResultService extends IntentService {
    public static final String PARAM_API_URL = "url";
    /**
     * Both arguments are 10000 ms, so onFinish runs 10 s after each start and onTick has nothing
     * to do. The real gap between fetches is 10 s plus the time the request takes.
     */
    NationalResultTimer nationalResultTimer = new NationalResultTimer(10000, 10000);
    String apiURL;

    public NationalResultService() {
        super("National Results");

    }

    public NationalResultService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        apiURL = intent.getStringExtra(PARAM_API_URL);
        Log.e("nationalResults", "api url in service  " + apiURL);
        // Cancelling first means a repeated intent restarts the wait on the one shared timer, so
        // no second countdown runs alongside it.
        nationalResultTimer.cancel();
        nationalResultTimer.start();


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

    private void broadCastNationalResult(NationalResultContainer nationalResultContainer) {
        // Receivers must register for the action election.service.broadcast and read the result
        // under the extra key election.result.service.broadcast. Delivery stays inside this app's
        // process.
        Intent intent = new Intent("election.service.broadcast").putExtra("election.result.service.broadcast", nationalResultContainer);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

    }

    public void onDestroy() {
        super.onDestroy();
        Log.e("nationalResultsService", "destroyed");
    }


}
