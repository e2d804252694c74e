/*
 * Hosts one child fragment inside a full-page layout and forwards page actions to it. onCreateView
 * inflates the layout, keeps references to the share, bookmark and edit views for callers to show
 * or change, and after re-creation takes the child back from the child fragment manager.
 * onViewCreated places the child in fragment_container only on a fresh start. Each forwarding
 * method checks the child's type and does nothing, or returns false or null, when there is no
 * child or it lacks that type.
 */
package com.bradeza.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.fennelin.bradeza.R;
import com.bradeza.android.fragment.scrollable.VideoPlayFragment;

import java.util.List;

public class FullPageFragment extends BaseFullPageFragment {
    /**
     * Set by the constructor or setFragment; after re-creation it is replaced in onCreateView by
     * the first child the child fragment manager holds.
     */
    private Fragment fragment;
    private LinearLayout parent;
    protected ImageButton shareBtn;
    protected ImageButton bookmarkBtn;
    protected ViewGroup editTextLayout;
    protected ImageView editImage;

    public ImageButton getBookmarkBtn() {
        return bookmarkBtn;
    }

    public void setBookmarkBtn(ImageButton bookmarkBtn) {
        this.bookmarkBtn = bookmarkBtn;
    }

    public FullPageFragment() {
    }

    public LinearLayout getParent() {
        return parent;
    }

    public ViewGroup getEditTextLayout() {
        return editTextLayout;
    }

    public ImageView getEditImage() {
        return editImage;
    }

    @Override
    public ImageButton getShareBtn() {
        return shareBtn;
    }

    @Override
    public void setShareBtn(ImageButton shareBtn) {
        this.shareBtn = shareBtn;
    }

    public void setEditImage(ImageView editImage) {
        this.editImage = editImage;
    }

    /**
     * When the system re-creates this fragment it uses the no-argument constructor, so this field
     * is null until onCreateView recovers the child.
     */
    public FullPageFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On restore the child fragment manager has already re-attached the child, so its first
        // entry is used; with an empty list the field stays as it was.
        if (savedInstanceState != null) {
            List<Fragment> fragments = getChildFragmentManager().getFragments();
            if (!fragments.isEmpty()) {
                fragment = fragments.get(0);
            }

        }
        View view =inflater.inflate(R.layout.fragment_full_page, container, false);
        parent =view.findViewById(com.longtailvideo.jwplayer.R.id.parent);
        shareBtn =view.findViewById(R.id.share_btn);
        bookmarkBtn =view.findViewById(R.id.bookmark_btn);
        editTextLayout = view.findViewById(R.id.my_news_settings_edit_btn);
        editImage = view.findViewById(R.id.edit_image);


        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only on a fresh start, since on restore the child is already in the container and adding
        // it again would place a second copy.
        if (fragment != null && savedInstanceState == null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            // The child's own tag is reused; otherwise the current nanoTime, as a string, serves
            // as a tag unique to this call.
            String tag = fragment.getTag() != null ? fragment.getTag() : String.valueOf(System.nanoTime());
            transaction.replace(R.id.fragment_container, fragment, tag);

            // Committing after state is saved throws IllegalStateException, so the commit is
            // skipped and the child is not shown in that case.
            if (!getChildFragmentManager().isStateSaved()) {
                transaction.commit();
            }
        }


    }

    /**
     * Visibility changes reach the child only when it is a BasePageFragment.
     */
    @Override
    public void onVisible() {
        super.onVisible();
        if (fragment != null) {
            if(fragment instanceof BasePageFragment) ((BasePageFragment) fragment).onVisible();
        }
    }

    @Override
    public void onHidden() {
        super.onHidden();
        if (fragment != null) {
            if(fragment instanceof BasePageFragment) ((BasePageFragment) fragment).onHidden();
        }
    }

    /**
     * Saving methods return false when there is no child or it is not a BaseSavableFragment.
     */
    @Override
    public boolean isSaved() {
        if (fragment != null) {
            return fragment instanceof BaseSavableFragment ? ((BaseSavableFragment) fragment).isSaved() : false;
        }
        return false;
    }

    @Override
    public boolean saveToFavorites() {
        if (fragment != null) {
            return fragment instanceof BaseSavableFragment ? ((BaseSavableFragment) fragment).saveToFavorites() : false;
        }
        return false;
    }

    @Override
    public boolean removeFromFavorites() {
        if (fragment != null) {
            return fragment instanceof BaseSavableFragment ? ((BaseSavableFragment) fragment).removeFromFavorites() : false;
        }
        return false;
    }

    /**
     * Sharing getters, including getPageType below, return null unless the child is a
     * BaseSharingFragment.
     */
    @Override
    public String getShareUrl() {
        if (fragment != null) {
            return fragment instanceof BaseSharingFragment ? ((BaseSharingFragment) fragment).getShareUrl() : null;
        }
        return null;
    }

    @Override
    public String getShareSubject() {
        if (fragment != null) {
            return fragment instanceof BaseSharingFragment ? ((BaseSharingFragment) fragment).getShareSubject() : null;
        }
        return null;
    }

    @Override
    public String getShareBody() {
        if (fragment != null) {
            return fragment instanceof BaseSharingFragment ? ((BaseSharingFragment) fragment).getShareBody() : null;
        }
        return null;
    }

    @Override
    public String getShareSummary() {
        if (fragment != null) {
            return fragment instanceof BaseSharingFragment ? ((BaseSharingFragment) fragment).getShareSummary() : null;
        }
        return null;
    }

    @Override
    public String getPageType() {
        if (fragment != null) {
            return fragment instanceof BaseSharingFragment ? ((BaseSharingFragment) fragment).getPageType() : null;
        }
        return null;
    }

    /**
     * getPageId and getPageTitle ask BaseSavableFragment, while getPageUrl asks BasePageFragment,
     * so a child can answer some of these and not others.
     */
    @Override
    public String getPageId() {
        if (fragment != null) {
            return fragment instanceof BaseSavableFragment ? ((BaseSavableFragment) fragment).getPageId() : null;
        }
        return null;
    }

    @Override
    public String getPageTitle() {
        if (fragment != null) {
            return fragment instanceof BaseSavableFragment ? ((BaseSavableFragment) fragment).getPageTitle() : null;
        }
        return null;
    }

    @Override
    public String getPageUrl() {
        if (fragment != null) {
            return fragment instanceof BasePageFragment ? ((BasePageFragment) fragment).getPageUrl() : null;
        }
        return null;
    }

    /**
     * The argument is passed through unchanged to a BasePageFragment child.
     */
    @Override
    public void loadData(boolean hideLoadingAnimationOnSuccess) {
        if (fragment != null) {
            if(fragment instanceof BasePageFragment) ((BasePageFragment) fragment).loadData(hideLoadingAnimationOnSuccess);
        }
    }

    @Override
    public boolean isSharable() {
        if (fragment != null) {
            return fragment instanceof BasePageFragment ? ((BasePageFragment) fragment).isSharable() : false;
        }
        return false;
    }

    @Override
    public boolean isSavable() {
        if (fragment != null) {
            return fragment instanceof BasePageFragment ? ((BasePageFragment) fragment).isSavable() : false;
        }
        return false;
    }

    /**
     * Tries BasePageFragment, then VideoPlayFragment, and falls back to the superclass title for
     * any other child or no child.
     */
    @Override
    public String getHeaderTitle() {
        if (fragment != null) {
            if(fragment instanceof BasePageFragment) return ((BasePageFragment) fragment).getHeaderTitle();
            else if(fragment instanceof VideoPlayFragment) return ((VideoPlayFragment) fragment).getHeaderTitle();
        }
        return super.getHeaderTitle();
    }

    /**
     * follow and unfollow need a BaseFollowableFragment child, whereas isFollowable asks
     * BasePageFragment.
     */
    @Override
    public void follow() {
        if (fragment != null) {
            if(fragment instanceof BaseFollowableFragment) ((BaseFollowableFragment) fragment).follow();
        }
    }

    @Override
    public void unfollow() {
        if (fragment != null) {
            if(fragment instanceof BaseFollowableFragment) ((BaseFollowableFragment) fragment).unfollow();
        }
    }

    @Override
    public boolean isFollowed() {
        if (fragment != null) {
            return fragment instanceof BaseFollowableFragment ? ((BaseFollowableFragment) fragment).isFollowed() : false;
        }
        return false;
    }

    @Override
    public boolean isFollowable() {
        if (fragment != null) {
            return fragment instanceof BasePageFragment ? ((BasePageFragment) fragment).isFollowable() : false;
        }
        return false;
    }

    public Fragment getFragment() {
        return fragment;
    }

    /**
     * The child is placed only in onViewCreated, so calling this later does not change what is
     * shown.
     */
    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Does nothing when editImage is null, as it is before onCreateView.
     */
    public void updateEditImageToMenu(){
        if(editImage != null){
            editImage.setImageResource(R.drawable.edit_);
        }
    }
}
