/*
 * Declares the callbacks a screen provides to open photos full screen, either from a photo list at
 * an index or from a pager position.
 */
package com.bradeza.android.activity;

import com.bradeza.android.dto.AnalyticInfo;
import com.bradeza.android.dto.v2.Photo;

import java.util.List;

public interface BaseImageActivity {

    void showImageInFullscreen(List<Photo> photoList, int imageIndex, AnalyticInfo analyticInfo);

    void showImageInFullscreen(int viewPagerCurrentItem);

    void showImageInFullscreen(int viewPagerCurrentItem, boolean isActivityResumed);

}
