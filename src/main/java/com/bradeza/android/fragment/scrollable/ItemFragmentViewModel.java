/*
 * Turns a list of content teasers into video entries and publishes them through LiveData for a
 * scrollable item screen. setInitialList builds the list only while no LiveData exists yet, so
 * calling getItems first leaves an empty LiveData that setInitialList then never fills. The
 * SavedStateHandle and page are stored but neither feeds the list.
 */
package com.bradeza.android.fragment.scrollable;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.bradeza.android.dto.v2.ContentFullTeaser;

import java.util.ArrayList;
import java.util.List;

public class ItemFragmentViewModel extends ViewModel {

    private MutableLiveData<List<VideoDto>> items;

    private SavedStateHandle state;

    private String page;

    public ItemFragmentViewModel(SavedStateHandle state) {
        this.state = state;
    }

    /**
     * Creates the LiveData lazily, so callers get a holder with no value until setInitialList
     * posts one.
     */
    public MutableLiveData<List<VideoDto>> getItems() {
        if(items == null) {
            items = new MutableLiveData();
        }
        return items;
    }

    public void setInitialList(List<ContentFullTeaser> items1) {
        // Runs only once: after the LiveData exists, later calls are ignored, and a null input
        // leaves it unset.
        if (this.items == null) {
            if (items1 != null) {
                this.items = new MutableLiveData();
                ArrayList<VideoDto> list = new ArrayList<VideoDto>(items1.size());
                for (ContentFullTeaser teaser : items1) {
                    VideoDto videoDto = new VideoDto();
                    videoDto.setVideoId(teaser.getNonUrnId());
                    videoDto.setVideoImageUrl(teaser.getMediaAsset().getImageUrl());
                    // Takes size and URL from the first entry of getVideoUrls, falls back to the
                    // first of getVideoUrl, and leaves them unset when both are null or empty.
                    if (teaser.getVideoUrls() != null && teaser.getVideoUrls().length > 0) {
                        videoDto.setVideoUrl(teaser.getVideoUrls()[0].getUrl());
                        videoDto.setWidth(teaser.getVideoUrls()[0].getWidth());
                        videoDto.setHeight(teaser.getVideoUrls()[0].getHeight());
                    } else if (teaser.getVideoUrl() != null && teaser.getVideoUrl().length > 0) {
                        videoDto.setVideoUrl(teaser.getVideoUrl()[0].getUrl());
                        videoDto.setWidth(teaser.getVideoUrl()[0].getWidth());
                        videoDto.setHeight(teaser.getVideoUrl()[0].getHeight());
                    }
                    list.add(videoDto);
                }
                // postValue may be called from any thread; observers receive the list later on the
                // main thread.
                this.items.postValue(list);
            }
        }
    }

    private void loadData() {
        if(page == "VIDEO") {
            loadVideoData();
        }
    }

    private void loadVideoData() {

    }
}
