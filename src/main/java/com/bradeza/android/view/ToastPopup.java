/*
 * Shows a short-lived popup with an icon and text from the notification_toast layout, then
 * dismisses it about three seconds later. getInstance must be called before any show method,
 * because it supplies the context, the inflater and the static countdown timer. Each show variant
 * first calls hide, inflates a fresh view, displays it and then starts the timer, whose onFinish
 * calls hide again. The variants differ only in the anchor view they use and in how far below the
 * window centre the popup sits.
 */
package com.bradeza.android.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fennelin.bradeza.R;
import com.bradeza.android.util.AppUtils;

/**
 * This class is used to show pop up notification hints in different parts
 * of screen.
 * 
 */
public class ToastPopup {

	/**
	 * Shared instance, replaced whenever getInstance receives a different Context object; the
	 * comparison is by reference, not by equals.
	 */
	public static ToastPopup instance;
	private PopupWindow mPopupWindow;

	private Context context;
	private LayoutInflater inflater;
	
	/**
	 * Static, so only the timer built by the most recent replacement in getInstance exists; it
	 * runs 3000 ms in total with 1000 ms ticks.
	 */
	private static PopUpCountDownTimer popUpCountDownTimer ;

	// To make the popup window type singleton
	private ToastPopup() {
	}

	public static synchronized ToastPopup getInstance(Context context, LayoutInflater inflater) {
		if (instance == null || instance.context != context) {
			// The old instance's timer would later stop the new one, so it is hidden here.
			if (instance != null) {
				instance.hide();
			}
			instance = new ToastPopup();
			instance.context = context;
			instance.inflater = inflater;
			// Created as an inner-class object bound to the new instance, so its onFinish hides
			// this instance's popup.
			popUpCountDownTimer = instance.new PopUpCountDownTimer(3000L,1000);
			
		}
		return instance; 
	}

	/**
	 * Shows Toast like notification
	 */
	public synchronized void show(String text, int resourceId, View v) {
		//Hide  before showing it
		hide();

		// A new view is inflated on every call, so state from an earlier popup never carries over.
		View contentView = inflater.inflate(R.layout.notification_toast, null);
		((ImageView) contentView.findViewById(R.id.toast_icon)).setImageResource(resourceId);
		((TextView) contentView.findViewById(R.id.toast_text)).setText(text);
		contentView.findViewById(R.id.toast_container).setVisibility(View.VISIBLE);

		// The last argument makes the popup non-focusable; it spans the full window width and its
		// height wraps the content.
		mPopupWindow = new PopupWindow(contentView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, false);
		mPopupWindow.setAnimationStyle(R.style.HintsDialogAnimation);
		
		// The y offset moves the popup down from the centre by a third of the screen height in
		// portrait, or a third of the width in landscape; for example, a portrait screen 1800 px
		// tall gives 600 px.
		if(instance.context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
			mPopupWindow.showAtLocation(v, Gravity.CENTER, 0, AppUtils.getScreenWidth(context)/3);
		}
		else{
			mPopupWindow.showAtLocation(v, Gravity.CENTER, 0, AppUtils.getScreenHeight(context)/3);
		}
		// Starting timer
		popUpCountDownTimer.start();
	}

	/**
	 * Shows Toast like notification at given location
	 */
	public synchronized void show(String text, int resourceId, int mainAnchorViewBottomYPos) {
		hide();

		View contentView = inflater.inflate(R.layout.notification_toast, null);
		ImageView icon = (ImageView) contentView.findViewById(R.id.toast_icon);
		TextView txt = (TextView) contentView.findViewById(R.id.toast_text);
		txt.setText(text);
		// A resourceId of 0 means no icon: the image is removed from the layout and the text loses
		// its 5 dp right margin, so the text is not pushed off-centre.
		if(resourceId == 0){
			icon.setVisibility(View.GONE);
			((LinearLayout.LayoutParams) txt.getLayoutParams()).rightMargin = 0;
		}
		else{
			((LinearLayout.LayoutParams)txt.getLayoutParams()).rightMargin = AppUtils.convertDpToPixel(5);
			icon.setVisibility(View.VISIBLE);
	        icon.setImageResource(resourceId);
		}
		contentView.findViewById(R.id.toast_container).setVisibility(View.VISIBLE);

		mPopupWindow = new PopupWindow(contentView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, false);
		mPopupWindow.setAnimationStyle(R.style.HintsDialogAnimation);

		// context must be an Activity here, because its decor view anchors the popup; the caller's
		// y value is used directly as the offset from the window centre.
		mPopupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0,mainAnchorViewBottomYPos);

		// Starting timer
		popUpCountDownTimer.start();

	}
	
	/**
	 * Shows tool tip hint notification
	 */
	public synchronized void show(String text, int resourceId) {
		hide();

		View contentView = inflater.inflate(R.layout.notification_toast, null);
		ImageView icon = (ImageView) contentView.findViewById(R.id.toast_icon);
		TextView txt = (TextView) contentView.findViewById(R.id.toast_text);
		txt.setText(text);
		if(resourceId == 0){
			icon.setVisibility(View.GONE);
			((LinearLayout.LayoutParams) txt.getLayoutParams()).rightMargin = 0;
		}
		else{
			((LinearLayout.LayoutParams)txt.getLayoutParams()).rightMargin = AppUtils.convertDpToPixel(5);
			icon.setVisibility(View.VISIBLE);
	        icon.setImageResource(resourceId);
		}
		contentView.findViewById(R.id.toast_container).setVisibility(View.VISIBLE);

		mPopupWindow = new PopupWindow(contentView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, false);
		mPopupWindow.setAnimationStyle(R.style.HintsDialogAnimation);
		
		// Positions the popup as the view-anchored variant does, but anchors it on the Activity's
		// decor view.
		if(instance.context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
			mPopupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, AppUtils.getScreenWidth(context)/3);
		}
		else{
			mPopupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, AppUtils.getScreenHeight(context)/3);
		}
		// Starting timer
		popUpCountDownTimer.start();
	}

	/**
	 * To hide pop up from screen
	 */
	public synchronized void hide() {
		// if pop up is currently showing hide it
		if (mPopupWindow != null) {
			mPopupWindow.dismiss();
			// Cancelling the timer means the next show restarts the three-second countdown from
			// the beginning.
			popUpCountDownTimer.stop();
		}
	}
	
	class PopUpCountDownTimer extends CountDownTimer
	{
		public PopUpCountDownTimer(long totalTime, long interval) {
		    super(totalTime, interval);
		}
		 
		@Override
		public void onFinish() {
			// Dismisses the popup of the ToastPopup that built this timer.
			hide();
		}
		 
		@Override
		public void onTick(long millisUntilFinished) {
		    // Logs whole seconds left, with integer division dropping the remainder: 2999 ms
		    // prints 2.
		    Log.i("POPUP","Time left: " + millisUntilFinished / 1000);
		}
		
		public void stop() {
			super.cancel();
		}
	}
}
