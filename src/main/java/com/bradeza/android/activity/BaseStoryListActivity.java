/*
 * Declares a screen that opens a story from a content list at a position.
 */
package com.bradeza.android.activity;

import com.bradeza.android.dto.v2.ContentFullTeaser;

import java.util.List;

public interface BaseStoryListActivity {
    void showStoryPage(List<ContentFullTeaser> contentList, int currentPosition, boolean isResumed);
}
