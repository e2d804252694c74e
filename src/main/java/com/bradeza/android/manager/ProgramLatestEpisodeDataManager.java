/*
 * Provides one shared manager whose data type is MostPopularContainer; all fetching and caching
 * are inherited from DataManager.
 */
package com.bradeza.android.manager;

import com.bradeza.android.dto.v2.MostPopularContainer;

public class ProgramLatestEpisodeDataManager extends DataManager<MostPopularContainer> {
	private static ProgramLatestEpisodeDataManager mInstance;

	public static ProgramLatestEpisodeDataManager getInstance() {
		if (mInstance == null) {
			mInstance = new ProgramLatestEpisodeDataManager();
		}
		return mInstance;
	}

}
