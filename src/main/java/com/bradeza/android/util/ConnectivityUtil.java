/*
 * Answers whether the active network is connected or connecting, and whether it is Wi-Fi, asking
 * the system ConnectivityManager on each call. It also keeps process-wide static state that gates
 * network error messages: a per-type map read by showNetworkError, and boolean flags changed by
 * the setter and reset methods.
 */
package com.bradeza.android.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.HashMap;

/**
 * This class contains the utility functions related to the Connectivity like Connection is available
 * or WIFI is connected.
 * 
 */
public class ConnectivityUtil {
	
	private static boolean showArticleErrorMessage = true;
	private static boolean showVideoErrorMessage = true;
	private static boolean showSectionErrorMessage = true;
	
	public enum CONNECTION_ERROR_TYPE {
		APP_START,
		SECTION_LOAD,
		ARTICLE_LOAD,
		RADIO,
		NOTIFICATION,
		VIDEO_GALLERY_LOAD,
		VIDEO_LOAD,
		IMAGE_GALLERY_LOAD,
		IMAGE_GALLERY_LIST_LOAD,
		IMAGE_VIEW,
		PROGRAM_LOAD,
		PROGRAM_LIST_LOAD,
		EPISODE_LOAD,
		SEARCH_LOAD,
		POLLS_LOAD
	};
	
	/**
	 * Per error type, whether the next unforced message may show; a missing key counts as true.
	 */
	private final static HashMap<CONNECTION_ERROR_TYPE, Boolean> showErrorMessageMap = new HashMap<ConnectivityUtil.CONNECTION_ERROR_TYPE, Boolean>();
	
	/**
	 * Checks if the Connection to the Internet is available. 
	 */
	public static boolean isConnectionAvailable(Context context) {

	    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
	    // A connection still being set up already counts as available.
	    return networkInfo != null && networkInfo.isConnectedOrConnecting();
	}
	
	/**
	 * Checks if the Connection to the WIFI is available. 
	 */
	public static boolean isWifiConnected(Context context) {

	    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
	    // Only the active network is checked, so this is false whenever another type is active.
	    return networkInfo != null 
	    			&& networkInfo.isConnectedOrConnecting()
	    			&& networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
	}
	
	public static void showNetworkError(final Activity activity, CONNECTION_ERROR_TYPE errorType, boolean forceShowErrorMessage) {
		// Unless forced, the first call for a type shows and then stores false, so later unforced
		// calls for that type stay silent; forced calls neither read nor change the map.
		boolean showMessage = true;
		if(!forceShowErrorMessage){
			if(showErrorMessageMap.get(errorType) != null){
				showMessage = showErrorMessageMap.get(errorType);
			}
			showErrorMessageMap.put(errorType, false);
		}
		if(showMessage){
			activity.isFinishing();
		}
	}
	
	public static void setShowSectionErrorMessage(boolean show){
		showSectionErrorMessage=  show;
	}
	public static void setShowArticleErrorMessage(boolean show){
		showArticleErrorMessage=  show;
	}
	
	/**
	 * Resets the section and article flags only; the video flag has its own reset.
	 */
	public static void resetShowErrorMessage(){
		showSectionErrorMessage = true;
		showArticleErrorMessage = true;
	}
	
	public static void resetShowSectionErrorMessage(){
		showSectionErrorMessage = true;
	}
	
	public static void resetShowArticleErrorMessage(){
		showArticleErrorMessage = true;
	}
	
	public static void resetVideoArticleErrorMessage(){
		showVideoErrorMessage = true;
	}

}
