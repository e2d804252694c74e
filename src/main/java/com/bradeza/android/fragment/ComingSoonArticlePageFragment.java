/*
 * Displays a static article page made of a default image, a default text, a summary and a relative
 * publish date. create stores the summary and date on a new instance, onCreateView restores them
 * from saved state, and initViews fills the views, taking image and text from the activity's rest
 * info when it is present and built-in values when it is null. The StoryPageFragment overrides
 * return null or false and the load methods do nothing, so this page offers no sharing, saving or
 * data loading.
 */
package com.bradeza.android.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennelin.bradeza.R;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.dto.SearchStoryResponse;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ImageUtils;

import java.util.Date;

public class ComingSoonArticlePageFragment extends StoryPageFragment {

    /**
     * Bundle keys for the summary and the date, written in onSaveInstanceState and read back in
     * onCreateView.
     */
    private static final String ARTICLE_SUMMARY_KEY = "articleText";
    private static final String ARTICLE_DATE_KEY = "articleDate";

    private ImageView articleImage;
    private TextView messageTextView, articleText, datePart1, datePart2;
    /**
     * Image URL and text chosen in initViews from the rest info or the built-in defaults.
     */
    private String articleSummary, comingSoonImageUrl, comminSoonText;
    private Date articleDate;

    /**
     * The position argument is not stored; only summary and date go onto the fragment, and they
     * must be set here because initViews reads them when the view is built.
     */
    public static ComingSoonArticlePageFragment create(int position, String articleSummary, Date articleDate) {
        ComingSoonArticlePageFragment fragment = new ComingSoonArticlePageFragment();
        fragment.setArticleSummary(articleSummary);
        fragment.setArticleDate(articleDate);
        return fragment;
    }

    @Override
    public String getPageId() {return null;}

    @Override
    public String getPageTitle() {return null;}

    @Override
    public String getPageType() {return null;}

    @Override
    public String getPageUrl() {return null;}

    @Override
    public String getShareSubject() {return null;}

    @Override
    public String getShareSummary() {return null;}

    @Override
    public String getShareUrl() {return null;}

    @Override
    public SearchStoryResponse getmStory() {return null;}

    /**
     * Returns false like isSaved and isSharable, so the page reports itself as neither savable,
     * saved nor sharable.
     */
    @Override
    public boolean isSavable() {return false;}

    @Override
    public boolean isSaved() {return false;}

    @Override
    public boolean isSharable() {return false;}

    @Override
    public void loadData(boolean isRefresh) {

    }

    @Override
    public void loadDataIfRequired(boolean forceRefresh) {

    }

    @Override
    public boolean removeFromFavorites() {return false;}

    @Override
    public boolean saveToFavorites() {return false;}


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Restored values replace the ones given to create, so a recreated page shows the same
        // summary and date.
        if (savedInstanceState != null) {
            articleSummary = savedInstanceState.getString(ARTICLE_SUMMARY_KEY);
            articleDate = ((Date) savedInstanceState.getSerializable(ARTICLE_DATE_KEY));
        }
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_coming_soon_article, null);
        initViews(rootView);

        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString(ARTICLE_SUMMARY_KEY, articleSummary);
        // Date is Serializable, so it goes into the bundle as is and is cast back to Date in
        // onCreateView.
        outState.putSerializable(ARTICLE_DATE_KEY, articleDate);
    }

    private void initViews(ViewGroup rootView) {
        // The header title is cleared only when the host is a HomePageActivity.
        if (getActivity() instanceof HomePageActivity) {
            ((HomePageActivity)getActivity()).updateHeaderTitle("");
        }

        articleImage = (ImageView) rootView.findViewById(R.id.article_image);
        articleText = (TextView) rootView.findViewById(R.id.article_text);
        datePart1 = (TextView) rootView.findViewById(R.id.publish_date_text_view_p1);
        datePart2 = (TextView) rootView.findViewById(R.id.publish_date_text_view_p2);
        messageTextView = (TextView) rootView.findViewById(R.id.messag_text_view);

        if (getBaseActivity().getRestInfo() != null) {
            // With rest info present, an empty default image URL becomes null and no image is
            // loaded; the default text is taken as is, and an empty one leaves articleText with
            // its layout text.
            setComingSoonImageUrl(getBaseActivity().getRestInfo() != null &&
                    !TextUtils.isEmpty(getBaseActivity().getRestInfo().getDefaultArticleImgUrl()) ?
                    getBaseActivity().getRestInfo().getDefaultArticleImgUrl() : null);
            setComminSoonText(getBaseActivity().getRestInfo() != null ? getBaseActivity().getRestInfo()
                    .getDefaultArticleText() : "");
        } else {
            // Rest info is null on this branch, so the condition is false and the built-in image
            // URL and fixed message are used.
            setComingSoonImageUrl(getBaseActivity().getRestInfo() != null &&
                    !TextUtils.isEmpty(getBaseActivity().getRestInfo().getDefaultArticleImgUrl()) ?
                    getBaseActivity().getRestInfo().getDefaultArticleImgUrl() :
                    "https://www.newsportal.example/web/images/static/Breaking_News_Default_Image.jpg");
            setComminSoonText("المزيد من التفاصيل بعد قليل");
        }

        if (!TextUtils.isEmpty(this.comingSoonImageUrl)) {
            ImageUtils.loadImage(this.comingSoonImageUrl, articleImage);
        }

        if (!TextUtils.isEmpty(this.comminSoonText)) {
            articleText.setText(this.comminSoonText);
        }

        // AppUtils.displayRelativeDate spreads the date over two text views plus a third label; a
        // null date leaves all three untouched.
        if (articleDate != null) {
            AppUtils.displayRelativeDate(this.articleDate, datePart1, datePart2,
                    (TextView)rootView.findViewById(R.id.abudhabi_text));
        }

        // An empty summary leaves the message view with its layout text.
        if (!TextUtils.isEmpty(this.articleSummary)) {
            messageTextView.setText(this.articleSummary);
        }
    }

    public void setComingSoonImageUrl(String comingSoonImageUrl) {
        this.comingSoonImageUrl = comingSoonImageUrl;
    }

    public void setComminSoonText(String comminSoonText) {
        this.comminSoonText = comminSoonText;
    }

    public void setArticleSummary(String summary) {
        this.articleSummary = summary;
    }

    public void setArticleDate(Date date) {
        this.articleDate = date;
    }
}
