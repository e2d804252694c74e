/*
 * Shows a notification headline in a full-width PopupWindow placed at the top of the activity's
 * content wrapper. Breaking and other items get different styles. The popup closes on a
 * swipe-dismiss, on a tap, or when a 30-second countdown ends. The notification data, the list of
 * created windows, the timer and the already-shown flag are static, so all instances share them.
 * show(data, ...) builds the window and adds it to that list, then shows it 100 ms later only if
 * it is still listed, so a dismisWindow call in between cancels it. hide() stops the timer, closes
 * all listed windows and blocks the no-argument show until show(data, ...) runs again.
 */
package com.bradeza.android.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fennelin.bradeza.R;
import com.bradeza.android.activity.BaseActivity;
import com.bradeza.android.activity.BaseNotificationActivity;
import com.bradeza.android.dto.NotificationData;
import com.bradeza.android.layout.DismissableViewLayout;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.NotificationUtil;

import java.util.ArrayList;
import java.util.List;

public class BreakingNewsPopup {

    /**
     * Holds windows from every instance, so one instance can close them all; a delayed show runs
     * only while its window is still in here.
     */
    private static List<PopupWindow> mPopupWindowInstances = new ArrayList<PopupWindow>();
    private PopupWindow mPopupWindow = null;
    private final String TAG = this.getClass().getSimpleName();
    /**
     * Holds the last data given to show(data, ...) or to a constructor; it is shared, so a new
     * instance can show it again through show().
     */
    private static NotificationData mNotificationData;
    private ImageView breakingAllan;
    private FrameLayout newsContainer;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Shared timer that runs 30 seconds with 1-second ticks; when it finishes it calls hide on the
     * instance that created it.
     */
    private static PopUpCountDownTimer popUpCountDownTimer;
    private View mView;
    private final String BREAKING_PADDING = "            ";
    private final String TOP_PADDING = "                        ";
    /**
     * Set by hide and cleared by show(data, ...); while it is set, the no-argument show does
     * nothing.
     */
    private static boolean mAlreadyShown;

    public BreakingNewsPopup(NotificationData notificationData, Context context, LayoutInflater layoutInflater) {
        mContext = context;
        mLayoutInflater = layoutInflater;

        // A null argument keeps the stored data, which may have come from another instance.
        if (notificationData != null) {
            mNotificationData = notificationData;
        }
        // Cancels a countdown started by an earlier instance, so only the newest timer can call
        // hide.
        if (popUpCountDownTimer != null) {
            popUpCountDownTimer.cancel();
        }
        popUpCountDownTimer = new PopUpCountDownTimer(30000, 1000, null);
    }

    // Test if popup window is showing
    public boolean isShowing() {

        return (this.mPopupWindow != null && this.mPopupWindow.isShowing());
    }

    /**
     * Closes any listed windows and shows the stored data again, unless hide has run since the
     * last show(data, ...). It passes false for both flags, so the fast animation is used and no
     * timer starts.
     */
    public void show() {
        if (!mAlreadyShown) {
            dismisWindow();
            show(mNotificationData, false, false);
        }
    }

    public synchronized void show (final NotificationData data,boolean isFirstLaunch, boolean startTiimer) {
        if (data != null && !TextUtils.isEmpty(data.getNotificationText())) {
            // Data that is null or has empty text is ignored, and a window of this instance that
            // is still on screen blocks a new one.
            if (mPopupWindow == null || !mPopupWindow.isShowing()) {
                mNotificationData = data;
                mAlreadyShown = false;
                mView = mLayoutInflater.inflate(R.layout.breaking_news, null);
                breakingAllan = (ImageView) mView.findViewById(R.id.breaking_news_alaan);
                // Multiplies the badge's layout size by the app's extra scale and rounds it; for
                // example, 40 px at scale 1.5 becomes 60.
                breakingAllan.getLayoutParams().width = Math.round(breakingAllan.getLayoutParams().width * AppUtils.getExtraScale(mContext));

                breakingAllan.getLayoutParams().height = Math.round(breakingAllan.getLayoutParams().height * AppUtils.getExtraScale(mContext));

                newsContainer = (FrameLayout) mView.findViewById(R.id.news_container);

                TextView breakingNews = (TextView) mView.findViewById(R.id.breaking_news_text);

                // Breaking items keep the layout's own background and text colour; other items get
                // the top-news badge, a different background and white text.
                if (mNotificationData.isBreaking()) {
                    breakingNews.setText(BREAKING_PADDING + " " + mNotificationData.getNotificationText());
                    breakingAllan.setImageResource(R.drawable.breaking_news_alaan);

                } else {
                    breakingNews.setText(TOP_PADDING + " " + mNotificationData.getNotificationText());
                    breakingAllan.setImageResource(R.drawable.top_news);
                    newsContainer.setBackgroundResource(R.color.nonbreaking_news_bg);
                    breakingNews.setTextColor(mLayoutInflater.getContext().getResources().getColor(R.color.white));

                }
                // The window is not focusable, so key input stays with the activity underneath.
                mPopupWindow = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);

                if (isFirstLaunch) {
                    mPopupWindow.setAnimationStyle(R.style.BreakingNewsAnimation);
                } else {
                    mPopupWindow.setAnimationStyle(R.style.BreakingNewsAnimationFast);
                }
                // Captured so the delayed task checks and shows the window made here, even if
                // mPopupWindow is replaced before it runs.
                final PopupWindow popupWindow = mPopupWindow;
                // new Handler() binds to the calling thread's Looper, so this method must be
                // called on a thread that has one, normally the main thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!mPopupWindowInstances.contains(popupWindow)) {
                            return;
                        }
                        int[] location = new int[2];
                        // Outside a BaseActivity the location stays {0, 0}, and the popup appears
                        // at the very top of the screen.
                        if (mContext instanceof BaseActivity) {
                            ((BaseActivity) mContext).getContentWrapper().getLocationOnScreen(location);
                        }
                        popupWindow.showAtLocation(mView, Gravity.TOP, 0, location[1]);

                        addEvents(mView, data);

                        // Only this path starts the countdown, and the no-argument show never asks
                        // for it.
                        if (startTiimer) {
                            popUpCountDownTimer.start();
                        }
                    }
                }, 100);

                // Add the instance to the list
                mPopupWindowInstances.add(mPopupWindow);
            }
        }
    }

    // Hide the popup window
    public synchronized void hide() {

        // Also reached from the timer's onFinish and from both gestures set up in addEvents.
        resetTimer();
        dismisWindow();
        mAlreadyShown = true;
    }

    /**
     * Closes windows created by any instance, not just this one. Emptying the list also cancels
     * any show still waiting out its 100 ms delay.
     */
    public synchronized void dismisWindow() {

        if (mPopupWindowInstances != null) {
            for (PopupWindow window : mPopupWindowInstances) {
                if (window != null) {
                    // A failure on one window is logged, and the loop goes on with the rest.
                    try {
                        if (window.isShowing()) {
                            window.dismiss();
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "Error: " + e.getMessage());
                    }
                }
            }
            // The list is cleared after the loop rather than during it, because changing the list
            // inside the for-each would throw.
            mPopupWindowInstances.clear();
        }
    }

    /**
     * A dismiss gesture hides the popup 500 ms later. A tap first opens the message content when
     * there is one, then hides at once.
     */
    private void addEvents(View view, final NotificationData notificationData) {
        final DismissableViewLayout dismissableViewLayout = (DismissableViewLayout) view.findViewById(R.id.dimissable_layout);
        dismissableViewLayout.setOnLayoutChangeListener(new DismissableViewLayout.LayoutChangeListener() {
            @Override
            public void onDismiss() {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        hide();
                    }
                }, 500);
            }
        });

        dismissableViewLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (notificationData.getMessage() != null) {

                    // Whenever the data carries a message, the context must be a
                    // BaseNotificationActivity.
                    NotificationUtil.showNotificationMessageContent(notificationData.getMessage(),
                            ((BaseNotificationActivity) mContext));
                }
                hide();
            }
        });

        dismissableViewLayout.setMainView(view.findViewById(R.id.news_container));
    }


    /**
     * A non-static inner class, so onFinish calls hide on the BreakingNewsPopup that created it.
     */
    class PopUpCountDownTimer extends CountDownTimer {

        private PopupWindow mPopupWindow;

        public PopUpCountDownTimer(long startTime, long interval, PopupWindow popUp) {

            super(startTime, interval);
            this.mPopupWindow = popUp;
        }

        @Override
        public void onFinish() {
            hide();
        }

        @Override
        public void onTick(long millisUntilFinished) {

            // Logs whole seconds left, truncated; for example, 29,500 ms logs 29.
            Log.i("POPUP", "Time left: " + millisUntilFinished / 1000);
        }

        public void setPopupWindow(PopupWindow popUp) {

            this.mPopupWindow = popUp;
        }
    }

    /**
     * Cancels the shared timer; a later start counts the full 30 seconds again.
     */
    private synchronized void resetTimer() {
        popUpCountDownTimer.cancel();
    }


}
