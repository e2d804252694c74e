package com.bradeza.android.activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import androidx.core.app.ActivityCompat;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fennelin.bradeza.R;
import com.bradeza.android.dto.LiveEventsContainer;
import com.bradeza.android.dto.ProgramContainer;
import com.bradeza.android.dto.ProgramTeaser;
import com.bradeza.android.dto.RadioProgramsContainer;
import com.bradeza.android.dto.Section;
import com.bradeza.android.dto.SectionsContainer;
import com.bradeza.android.dto.StoryContainer;
import com.bradeza.android.dto.menu.MenuItem;
import com.bradeza.android.dto.v2.AudioClip;
import com.bradeza.android.dto.v2.Component;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.dto.v2.Episode;
import com.bradeza.android.dto.v2.MostPopularContainer;
import com.bradeza.android.dto.v2.Settings.SettingsDataManager;
import com.bradeza.android.fragment.SearchResultsPageFragment;
import com.bradeza.android.manager.AudioClipDataManager;
import com.bradeza.android.manager.DataManager;
import com.bradeza.android.manager.EpisodeDataManager;
import com.bradeza.android.manager.LiveEventsDataManager;
import com.bradeza.android.manager.ProgramHomeDataManager;
import com.bradeza.android.manager.RadioProgramsDataManager;
import com.bradeza.android.manager.SectionStoriesDataManager;
import com.bradeza.android.manager.SectionsDataManager;
import com.bradeza.android.service.AudioFocusable;
import com.bradeza.android.service.RadioStreamingService;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ArticleUtils;
import com.bradeza.android.util.UrlUtil;

import java.util.ArrayList;
import java.util.Observer;

import org.apache.commons.collections.CollectionUtils;

/**
 * Main activity. Incoming deep links are routed from here to the matching page or fragment.
 */
public class HomePageActivity extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback,
        BaseImageActivity, BaseStoryListActivity, BaseYoutubeVideoActivity, Observer, AudioFocusable {

  // Receives the page type resolved for a deep link together with its parameters.
  private interface PageTypeRequestListener {
    <T> void resolve(String screenType, T... t);

  }


  /**
   * Routes a link along two independent paths. The asynchronous requestPageType callback opens a
   * page by screen type. The path checks below run straight away and can open a page of their own.
   * Does nothing when the intent has no data URI.
   */
  private void handleDeepLinks(Intent intent) {
    intent.getAction();
    Uri appLinkData = intent.getData();
    if (appLinkData != null && appLinkData != null) {
      String url = appLinkData.getPath();
      if (url != null) {
        // String.trim only strips characters up to U+0020, so non-breaking spaces (U+00A0) inside
        // the path have to be removed separately.
        url = url.trim().replaceAll("\u00A0", "");
      }
      MenuItem menuItem = new MenuItem();
      menuItem.setUrl(url);
      Log.e("deeplinkUrl", "url " + url + " appLinkData.getQuery() " + appLinkData.getQuery());
      // Anonymous classes can only capture effectively final locals, and url is reassigned above,
      // so a final copy is taken.
      String finalUrl = url;
      requestPageType(appLinkData, new PageTypeRequestListener() {
        @Override
        public <T> void resolve(String screenType, T... t) {
          MenuItem menuItem = new MenuItem();
          menuItem.setUrl(finalUrl);

          // Lower-cased, so screen types match regardless of case. Any type not listed here opens
          // nothing from this callback.
          switch (screenType.toLowerCase()) {
            case "home":
              showHomePage();
              break;
            case "videos-list":
              MenuItem menuItem1 = null;
              if (getBottomMenuContainer() != null) {
                menuItem1 = getBottomMenuContainer().getMenuItemByType(AppConstants.MenuItemType
                        .LISTING_PAGE, AppConstants.MenuItemContentType.VIDEO);
              }
              // The tab's display name from the bottom menu is preferred. The string resource is
              // used when the menu or the item is absent.
              String title = "";
              if (menuItem1 != null) {
                title = menuItem1.getDisplayName();
              } else {
                title = getString(R.string.menu_video);
              }
              showVideoPagerHome(title, false);
              break;
            case "image-gallery-list":
              MenuItem menuItem12 = null;
              if (getBottomMenuContainer() != null) {
                menuItem12 = getBottomMenuContainer().getMenuItemByType(AppConstants
                                .MenuItemType.LISTING_PAGE,
                        AppConstants.MenuItemContentType.IMAGE_GALLERY);
              }
              String titleImageList = "";
              if (menuItem12 != null) {
                titleImageList = menuItem12.getDisplayName();
              } else {
                titleImageList = getString(R.string.menu_image_gallery);
              }
              showImageGalleryHome(titleImageList, false);
              break;
            case "blogs-list":
              MenuItem menuItem13 = null;
              if (getBottomMenuContainer() != null) {
                menuItem13 = getBottomMenuContainer().getMenuItemByType(AppConstants.MenuItemType
                                .LISTING_PAGE,
                        AppConstants.MenuItemContentType.BLOG);
              }
              String blogTitle = "";
              if (menuItem13 != null) {
                blogTitle = menuItem13.getDisplayName();
              } else {
                blogTitle = getString(R.string.blog_list_page_label);
              }
              // The menu item may exist with a null or empty display name, so the resource label
              // is applied again in that case.
              if (blogTitle == null || blogTitle.equalsIgnoreCase("")) {
                blogTitle = getString(R.string.blog_list_page_label);
              }
              showBlog(blogTitle, false);
              break;
            case "topic":
            case "topics-list":
              if (screenType.equalsIgnoreCase("topic")) {
                showTopicPage(finalUrl);
              } else {
                showTopicListPage(false);
              }
              break;
            case "programs-list":
              MenuItem menuItem11 = null;
              if (getBottomMenuContainer() != null) {
                menuItem11 = getBottomMenuContainer().getMenuItemByType(AppConstants.MenuItemType
                        .PROGRAMS);
              }
              if (menuItem11 == null) {
                menuItem11 = new MenuItem();
                menuItem11.setDisplayName(getString(R.string.program_home_label));
              }
              showProgramListPage(menuItem11, false);
              break;
            case "tag":
              String tags = "";
              if (appLinkData != null) {
                tags = appLinkData.getQueryParameter("s");
              }
              // Without a non-empty "s" query parameter, the callback ends here and no page is
              // opened.
              if (tags == null || tags.isEmpty()) return;
              showTagsPage(tags);
              break;
            case "program-episode":
              // t[0] carries the episode identifier used to build the episode URL.
              Log.e("programepisode", UrlUtil.getEpisodeUrl((String) t[0]));
              EpisodeDataManager.getInstance().getData(new DataManager.Listener<Episode>() {
                @Override
                public void onResponse(Episode episode, boolean isDataFromCache) {
                  if (episode != null && episode.getProgramUrl() != null) {
                    Log.e("programepisode", UrlUtil.getEpisodeUrl((String) t[0]));
                    // Removes every slash from the program URL, e.g. "/show/" becomes "show".
                    String programUrl = episode.getProgramUrl().replace("/", "");
                    // Requests the first page of episodes: 10 items from offset 0.
                    String episodesUrl = UrlUtil.getProgramEpisodesUrlV2(programUrl, 10, 0, true);
                    ContentFullTeaser clipItem = new ContentFullTeaser(episode);
                    ArrayList<ContentFullTeaser> clipList = new ArrayList<>();
                    clipList.add(clipItem);
                    // The player starts on a one-item list holding only the linked episode, at
                    // index 0.
                    showProgramEpisodesPlayerPage(episodesUrl, clipList, 0, 0);
                  } else showExternalPageFragment(appLinkData.toString());
                }
              }, UrlUtil.getEpisodeUrl((String) t[0]), 0l, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                  showExternalPageFragment(appLinkData.toString());
                }
              });


              break;
            case "program":
              Log.e("programepisode", "program name " + (String) t[0]);
              String nameId = (String) t[0];
              ProgramHomeDataManager.getInstance().getData(UrlUtil.getProgramListUrl(), new DataManager
                      .Listener<ProgramContainer>() {
                @Override
                public void onResponse(ProgramContainer data, boolean isDataFromCache) {
                  hideLoadingProgress();
                  Log.e("programepisode", "success");
                  if (data != null && CollectionUtils.isNotEmpty(data.getPrograms())) {
                    ProgramTeaser programTeaser = null;
                    for (ProgramTeaser item : data.getPrograms()) {
                      Log.e("programepisode", "name id " + item.getName());
                      // Exact, case-sensitive comparison on the program name. If nothing matches,
                      // only the progress indicator is hidden.
                      if (item.getName().equals(nameId)) {
                        programTeaser = item;
                        break;
                      }
                    }
                    if (programTeaser != null) {
                      showEpisodePagerHome(programTeaser.getDisplayName(), false, new MostPopularContainer(), programTeaser);
                    }

                  }

                }
              }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                  hideLoadingProgress();
                  Log.e("programepisode", String.valueOf(error.getMessage()));

                }
              }, false);


              break;
            case "podcast-program":
              showRadioProgram((String) t[0], null, "PODCAST_SHOWS", false);
              break;
            case "radio-program":
              showRadioProgram((String) t[0], null, "RADIO_PROGRAMS", false);
              break;
            case "radio":
            case "podcast":
              clearBackStack(getSupportFragmentManager());
              showRadioProgramsPage();
              break;
            case "podcast-episode":
            case "radio-episode":
              showLoadingProgress();
              // Opens the program page without the player. t[0] is the program, and t[1] is the
              // audio clip id fetched below.
              showRadioProgram((String) t[0], null, "PODCAST_SHOWS", false);

              AudioClipDataManager.getInstance().getData(new DataManager.Listener<AudioClip>() {
                @Override
                public void onResponse(AudioClip data, boolean isDataFromCache) {
                  hideLoadingProgress();
                  try {
                    // An error code of 0 marks a usable clip. Any exception thrown while
                    // converting or loading it is swallowed, leaving the program page as it is.
                    if (data != null && data.getError_code() == 0) {
                      clearAllVideoPlayingFragments();
                      loadAudioClipAndShowRadioProgramPage(data.convertToTeaser());

                    }
                  } catch (Exception ex) {

                  }

                }
              }, UrlUtil.getAudioClipUrl((String) t[1]), 0l, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                  Log.e("notification_msg", "api error");
                  hideLoadingProgress();
                }
              });

              break;
            case "search":
              SearchResultsPageFragment searchResultsPageFragment = new SearchResultsPageFragment();
              searchResultsPageFragment.setFromArticle(true);
              searchResultsPageFragment.setHeaderTitle("search");
              searchResultsPageFragment.setSearchQuery((String) t[0]);
              showFragment(searchResultsPageFragment, R.id.body_fragment_container,
                      "search", "searchResultsFragment", R.anim.fade_in, R.anim
                              .fade_out, 0,
                      R.anim.fade_out, true, getSupportFragmentManager());
              break;
            case "live-story":
              showLiveStoryPage("", (String) t[0], (String) t[1]);
              break;
            case "section":
              MenuItem menuItem2 = new MenuItem();
              menuItem2.setNameId((String) t[0]);
              menuItem2.setUrl("/" + (String) t[0]);
              // The display name is taken from the explorer group only when that group has
              // children.
              if (getBottomMenuContainer().getMenuItemByGroupType(AppConstants
                      .MenuItemGroupType.EXPLORER).getChildren() != null) {
                menuItem2.setDisplayName(getBottomMenuContainer().getMenuItemByGroupType(AppConstants
                        .MenuItemGroupType.EXPLORER).getMenuItemByType(menuItem2.getNameId()));
              }
              showSectionPage(menuItem2);
              break;
            case "most-popular":
              selectHomeBottomMenu();
              showMostPopularPage();
              break;
            case "notifications-archive":
              selectHomeBottomMenu();
              showArchivePage(null);
              break;
            case "recommended":
              showRecommendedPage();
              break;
            case "external-page":
              showExternalPageFragment((String) t[0]);
              break;
            case "reset-password":
              showResetPassword((String) t[0]);
              break;
            case "infographics-list":
              showInfographicPage(null);
              break;
          }
        }
      });


      // Only the first matching predicate in this chain is handled, so reordering the branches
      // changes which page a path opens.
      if (ArticleUtils.isSectionTypeForExternalLink(url) &&
              !ArticleUtils.isSubSectionType(url)) {
        Log.e("articleUtils", "showStoryPage called");
        showStoryPage(url);

      } else if (ArticleUtils.isMyNews(url)) {

        selectMyNewsFromBottomMenu();
        String myNewsMenuDisplayName = getBottomMenuContainer().getMenuItemByType(AppConstants.MenuItemType
                .MY_NEWS).getDisplayName();
        showMyNewsPage(myNewsMenuDisplayName, true);

      } else if (ArticleUtils.isSettingsPage(url)) {
        String settingsPageTitle = getString(R.string.settings_page_title);
        showSettingsPage(settingsPageTitle);
      } else if (ArticleUtils.isAboutUsPage(url)) {
        SettingsDataManager settingsDataManager = new SettingsDataManager();
        // The title and URL lists share indices: 0 about us, 1 terms, 2 follow-us frequencies, 3
        // privacy.
        String title = settingsDataManager.getTitleAbout().get(0);
        String aboutUrl = settingsDataManager.getAboutUrl().get(0);
        showExternalBrowserFragment(aboutUrl, title);
      } else if (ArticleUtils.isFollowUsFrequencies(url)) {
        SettingsDataManager settingsDataManager = new SettingsDataManager();
        String title = settingsDataManager.getTitleAbout().get(2);
        String aboutUrl = settingsDataManager.getAboutUrl().get(2);
        showExternalBrowserFragment(aboutUrl, title);
      } else if (ArticleUtils.isTerms(url)) {
        SettingsDataManager settingsDataManager = new SettingsDataManager();
        String title = settingsDataManager.getTitleAbout().get(1);
        String aboutUrl = settingsDataManager.getAboutUrl().get(1);
        showExternalBrowserFragment(aboutUrl, title);
      } else if (ArticleUtils.isPrivacy(url)) {
        SettingsDataManager settingsDataManager = new SettingsDataManager();
        String title = settingsDataManager.getTitleAbout().get(3);
        String aboutUrl = settingsDataManager.getAboutUrl().get(3);
        showExternalBrowserFragment(aboutUrl, title);
      } else if (ArticleUtils.isLiveEvents(url)) {
        Log.e("liveEvents", " " + url);
        String splitArr[];
        if (!url.equalsIgnoreCase("")) {
          // For "/livestream/123-name", this split gives ["/", "123-name"]. The later split on "-"
          // then yields the id "123".
          splitArr = url.split("livestream/");
          if (splitArr.length > 1) {
            showHomePage();
            clearBottomMenuSelection();
            final String[] finalSplitArr = splitArr;
            // Posted with a delay so the home page and the menu reset are handled before the live
            // events page is shown on top.
            new Handler().postDelayed(new Runnable() {
              @Override
              public void run() {
                MenuItem menuItem = getBottomMenuContainer().getMenuItemByType(
                        AppConstants.MenuItemType.LIVE_STREAM);
                String title = "";
                if (menuItem != null) {
                  title = menuItem.getDisplayName();
                }
                String splitFinal[] = finalSplitArr[1].split("-");
                if (!TextUtils.isEmpty(splitFinal[0])) {
                  showLiveEventsPage(title, true, splitFinal[0]);
                }
              }
            }, 100);

          }
        }

      } else if (ArticleUtils.isLiveStream(url)) {
        if (!url.equalsIgnoreCase("")) {
          LiveEventsDataManager liveEventsDataManager = LiveEventsDataManager.getInstance(getSnaApplication()
                  .getDaoSession());
          liveEventsDataManager.getData(UrlUtil.getLiveEventsURL(), new DataManager.Listener<LiveEventsContainer>() {
            @Override
            public void onResponse(LiveEventsContainer data, boolean isDataFromCache) {

              if (data != null) {
                if (data.getContentItems() != null) {
                  // The live stream entry is filtered out against the rest info first. Remaining
                  // items show the events list, unless that fragment is already current. No
                  // remaining items play the live stream instead.
                  LiveEventsContainer resuestInfoData = AppUtils.checkAndRemoveLiveStream(data, getRestInfo());
                  if (resuestInfoData.getContentItems() != null && resuestInfoData.getContentItems().size() > 0) {
                    if (!checkCurrentFragmentByTag("liveEventsFragment")) {
                      showHomePage();
                      clearBottomMenuSelection();
                      MenuItem menuItem = getBottomMenuContainer().getMenuItemByType(
                              AppConstants.MenuItemType.LIVE_STREAM);
                      String title = "";
                      if (menuItem != null) {
                        title = menuItem.getDisplayName();
                      }
                      showLiveEventsPage(title, false, null);
                    }
                  } else {
                    new Handler().postDelayed(new Runnable() {
                      @Override
                      public void run() {
                        // The live URL is set from the rest info before playback starts.
                        setLiveURL(getRestInfoLiveURL(getRestInfo()));
                        showLiveStream();
                      }
                    }, 250);
                  }
                } else {
                  new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                      setLiveURL(getRestInfoLiveURL(getRestInfo()));
                      showLiveStream();
                    }
                  }, 250);

                }
              }

            }
          }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
              // On error, the stream starts without setting a new live URL, so it uses whatever
              // URL was set before.
              new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                  showLiveStream();
                }
              }, 250);
            }
          }, true);
        }

      } else if (ArticleUtils.isNotificationPreferences(url)) {
        SettingsDataManager settingsDataManager = new SettingsDataManager();
        showBreakingNewsSectionsSettings(settingsDataManager.getTitleBreakNews().get(0));
      } else {
        // Any path not matched above is handed to the share flow after a 500 ms delay.
        new Handler().postDelayed(new Runnable() {
          @Override
          public void run() {

            AppUtils.shareOnOtherSocialMedia(HomePageActivity.this, getPackageName(),
                    finalUrl);

          }
        }, 500);

      }

    }

  }

  /**
   * Finds the program whose URL, with slashes removed, equals programUrl within the component of
   * the given type. A running radio service is stopped before the details page opens. Request
   * errors are ignored.
   */
  private void showRadioProgram(final String programUrl, final String audioClipId, final String type, final boolean showPlayer) {
    RadioProgramsDataManager.getInstance(getSnaApplication().getDaoSession()).getDataWithoutInProgressCheck(UrlUtil.getRadioProgramsURL(),
            new DataManager.Listener<RadioProgramsContainer>() {
              @Override
              public void onResponse(RadioProgramsContainer data, boolean isDataFromCache) {
                if (data != null && data.getSectionComponents() != null) {

                  Component component = null;
                  for (int i = 0; i < data.getSectionComponents().size(); i++) {
                    component = data.getSectionComponents().get(i);
                    // The type comparison ignores case, e.g. "podcast_shows" matches
                    // "PODCAST_SHOWS".
                    if (component.getComponentType() != null && component.getComponentType().
                            equalsIgnoreCase(type)) {
                      break;
                    }
                  }
                  if (component != null && component.getSectionContents() != null) {
                    for (int i = 0; i < component.getSectionContents().size(); i++) {
                      String temp = component.getSectionContents().get(i).getUrl().replace("/", "");
                      if (programUrl.equalsIgnoreCase(temp)) {
                        if (RadioStreamingService.instance != null) {
                          AppUtils.stopRadioServiceForcefully(getApplicationContext());
                          hideRadioButton();
                        }
                        showRadioProgramDetailsPage(component.getSectionContents().get(i), showPlayer, audioClipId);
                      }
                    }
                  }
                }
              }
            }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError error) {

      }
    }, true);
  }


  // Opens a top-level section from a link path; returns false when the path is not a single section name.
  private boolean showSectionPage(Uri applinkData) {

    // Accepted example: "/web/sport/" loses its trailing slash and then its "/web/" prefix,
    // leaving "sport". A path like "/sport" keeps its leading slash and is rejected by the check
    // that follows.
    String urlPath = applinkData.getPath();
    if (!ArticleUtils.isSubSectionType(urlPath)) {
      String nameId = urlPath.trim();
      if (nameId.endsWith("/")) {
        nameId = nameId.substring(0, nameId.length() - 1);
      }

      // Only the first occurrence of "/web/" is removed.
      nameId = nameId.replaceFirst("/web/", "");

      // Anything still containing a slash is a nested path and is not treated as a section.
      if (nameId.indexOf("/") > -1) {
        return false;
      }
      if (TextUtils.isEmpty(nameId)) {
        return false;
      }
      if (nameId.equalsIgnoreCase("home")) {
        showHomePage();
        return true;
      }

      // Views stay disabled until checkSectionPage re-enables them, which happens on both its
      // success and error paths.
      showLoadingProgress();
      disableViews();
      final String sectionNameId = nameId;
      SectionsDataManager.getInstance().getData(UrlUtil.getSectionsUrl(), new DataManager
              .Listener<SectionsContainer>() {
        @Override
        public void onResponse(SectionsContainer data, boolean isDataFromCache) {
          MenuItem menuItem = new MenuItem();

          // The display name stays unset when no section name matches, ignoring case, or when the
          // sections request fails. The page is still attempted.
          if (data != null && CollectionUtils.isNotEmpty(data.getSections())) {
            for (Section item : data.getSections()) {
              if (item.getName().equalsIgnoreCase(sectionNameId)) {
                menuItem.setDisplayName(item.getDisplayName());
                break;
              }
            }

          }
          menuItem.setNameId(sectionNameId);
          menuItem.setType("section");
          checkSectionPage(sectionNameId, menuItem, applinkData.toString());
        }
      }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
          MenuItem menuItem = new MenuItem();
          menuItem.setNameId(sectionNameId);
          menuItem.setType("section");
          checkSectionPage(sectionNameId, menuItem, applinkData.toString());
        }
      }, true);
      // Returns true as soon as the lookup starts. The value does not show whether the section
      // actually exists.
      return true;
    }
    return false;
  }

  // Shows the section when it has stories, otherwise falls back to the external page.
  private void checkSectionPage(final String nameId, final MenuItem menuItem, final String url) {
    SectionStoriesDataManager.getInstance().getData(new DataManager.Listener<StoryContainer>() {
      @Override
      public void onResponse(StoryContainer data, boolean isDataFromCache) {

        // A section with no stories is handled the same way as an unknown one: the link opens as
        // an external page.
        if (data != null && CollectionUtils.isNotEmpty(data.getStories())) {
          showSectionPage(menuItem);
        } else {
          showExternalPageFragment(url);
        }
        hideLoadingProgress();
        enableViews();
      }
    }, UrlUtil.getSectionStoriesAllContentUrl(nameId, 1), new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError error) {
        showExternalPageFragment(url);
        hideLoadingProgress();
        enableViews();
      }
    }, true, false);
  }

}
