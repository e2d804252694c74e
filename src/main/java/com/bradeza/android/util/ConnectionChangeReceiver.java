/*
 * On each broadcast, shows short toasts naming the type of the active network and of the mobile
 * network, skipping either one when the system reports none.
 */
package com.bradeza.android.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

/**
 * This Broadcast receiver uses to notify the connectivity changes. 
 */
public class ConnectionChangeReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {

		ConnectivityManager connectivityManager= (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
		// Looked up apart from the active network, so both toasts can show on one broadcast, for
		// example while mobile data is the active network.
		NetworkInfo mobNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

		if(activeNetInfo != null)
		{
			Toast.makeText(context, "Active Network Type : " +
					activeNetInfo.getTypeName(), Toast.LENGTH_SHORT).show();
		}

		if(mobNetInfo != null)
		{
			Toast.makeText(context, "Mobile Network Type : " +
					mobNetInfo.getTypeName(), Toast.LENGTH_SHORT).show();
		}
	}

}
