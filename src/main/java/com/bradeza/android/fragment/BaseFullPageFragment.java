/*
 * Base for full-page fragments that draw their own header. On each resume, updateHeaderOptions
 * looks up the share, bookmark, back, follow and title views in this fragment's layout and wires
 * them to the save, share and follow methods that subclasses supply through the three interfaces.
 * Each view is optional: one missing from the layout is skipped. A button is made visible only
 * when its isSavable, isSharable or isFollowable check passes, and this code never hides one.
 */
package com.bradeza.android.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennelin.bradeza.R;
import com.bradeza.android.activity.BaseActivity;
import com.bradeza.android.view.OneClickListener;
import com.bradeza.android.view.ToastPopup;

public abstract  class BaseFullPageFragment extends BasePageFragment implements BaseSharingFragment, BaseSavableFragment, BaseFollowableFragment {
    /**
     * These fields are reassigned from the layout on every updateHeaderOptions call, so values
     * passed to the setters last only until the next resume.
     */
    protected ImageButton shareBtn;
    protected ImageView followBtn;
    protected View followLayout;
    protected TextView titleTextView;

    public ImageView getFollowBtn() {
        return followBtn;
    }

    public void setFollowBtn(ImageView followBtn) {
        this.followBtn = followBtn;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after super.onResume so the header reflects save and follow state that changed
        // while the page was paused.
        updateHeaderOptions();
    }

    public void updateHeaderOptions(){
        // Requires the fragment's view to exist, because getView() is dereferenced directly; the
        // view does exist by onResume.
        shareBtn = (ImageButton) getView().findViewById(R.id.share_btn);
        ImageButton bookmarkBtn = (ImageButton) getView().findViewById(R.id.bookmark_btn);
        ImageButton backBtn = (ImageButton) getView().findViewById(R.id.back_btn);
        followBtn = (ImageView) getView().findViewById(R.id.follow_btn);
        // The title view is looked up with an id from the video player library's resources, so the
        // layout must use that id.
        titleTextView = (TextView) getView().findViewById(com.longtailvideo.jwplayer.R.id.title_text);
        followLayout = getView().findViewById(R.id.follow_layout);

        if(bookmarkBtn != null && isSavable()){
            bookmarkBtn.setVisibility(View.VISIBLE);

            if(isSaved()){
                bookmarkBtn.setImageResource(R.drawable.header_save_icon_active);
            } else
                bookmarkBtn.setImageResource(R.drawable.bookmark_24);
        }

        // The click handler is attached whenever the button exists, even when isSavable is false.
        if(bookmarkBtn != null)
            bookmarkBtn.setOnClickListener(new OneClickListener() {
                @Override
                public void onOneClick(View v) {
                    // Decides from the saved state at click time, so repeated clicks alternate
                    // between save and remove, and the icon and popup show the new state.
                    if(!isSaved()){
                        saveToFavorites();
                        bookmarkBtn.setImageResource(R.drawable.header_save_icon_active);
                        // Shows a confirmation popup with the saved text and the active bookmark
                        // icon.
                        ToastPopup.getInstance(v.getContext(),
                                LayoutInflater.from(v.getContext()))
                                .show(getString(R.string.content_saved),
                                        R.drawable.header_save_icon_active);
                    } else {
                        removeFromFavorites();
                        bookmarkBtn.setImageResource(R.drawable.bookmark_24);
                        ToastPopup.getInstance(v.getContext(),
                                LayoutInflater.from(v.getContext()))
                                .show(getString(R.string.content_removed),
                                        R.drawable.bookmark_24);
                    }
                }
            });

        if(shareBtn != null && isSharable())
            shareBtn.setVisibility(View.VISIBLE);

        if(shareBtn != null)
            shareBtn.setOnClickListener(new OneClickListener() {
                @Override
                public void onOneClick(View v) {
                    // Passes the subclass's share data, the host activity and its analytics
                    // instance to the activity's static share helper.
                    BaseActivity.share(getShareSubject(),getShareUrl(),getShareBody(),getPageId(),getPageType(),
                            getPageTitle(), getBaseActivity(),getBaseActivity().getFirebaseAnalytics());
                }
            });

        if(backBtn != null)
            backBtn.setOnClickListener(new OneClickListener() {
                @Override
                public void onOneClick(View v) {
                    // Back goes through the activity's own back handling, so any override there
                    // applies.
                    getBaseActivity().onBackPressed();
                }
            });

        if(titleTextView != null)
            titleTextView.setText(getHeaderTitle());

        // The follow UI needs both the layout and the button, plus isFollowable; otherwise it is
        // neither shown nor wired.
        if(followLayout != null && followBtn != null && isFollowable()){
            followLayout.setVisibility(View.VISIBLE);

            // Followed pages show the unfollow icon on the topic background; unfollowed pages show
            // the white follow icon on the selected-tab colour.
            if(isFollowed()){
                followBtn.setImageResource(R.drawable.unfollow_icon);
                followBtn.setBackgroundResource(R.color.follow_btn_img_bg);
                followLayout.setBackgroundResource(R.drawable.background_topic);

            } else {
                followBtn.setImageResource(R.drawable.topic_follow_white);
                followBtn.setBackgroundResource(R.color.selected_tab_color);
                followLayout.setBackgroundResource(R.color.selected_tab_color);
            }

             // The listener sits on the whole layout, so taps anywhere in it toggle the follow
             // state.
             followLayout.setOnClickListener(new OneClickListener() {
                @Override
                public void onOneClick(View v) {
                    // Toggles from the current state, then applies the same two visual states as
                    // above so the look matches the new state.
                    if(isFollowed()){
                        unfollow();
                        followBtn.setImageResource(R.drawable.topic_follow_white);
                        followBtn.setBackgroundResource(R.color.selected_tab_color);
                        followLayout.setBackgroundResource(R.color.selected_tab_color);
                    } else {
                        follow();
                        followBtn.setImageResource(R.drawable.unfollow_icon);
                        followBtn.setBackgroundResource(R.color.follow_btn_img_bg);
                        followLayout.setBackgroundResource(R.drawable.background_topic);
                    }
                }
            });

        }
    }

    public View getFollowLayout() {
        return followLayout;
    }

    public void setFollowLayout(View followLayout) {
        this.followLayout = followLayout;
    }

    public ImageButton getShareBtn() {
        return shareBtn;
    }

    public void setShareBtn(ImageButton shareBtn) {
        this.shareBtn = shareBtn;
    }
}
