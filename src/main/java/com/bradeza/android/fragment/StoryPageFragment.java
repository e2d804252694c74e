/*
 * Base for story pages that expose a SearchStoryResponse. Every story page reports itself as
 * sharable and savable and shares its subject as the body. Data loading, image selection and
 * page-view logging are empty hooks by default.
 */
package com.bradeza.android.fragment;

import com.bradeza.android.dto.SearchStoryResponse;

public abstract class StoryPageFragment extends BasePageFragment implements BaseSharingFragment, BaseSavableFragment {
    public abstract SearchStoryResponse getmStory();

    public void loadDataIfRequired(boolean isOnCreate) {

    }

    public void setSelectedImage(int selectedImage) {

    }

    @Override
    public boolean isSharable() {
        return true;
    }

    @Override
    public boolean isSavable() {
        return true;
    }


    @Override
    public String getShareBody() {
        return getShareSubject();
    }

    @Override
    public void logPageView() {
    }
}
