package com.bradeza.android.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import androidx.core.app.ActivityCompat;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fennelin.bradeza.R;
import com.bradeza.android.casting.CastUtils;
import com.bradeza.android.dto.ContentTeaser;
import com.bradeza.android.dto.NotificationMessage;
import com.bradeza.android.dto.RadioProgramDetailsContainer;
import com.bradeza.android.dto.RadioProgramsContainer;
import com.bradeza.android.dto.SearchResultContainer;
import com.bradeza.android.dto.SearchStoryResponse;
import com.bradeza.android.dto.VideoUrl;
import com.bradeza.android.dto.v2.Component;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.dto.v2.Photo;
import com.bradeza.android.fragment.ArticlePageFragment;
import com.bradeza.android.fragment.BlogFragment;
import com.bradeza.android.fragment.FullPageFragment;
import com.bradeza.android.fragment.ImageGalleryPageFragmentV2;
import com.bradeza.android.fragment.InfographicFragment;
import com.bradeza.android.fragment.LiveStoryPageFragment;
import com.bradeza.android.fragment.SearchResultsPageFragment;
import com.bradeza.android.fragment.scrollable.VideoPlayFragment;
import com.bradeza.android.manager.DataManager;
import com.bradeza.android.manager.RadioProgramsDataManager;
import com.bradeza.android.manager.SearchResultDataManager;
import com.bradeza.android.manager.SearchStoryDataManager;
import com.bradeza.android.service.AudioFocusable;
import com.bradeza.android.service.RadioStreamingService;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ArticleUtils;
import com.bradeza.android.util.ConnectivityUtil;
import com.bradeza.android.util.UrlUtil;
import com.bradeza.android.view.OneClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Observer;

public class HomePageActivity extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback, BaseImageActivity, BaseStoryListActivity, BaseYoutubeVideoActivity, Observer, AudioFocusable {
    private static final String TAG;

    public void loadAudioClips(ContentFullTeaser audio, int currentPosition){

        // Any picture-in-picture video player is exited before audio playback begins.
        if (getActivity() != null && ((HomePageActivity) getActivity()).getSnaApplication() != null) {
            ((HomePageActivity) getActivity()).getSnaApplication().exitPictureInPictureForVideoPlayer();
        }

        // While casting, audio plays only after the user confirms disconnecting the cast session.
        // Cancelling leaves the session and playback untouched. Either way the clip is played as a
        // one-item list at index 0.
        if (CastUtils.isCastSessionConnected(this)){
            AppUtils.showAlertDialogWithMessage(this,getString(R.string.disconnect_cast_to_play_audio_confirmation_message),"", getString(R.string.confirm_podcast), null, new OneClickListener() {
                @Override
                public void onOneClick(View v) {
                    CastUtils.disableCastSession(HomePageActivity.this);
                    ArrayList<ContentFullTeaser> audioList = new ArrayList<>();
                    audioList.add(audio);
                    loadAudioClips(audioList,0);
                }
            }, new OneClickListener() {
                @Override
                public void onOneClick(View v) {

                }
            });
        }else {
            ArrayList<ContentFullTeaser> audioList = new ArrayList<>();
            audioList.add(audio);
            this.loadAudioClips(audioList,0);
        }
    }

    public void loadAudioClipAndShowRadioProgramPage(final ContentFullTeaser audio){
        if (audio != null) {
            RadioProgramsDataManager.getInstance(getSnaApplication().getDaoSession()).getDataWithoutInProgressCheck(UrlUtil.getRadioProgramsURL(), new DataManager.Listener<RadioProgramsContainer>() {
                public void onResponse(RadioProgramsContainer data, boolean fromCache) {
                    enableViews();
                    hideLoadingProgress();
                    if (data != null && data.getSectionComponents() != null) {
                        int sectionSize = data.getSectionComponents().size();
                        Component component = null;

                        // Stops at the first component that matches the clip's kind: AUDIO_CLIP
                        // pairs with RADIO_PROGRAMS, and PODCAST with PODCAST_SHOWS.
                        for (int i = 0; i < sectionSize; i++) {
                            component = data.getSectionComponents().get(i);
                            if ((audio.getType().equalsIgnoreCase("AUDIO_CLIP") && component.getComponentType() != null && component.getComponentType().equalsIgnoreCase("RADIO_PROGRAMS")) || (audio.getType().equalsIgnoreCase("PODCAST") && component.getComponentType() != null && component.getComponentType().equalsIgnoreCase("PODCAST_SHOWS"))) {
                                break;
                            }
                        }
                        if (component != null && component.getSectionContents() != null) {
                            int programSize = component.getSectionContents().size();
                            // The program page opens only for the program whose url equals the
                            // clip's programUrl, ignoring case. The clip is played afterwards
                            // whether or not a page matched.
                            for (int i = 0; i < programSize; i++) {
                                String url = component.getSectionContents().get(i).getUrl();
                                if (audio.getProgramUrl().equalsIgnoreCase(url)) {
                                    showRadioProgramDetailsPage(component.getSectionContents().get(i), false, audio.getContentId());
                                    break;
                                }
                            }
                        }
                        loadAudioClips(audio, 0);
                    }
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    // On failure nothing plays; only the loading state is undone.
                    enableViews();
                    hideLoadingProgress();
                }
            }, false);

        }
    }

    public void loadAudioClips(ArrayList<ContentFullTeaser> von, int currentPosition) {
        if (getActivity() != null && ((HomePageActivity) getActivity()).getSnaApplication() != null) {
            ((HomePageActivity) getActivity()).getSnaApplication().exitPictureInPictureForVideoPlayer();
        }
        // A null list or a position past the end plays nothing. For an empty list the bound is -1,
        // so even position 0 is rejected.
        if (von != null && currentPosition <= von.size() - 1) {
            ContentFullTeaser video = von.get(currentPosition);
            // Only a clip other than the one the service already holds goes through the load path.
            // The same clip just expands the player sheet.
            if (RadioStreamingService.instance == null || RadioStreamingService.instance.currentRadioProgramClip == null || !RadioStreamingService.instance.currentRadioProgramClip.getContentId().equalsIgnoreCase(video.getContentId())) {
                String url = von.get(currentPosition).getProgramUrl();
                if (url != null) {
                    url.replace("/", "");
                    showLoadingProgress();
                    disableViews();
                    boolean playNewRadioProgramClips = false;
                    if (RadioStreamingService.instance != null) {
                        int programPos = RadioStreamingService.instance.getCurrentRadio();

                        // When the service's current program list already holds this clip at its
                        // current index, the tap toggles playback instead of reloading. Playing or
                        // Preparing pauses, and Paused, Stopped or Ended resumes.
                        if (RadioStreamingService.instance.isRadioProgram() && ((ContentFullTeaser) RadioStreamingService.instance.response.getContentItems().get(programPos)).getContentId().equalsIgnoreCase(video.getContentId())) {
                            if (RadioStreamingService.instance != null && RadioStreamingService.instance.response.getContentItems() != null && ((ContentFullTeaser) RadioStreamingService.instance.response.getContentItems().get(programPos)).getId().equalsIgnoreCase(video.getId()) && (RadioStreamingService.instance.mState == RadioStreamingService.State.Playing || RadioStreamingService.instance.mState == RadioStreamingService.State.Preparing)) {
                                Log.e("radioProgramsFlag", " pause program.");
                                hideLoadingProgress();
                                enableViews();
                                pauseProgram(((ContentFullTeaser) RadioStreamingService.instance.response.getContentItems().get(programPos)).getUrl());
                            } else if (RadioStreamingService.instance != null && RadioStreamingService.instance.response.getContentItems() != null && ((ContentFullTeaser) RadioStreamingService.instance.response.getContentItems().get(programPos)).getId().equalsIgnoreCase(video.getId()) && (RadioStreamingService.instance.mState == RadioStreamingService.State.Paused || RadioStreamingService.instance.mState == RadioStreamingService.State.Stopped || RadioStreamingService.instance.mState == RadioStreamingService.State.Ended)) {
                                hideLoadingProgress();
                                enableViews();
                                Log.e("radioProgramsFlag", " resume program.");
                                RadioStreamingService.instance.resume();
                            }
                        } else {
                            hideLoadingProgress();
                            enableViews();
                            playNewRadioProgramClips = true;
                        }
                    } else {
                        enableViews();
                        hideLoadingProgress();
                        playNewRadioProgramClips = true;
                    }
                    // A new container is built from the whole list so the service receives every
                    // clip, with currentPosition choosing the one to start.
                    if (playNewRadioProgramClips) {
                        RadioProgramDetailsContainer program = new RadioProgramDetailsContainer();
                        program.setContentItems(von);
                        playRadioProgram(video.getUrl(), String.valueOf(video.getProgramId()), currentPosition, video, null, 0.0f, program, true, true);
                    }
                }
            } else if (sheetBehavior.getState() == 4) {
                // the clip is already loaded: expand the collapsed player sheet
                sheetBehavior.setState(3);
            }
        }
    }

    /**
     * Always returns true, because the keyword search runs asynchronously and its result decides
     * which page appears. No results open the search results page for the keyword. Otherwise the
     * results are shown as article teasers in a bottom sheet.
     */
    public boolean showStoryPageForKeyword(String url) {
        Uri u = Uri.parse(url);
        showLoadingProgress();
        disableViews();
        final String keyword = u.getQueryParameter("keyword");
        final String contentId = u.getQueryParameter("contentId");
        String searchUrl = "https://api.mediahub.example/rest/v1/keyword-search-list.json?keyword=" + Uri.encode(keyword) + "&contentId=" + Uri.encode(contentId);
        SearchResultDataManager.getInstance().getData(searchUrl, new DataManager.Listener<SearchResultContainer>() {
            public void onResponse(SearchResultContainer data, boolean fromCache) {
                if (data == null || data.getContents() == null || data.getContents().size() <= 0) {
                    SearchResultsPageFragment searchFragment = new SearchResultsPageFragment();
                    searchFragment.setFromArticle(true);
                    searchFragment.setHeaderTitle("");
                    searchFragment.setSearchQuery(keyword);
                    showFragment(new FullPageFragment(searchFragment), R.id.fragment_container, "search", "searchResultsFragment", R.anim.fade_in, R.anim.fade_out, 0, R.anim.fade_out, true, getSupportFragmentManager());
                } else  {
                    ArrayList<ContentFullTeaser> list = null;

                    if (data.getContents() != null) {
                        list = new ArrayList<>(data.getContents().size());
                        for (ContentTeaser content : data.getContents()) {
                            list.add(new ContentFullTeaser(content));
                        }

                    }
                    ArticleUtils.showArticleBottomSheet(HomePageActivity.this, list);
                }
                enableViews();
                hideLoadingProgress();
            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                enableViews();
                hideLoadingProgress();
            }
        });
        return true;
    }

    /**
     * Returns the first listed segment that url contains, so array order decides ties: a url
     * containing both "/world/" and "/video/" yields "/world/". Returns null when none match. url
     * must not be null.
     */
    public static String getSectionName(String url) {
        String[] sectionNames = new String[]{"/middle-east/", "/world/", "/business/", "/technology/", "/sport/", "/culture/", "/varieties/", "/article/", "/video/", "/image_gallery/", "/infographic/", "/blog/", "/program/"};
        for (String section : sectionNames) {

            if (url.contains(section))
            {
                return section;
            }
        }
        return null;
    }

    /**
     * Returns false when url is a subsection or has no known section, meaning no request was made.
     * Returns true once the story request is sent.
     */
    private boolean showStoryPageWithoutWebPath(String url) {
        String jsonRequestPath = null;
        String sectionName = getSectionName(url);

        if (ArticleUtils.isSubSectionType(url)) {
            return false;
        }

        if (sectionName != null) {
            String path;
            String storyPrefix = "/story/";

            // Video, program and blog keep their own path segment. Galleries and infographics
            // share "/photogallery/", and every other section is fetched as "/story/".
            if (sectionName.equalsIgnoreCase("/video/") || sectionName.equalsIgnoreCase("/program/") || sectionName.equalsIgnoreCase("/blog/")) {
                storyPrefix = sectionName;
            }

            if (sectionName.equalsIgnoreCase("/image_gallery/") || sectionName.equalsIgnoreCase("/infographic/")) {
                storyPrefix = "/photogallery/";
            }
            // Example: ".../sport/1234567-some-title" starts just past "/sport/". The last "/"
            // lies before that start, so the id runs to the end as "1234567-some-title", and only
            // the part before the first "-", "1234567", is requested. With
            // ".../sport/1234567-title/amp" the id stops at the last "/", giving "1234567-title"
            // before the split.
            int startPathIndex = url.indexOf(sectionName) + sectionName.length();
            int endPathIndex = url.lastIndexOf("/") > startPathIndex ? url.lastIndexOf("/") : url.length();
            String storyId = url.substring(startPathIndex, endPathIndex);
            String realStoryId = storyId.split("-")[0];
            path = "https://api.mediahub.example/rest/v1" + storyPrefix + realStoryId + ".json?include_related=true&client=sna_app&show_body_items=true";
            jsonRequestPath = path;
        }
        if (jsonRequestPath == null) {
            return false;
        }
        showLoadingProgress();
        disableViews();
        SearchStoryDataManager.getInstance().getData(jsonRequestPath, createStoriesRequestSuccessListener(this), createStoriesRequestErrorListener(this));
        return true;
    }

    /**
     * The dialog is returned without being shown. Closing it by any route calls onBackPressed
     * through the dismiss listener, so every dismissal also navigates back.
     */
    public Dialog showNoConnectivityDialog(final Activity context) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.no_internet_layout,null);
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        ImageButton backButton = (ImageButton) layout.findViewById(R.id.back_btn);
        Button errorMsgBtn = (Button) layout.findViewById(R.id.error_message_button_ok);
        errorMsgBtn.setOnClickListener(new OneClickListener() {
            @Override
            public void onOneClick(View view) {
                Log.e("errorMsgBtn", "error msg button");
                // OK closes the dialog only once a connection is available; otherwise it stays
                // open.
                if (ConnectivityUtil.isConnectionAvailable(HomePageActivity.this)){
                    dialog.dismiss();
                }
            }
        });
        backButton.setOnClickListener(new OneClickListener() {
            @Override
            public void onOneClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(layout);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                onBackPressed();
            }
        });

        return dialog;
    }

    @Override
    public void showStoryPage(String url, String type) {
        // Unlike the other loaders, this one does not show the loading indicator. The shared
        // listeners restore views on either outcome anyway.
        SearchStoryDataManager.getInstance().getData(url, createStoriesRequestSuccessListener(this), createStoriesRequestErrorListener(this));
    }

    @Override
    public void showStoryPageForLiveStory(String contentId) {
        showLiveStoryPage("", contentId, null);
    }

    public void showStoryPage(AppConstants.ContentType contentType, String contentId) {
        // A null type or an empty id does nothing. Only ARTICLE, VIDEO and IMAGE_GALLERY map to
        // endpoints here.
        if (contentType != null && !TextUtils.isEmpty(contentId)) {
            String contentUrl;
            showLoadingProgress();
            disableViews();
            contentUrl = contentType == AppConstants.ContentType.ARTICLE ? "https://api.mediahub.example/rest/v1/story/" + contentId + ".json" : contentType == AppConstants.ContentType.VIDEO ? "https://api.mediahub.example/rest/v1/video/" + contentId + ".json" : contentType == AppConstants.ContentType.IMAGE_GALLERY ? "https://api.mediahub.example/rest/v1/photogallery/" + contentId + ".json" : null;
            SearchStoryDataManager.getInstance().getData(contentUrl, createStoriesRequestSuccessListener(this), createStoriesRequestErrorListener(this));

        }
    }

    /**
     * Builds the list of openable items from notification messages and turns the tapped position
     * into an index within that list. Messages with a link are never added. DEFAULT messages
     * become a headline-only "default_article". Messages with a known content type and a non-empty
     * content id become a teaser that points at its JSON endpoint.
     */
    public void showStoryPage(List<NotificationMessage> messages, int position) {
        ArrayList<ContentFullTeaser> contents = new ArrayList<>(messages.size());
        int itemPosition = -1;
        // position of the selected message among the items that end up in the list
        int artPos = position;
        // Example: messages [link, article "1", unknown type, article "2"] with position 3 give
        // contents [1, 2]. The link and unknown messages sit at or before 3, so artPos drops from
        // 3 to 1 and lands on article "2". If the tapped message itself is skipped, artPos ends on
        // the last kept item before it, or on -1 when there is none.
        for(NotificationMessage message : messages) {
            itemPosition++;
            if (!TextUtils.isEmpty(message.getLink())) {
                if (itemPosition > position) {
                    continue;
                }
            } else {
                String contentId = message.getContentId();
                if ("DEFAULT".equalsIgnoreCase(message.getLinkType())) {
                    ContentFullTeaser article = new ContentFullTeaser();
                    article.setType("default_article");
                    article.setHeadline(message.getMessage());
                    article.setRevision(message.getTime());
                    contents.add(article);
                    continue;
                }
                AppConstants.ContentType type = null;
                if ("article".equalsIgnoreCase(message.getContentType())) {
                    type = AppConstants.ContentType.ARTICLE;
                } else if ("video".equalsIgnoreCase(message.getContentType())) {
                    type = AppConstants.ContentType.VIDEO;
                } else if ("image_gallery".equalsIgnoreCase(message.getContentType())) {
                    type = AppConstants.ContentType.IMAGE_GALLERY;
                } else if ("LIVE_STORY".equalsIgnoreCase(message.getContentType())) {
                    type = AppConstants.ContentType.LIVE_STORY;
                }
                if (type != null && !TextUtils.isEmpty(contentId)) {
                    String contentUrl = null;
                    if (type == AppConstants.ContentType.ARTICLE) {
                        contentUrl = "https://api.mediahub.example/rest/v1/story/" + contentId + ".json";
                    } else if (type == AppConstants.ContentType.VIDEO) {
                        contentUrl = "https://api.mediahub.example/rest/v1/video/" + contentId + ".json";
                    } else if (type == AppConstants.ContentType.IMAGE_GALLERY) {
                        contentUrl = "https://api.mediahub.example/rest/v1/photogallery/" + contentId + ".json";
                    } else if (type == AppConstants.ContentType.LIVE_STORY) {
                        contentUrl = "https://api.mediahub.example/rest/v2/live-story/" + contentId + ".json";
                    }
                    ContentFullTeaser teaser = new ContentFullTeaser();
                    teaser.setSelf(contentUrl);
                    teaser.setType(type.getName());
                    teaser.setHeadline("");
                    teaser.setSummary("");
                    teaser.setId(contentId);
                    contents.add(teaser);
                    continue;
                }
                if (itemPosition > position) {
                    continue;
                }
            }
            // a skipped message at or before the selected one shifts the selection back
            artPos--;
        }
        showStoryPage(contents, artPos, "", true);
    }

    /**
     * Routes the loaded story to the page that matches its type. The loading state is cleared
     * first, so a null or unrecognized type leaves the user on the current page with controls
     * enabled.
     */
    private DataManager.Listener<SearchStoryResponse> createStoriesRequestSuccessListener(final Activity activity) {
        return new DataManager.Listener<SearchStoryResponse>() {
            public void onResponse(SearchStoryResponse response, boolean fromCache) {
                Log.v(TAG, "Stories data loaded");
                enableViews();
                hideLoadingProgress();
                if (response.getType() != null) {
                    if (response.getType().equalsIgnoreCase("story") || response.getType().equalsIgnoreCase("article")) {
                        // For articles, the recommendation request is posted before the page
                        // opens.
                        AppUtils.postArticleRecommendedRequest(HomePageActivity.this, response.getContentId(), null, null);
                        ((HomePageActivity) activity).addPageWithoutBottom(new FullPageFragment(ArticlePageFragment.create(response, 0)), true, "ArticleFragment");
                        return;
                    }
                    if (response.getType().equalsIgnoreCase(AppConstants.ContentType.VIDEO.getName()) || response.getType().equalsIgnoreCase("vod")) {
                        try {
                            // A video response may carry only a list of urls or only a photo. The
                            // first url is copied into the single-url field and the photo into the
                            // media asset. Any exception here is swallowed so the player still
                            // opens.
                            if (response.getVideoUrl() == null && response.getVideoUrls() != null && response.getVideoUrls().size() > 0) {
                                response.setVideoUrl(new VideoUrl[]{new VideoUrl(((VideoUrl) response.getVideoUrls().get(0)).getUrl(), ((VideoUrl) response.getVideoUrls().get(0)).getWidth(), ((VideoUrl) response.getVideoUrls().get(0)).getHeight())});
                            }
                            if (response.getMediaAsset() == null && response.getPhoto() != null) {
                                response.setMediaAsset(new Photo(response.getPhoto()));
                            }
                        } catch (Exception e) {
                        }
                        // Existing video fragments are cleared before the player replaces the
                        // page. Without a connection a toast is shown instead of the player.
                        clearAllVideoPlayingFragments();
                        if (ConnectivityUtil.isConnectionAvailable(HomePageActivity.this)) {
                            ((HomePageActivity) activity).replacePageWithoutBottom(new FullPageFragment(VideoPlayFragment.newInstance("RELATED_VIDEOS", new ArrayList(Arrays.asList(new ContentFullTeaser[]{new ContentFullTeaser(response)})))), true, VideoPlayFragment.TAG, false);
                            return;
                        } else {
                            showNoConnectivityToast();
                            return;
                        }
                    }
                    if (response.getType().equalsIgnoreCase(AppConstants.ContentType.IMAGE_GALLERY.getName()) || response.getType().equalsIgnoreCase("photogallery")) {
                        // Galleries flagged as infographic by either accessor open the infographic
                        // page instead.
                        if (response.isInfographicContent() || response.getisInfographic()) {
                            ((HomePageActivity) activity).addPageWithoutBottom(new FullPageFragment(InfographicFragment.create(new ContentFullTeaser(response))), true, "InfographicFragment");
                            return;
                        } else {
                            ((HomePageActivity) activity).addPageWithoutBottom(new FullPageFragment(ImageGalleryPageFragmentV2.create(response)), true, "ImageGalleryFragment");
                            return;
                        }
                    } else if (response.getType().equalsIgnoreCase("live_story")) {
                        ((HomePageActivity) activity).addPageWithoutBottom(new FullPageFragment(LiveStoryPageFragment.create(new ContentFullTeaser(response), null)), true, "");
                        return;
                    } else if (response.getType().equalsIgnoreCase(AppConstants.ContentType.BLOG.getName()) || response.getType().equalsIgnoreCase("blog")) {
                        ((HomePageActivity) activity).addPageWithoutBottom(new FullPageFragment(BlogFragment.create(response, 0)), true, "BlogFragment");
                        return;
                    } else {
                        return;
                    }
                }
            }
        };
    }

    private Response.ErrorListener createStoriesRequestErrorListener(final Activity activity) {
        return new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {

                enableViews();
                hideLoadingProgress();
                // Any load failure shows the search-load network error after views are restored.
                ConnectivityUtil.showNetworkError(activity, ConnectivityUtil.CONNECTION_ERROR_TYPE.SEARCH_LOAD, false);
                Log.e(TAG, "stories data failed to load");
            }
        };
    }
}
