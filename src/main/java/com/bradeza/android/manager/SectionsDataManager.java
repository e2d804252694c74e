/*
 * Lazily created shared instance of the generic DataManager for SectionsContainer data, with no
 * behaviour of its own.
 */
package com.bradeza.android.manager;

import com.bradeza.android.dto.SectionsContainer;

public class SectionsDataManager extends DataManager<SectionsContainer> {
    private static SectionsDataManager mInstance;

    public static SectionsDataManager getInstance() {
        if (mInstance == null) {
            mInstance = new SectionsDataManager();
        }
        return mInstance;
    }
}
