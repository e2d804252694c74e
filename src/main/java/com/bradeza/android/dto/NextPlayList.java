/*
 * Groups the videos queued to play next with their section key and single-page flag.
 */
package com.bradeza.android.dto;

import com.bradeza.android.fragment.scrollable.VideoDto;

import java.util.ArrayList;

public class NextPlayList {

    public ArrayList<VideoDto> videoDtoList = new ArrayList<VideoDto>();
    public String sectionKey;
    public boolean isSinglePage;

}
