/*
 * Provides one shared manager for notification config; all fetching and caching are inherited from
 * DataManager.
 */
package com.bradeza.android.manager;

import com.bradeza.android.dto.NotificationConfig;

public class NotificationConfigDataManager extends DataManager<NotificationConfig> {

	private static NotificationConfigDataManager mInstance;

	public static NotificationConfigDataManager getInstance() {
		if (mInstance == null) {
			mInstance = new NotificationConfigDataManager();
		}
		return mInstance;
	}

	
}
