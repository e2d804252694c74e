/*
 * Holds one content teaser, filled either by Jackson from JSON or by constructors that copy fields
 * from saved items, body elements, content teasers, program episodes, image gallery teasers and
 * episodes. The ContentTeaser constructor maps the incoming type onto one lowercase set. It
 * settles the media asset, run time, video URLs and dates through a fixed order of overwrites.
 * convertToContentTeaser maps the types back and builds a self link. Several values live in two
 * fields under different JSON names, and getters such as getCanonicalURL, getShareUrl, getVideoUrl
 * and getAudioClipMediaAsset return the first one that is set. The static convertLiveStory and
 * convertLiveStoryPost helpers build or complete a teaser from live story data.
 */
package com.bradeza.android.dto.v2;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.bradeza.android.dto.BodyElement;
import com.bradeza.android.dto.ContentTeaser;
import com.bradeza.android.dto.ImageGallery;
import com.bradeza.android.dto.ImageGalleryTeaser;
import com.bradeza.android.dto.LiveStory;
import com.bradeza.android.dto.LiveStoryPost;
import com.bradeza.android.dto.MediaAsset;
import com.bradeza.android.dto.ProgramTeaser;
import com.bradeza.android.dto.Video;
import com.bradeza.android.dto.VideoUrl;
import com.bradeza.android.dto.YoutubeItem;
import com.bradeza.android.dto.firebase.SavedItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

/**
 * JSON properties with no matching member are skipped during deserialization instead of raising an
 * error, so payloads with extra keys still map.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ContentFullTeaser extends ContentItem implements Serializable {

    private String title;
    private String contentId;
    private String description;
    private String imageUrl;
    private String url;
    private String videoPlayUrl;
    private String webUrl;
    private String author;
    private String runTime;
    private String spotifyPodcastLink;
    private String stitcherPodcastLink;
    private String tuneInPodcastLink;
    private String soundCloudPodcastLink;
    private String applePodcastLink;
    private String googlePodcastLink;
    private String shareUrl;
    private String spectrumUrl;
    private String videoId;
    /**
     * Starts at 0 rather than null, so a teaser whose JSON carries no view count reports zero.
     */
    private Integer viewCount = 0;
    private String freeText;
    private String storyHighlights;
    private String thumbnailUrl;
    private String jwPlayerMediaId;
    private Boolean cartoon;
    private String byline;
    /**
     * Paired with canonicalUrl below. getCanonicalURL reads this one first and falls back to the
     * other, so either spelling ends up usable.
     */
    private String canonicalURL;
    private Integer totalPosts;
    private Photo defaultMediaAsset;
    private Blogger blogger;
    private boolean allowVideoPreview = false;
    private Boolean isWatched;
    /**
     * Filled through the "video-url" JSON property and returned by getVideoUrl only when videoUrl
     * is null.
     */
    private VideoUrl[] videoUrls;
    private int height;
    private int width;
    private ArrayList<MediaAsset> mediaAssets;
    /**
     * Lower-case spelling of the canonical link, used by getCanonicalURL only when canonicalURL is
     * empty.
     */
    private String canonicalUrl;
    private String sectionType;
    /**
     * Primary media asset. getAudioClipMediaAsset falls back to defaultMediaAsset only when this
     * is null.
     */
    private Photo mediaAsset;
    private Integer imageCount;
    private Date readyDate;

    private Integer programId;
    private int episodeCount;
    private String hostName;

    /**
     * Holds the JSON "share_url" value. getShareUrl returns it only when shareUrl is null.
     */
    private String otherShareUrl;
    private String sectionUrl;
    private String source;
    private boolean isLive;
    private String timeZone1;
    private String timeZone2;
    private String timeZone1Time;
    private String timeZone2Time;
    private String processedFileName;
    private String youtubePlaylistId;
    private MediaAsset listing_image;
    private String programDisplayName;
    private String programUrl;
    private boolean exclusive;
    private String savedItemStr;
    private com.bradeza.android.dto.Photo photo;
    private YoutubeItem youtubeDetails;
    /**
     * Takes precedence over videoUrls in getVideoUrl. The ContentTeaser constructor may assign it
     * up to four times, and the last assignment wins.
     */
    private VideoUrl[] videoUrl;
    private Boolean videoBulletin;
    private boolean isInfographicContent;
    private Photo[] images;
    /**
     * The ContentTeaser constructor sets this to true when either the source's isInfographic flag
     * or its infographic-content flag is true.
     */
    private boolean isInfographic;
    private boolean is360Video;
    private boolean allowComments;
    private boolean allowSharing;
    private String exclusiveText;
    private String teaserUrl;
    private String programName;
    private String mimeType;
    private ProgramTeaser programTeaser;
    private Date onAirDate;
    private String day;
    private MediaAsset radioProgramMediaAsset;
    private String programWebImageUrl;

    /**
     * Jackson creates instances through this no-argument constructor and then fills the properties
     * through the setters.
     */
    public ContentFullTeaser() {
    }

    /**
     * Restores only id, type and headline from a saved item and leaves every other field at its
     * default. The type is copied as stored, without the mapping the ContentTeaser constructor
     * applies.
     */
    public ContentFullTeaser(SavedItem savedItem) {
        setId(savedItem.getEntityId());
        setType(savedItem.getEntityType());
        setHeadline(savedItem.getLabel());
    }

    /**
     * Copies a fixed subset of a body element's fields. Unlike the ContentTeaser constructor, it
     * takes the type as is and applies no media or video URL fallbacks.
     */
    public ContentFullTeaser(BodyElement bodyElement) {
        setId(bodyElement.getId());
        setHeadline(bodyElement.getHeadline());
        setSummary(bodyElement.getSummary());
        setUrl(bodyElement.getUrl());
        setRunTime(bodyElement.getRunTime());
        setCanonicalURL(bodyElement.getCanonicalURL());
        setShareUrl(bodyElement.getShareUrl());
        setMediaAsset(bodyElement.getMediaAsset());
        setDefaultMediaAsset(bodyElement.getDefaultMediaAsset());
        setProgramUrl(bodyElement.getProgramUrl());
        setType(bodyElement.getType());
        setCategory(bodyElement.getCategory());
        setIsBreaking(bodyElement.isBreaking());

    }

    /**
     * Later steps here overwrite earlier ones. The order of the blocks below therefore decides
     * which source wins for media asset, run time and video URLs, and reordering them changes the
     * result.
     */
    public ContentFullTeaser(ContentTeaser bodyElement) {
        setId(bodyElement.getContentId());
        setHeadline(bodyElement.getHeadline());
        setSummary(bodyElement.getSummary());
        setUrlFriendlySuffix(bodyElement.getUrlFriendlySuffix());
        setMediaAsset(bodyElement.getMediaAsset());
        setMediaAssets(bodyElement.getMediaAssets());
        setSection(bodyElement.getSection());
        setSelf(bodyElement.getSelf());
        // The teaser's V2 share link goes to shareUrl and its other link to otherShareUrl, so
        // getShareUrl prefers the V2 link and falls back to the other one when the V2 link is
        // null.
        setShareUrl(bodyElement.getShareUrlV2());
        setOtherShareUrl(bodyElement.getShareUrl());
        setTopicTitle(bodyElement.getTopicTitle());
        setBlogger(bodyElement.getBlogger());
        setWidth(bodyElement.getWidth());
        setHeight(bodyElement.getHeight());
        setImageCount(bodyElement.getImageCount());
        setInfographicContent(bodyElement.isInfographicContent());
        setSocialHeadline(bodyElement.getSocialHeadline());

        // The date prefers the revision timestamp, and the source date is also kept as the last
        // edit date. Example: with a revision set, date equals the revision and lastEditDate
        // equals the source date.
        if (bodyElement.getRevision() != null) {
            setDate(bodyElement.getRevision());
        } else
            setDate(bodyElement.getDate());
        setRevision(bodyElement.getRevision());
        setLastEditDate(bodyElement.getDate());
        // If either breaking flag on the source is true, both breaking fields are set true here;
        // otherwise both are set false. Readers can then check either field.
        if (bodyElement.getIsBreaking() || bodyElement.getBreaking()) {
            setBreaking(true);
            setIsBreaking(true);
        } else {
            setBreaking(false);
            setIsBreaking(false);
        }

        setRunTime(bodyElement.getRunTime());
        setJwPlayerMediaId(bodyElement.getJwPlayerMediaId());
        setVideoPlayUrl(bodyElement.getVideoPlayUrl());
        // A single play URL is wrapped in a one-element array as the first choice. A non-null
        // video URL array on the source then replaces it, even when that array is empty.
        if (bodyElement.getVideoPlayUrl() != null) {
            VideoUrl[] urls = new VideoUrl[1];
            urls[0] = new VideoUrl(bodyElement.getVideoPlayUrl());
            this.setVideoUrl(urls);
        }
        if (bodyElement.getVideoUrl() != null) {
            this.setVideoUrl(bodyElement.getVideoUrl());
        }
        setYoutubeDetails(bodyElement.getYoutubeItem());
        setCategory(bodyElement.getCategory());


        setReadyDate(bodyElement.getReadyDate());
        setExclusive(bodyElement.isExclusive());
        setExclusiveText(bodyElement.getExclusiveText());
        setCanonicalURL(bodyElement.getCanonicalURL());
        setByline(bodyElement.getByline());
        setTitle(bodyElement.getTitle());

        //use the first media asset when no media asset is set
        if (bodyElement.getMediaAsset() == null && bodyElement.getMediaAssets() != null
                && !bodyElement.getMediaAssets().isEmpty() && bodyElement.getMediaAssets().get(0) != null) {

            // Only the first entry is used. Its run time is written through this.mediaAsset, which
            // setMediaAsset has just assigned. For Video sources this asset is replaced again
            // further down.
            setMediaAsset(new Photo(bodyElement.getMediaAssets().get(0).getPhoto()));
            this.mediaAsset.setRunTime(bodyElement.getMediaAssets().get(0).getRunTime());
        }

// type setting
        if (bodyElement.getType() != null && bodyElement.getType().equalsIgnoreCase("story")) {
            setType("article");
        } else if (bodyElement.getType() != null && (bodyElement.getType().equalsIgnoreCase("video") ||
                bodyElement.getType().equalsIgnoreCase("vod"))) {
            setType("video");
            // The 360 flag is copied only for video types, so every other type keeps false.
            setIs360Video(bodyElement.is360Video());
        } else if (bodyElement.getType() != null && (bodyElement.getType().equalsIgnoreCase("image_gallery") ||
                bodyElement.getType().equalsIgnoreCase("photogallery"))) {
            setType("image_gallery");
        } else if (bodyElement.getType() != null && bodyElement.getType().equalsIgnoreCase("blog")) {
            setType("blog");
            setBlogger(bodyElement.getBlogger());
        } else if (bodyElement.getType() != null && bodyElement.getType().equalsIgnoreCase("program")) {
            setType("program");
        } else if (bodyElement.getType() != null && bodyElement.getType().equalsIgnoreCase("programEpisode")) {
            setType("programEpisode");
        } else if (bodyElement.getType() != null && (bodyElement.getType().equalsIgnoreCase("live-story") ||
                bodyElement.getType().equalsIgnoreCase("live_story"))) {
            setType("live_story");
        } else {
            setType("live_feed");
        }

        // A program teaser is also kept as a whole object, so its program-specific data stays
        // reachable through getProgramTeaser.
        if (bodyElement instanceof ProgramTeaser) {
            ProgramTeaser programTeaser1 = (ProgramTeaser) bodyElement;
            if (programTeaser1 != null) {
                setProgramTeaser(programTeaser1);
            }
        }

        // Copies the gallery images into a new array of the same size. images stays null when the
        // gallery has no image list.
        if (bodyElement instanceof ImageGallery) {
            ImageGallery imageGallery = (ImageGallery) bodyElement;
            if (imageGallery.getGalleryImages() != null) {
                images = new Photo[imageGallery.getGalleryImages().size()];
                for (int i = 0; i < images.length; i++) {
                    images[i] = imageGallery.getGalleryImages().get(i);
                }
            }

        }

        // For video teasers, the video's own photo and runtime overwrite the media asset and run
        // time chosen above. A non-null video URL list also replaces any URLs chosen so far.
        if (bodyElement instanceof Video) {
            Video video = (Video) bodyElement;
            setMediaAsset(new Photo(video.getPhoto()));
            setRunTime(video.getRuntime());
            if (video.getVideoUrls() != null) {
                this.videoUrl = new VideoUrl[video.getVideoUrls().size()];
                for (int i = 0; i < videoUrl.length; i++) {
                    videoUrl[i] = video.getVideoUrls().get(i);
                }
            }
        }

        // This runs last, so a non-empty URL array on the source beats the video's list, while an
        // empty array leaves the earlier choice in place. Example: a source array of 2 and a video
        // list of 3 leave videoUrl holding the 2 source entries.
        if (bodyElement.getVideoUrl() != null && bodyElement.getVideoUrl().length > 0) {
            this.videoUrl = new VideoUrl[bodyElement.getVideoUrl().length];
            for (int i = 0; i < videoUrl.length; i++) {
                videoUrl[i] = bodyElement.getVideoUrl()[i];
            }
        }

        // Reads the type after mapping, so this applies only to programEpisode sources, whose name
        // id is stored as the section URL.
        if (getType() != null && getType().equalsIgnoreCase("programEpisode")) {
            setSectionUrl(bodyElement.getNameId());
        }
        setInfographic(bodyElement.getisInfographic() || bodyElement.isInfographicContent());
    }

    /**
     * getId() must be non-null because toString is called on it. The image URL fills both
     * thumbnailUrl and imageUrl, the type is always "episode", and a new Photo whose type is set
     * to VIDEO becomes the media asset.
     */
    public ContentFullTeaser(ProgramEpisode programEpisode) {
        setId(programEpisode.getId().toString());
        setYoutubePlaylistId(programEpisode.getYoutubePlaylistId());
        setHeadline(programEpisode.getHeadline());
        setDate(programEpisode.getPublishedDate());
        setSummary(programEpisode.getSummary());
        setThumbnailUrl(programEpisode.getImgUrl());
        setVideoId(programEpisode.getVideoId());
        setRunTime(programEpisode.getDuration());
        setType("episode");
        setVideoPlayUrl(programEpisode.getVideoUrl());
        setProgramId(programEpisode.getProgramId());
        setImageUrl(programEpisode.getImgUrl());
        setDate(programEpisode.getPublishedDate());
        Photo mediaAsset = new Photo();
        mediaAsset.setType("VIDEO");
        setMediaAsset(mediaAsset);
    }

    /**
     * Always typed image_gallery. Unlike the ContentTeaser path, the date prefers the source's own
     * date and falls back to the revision only when that date is null.
     */
    public ContentFullTeaser(ImageGalleryTeaser bodyElement) {
        setId(bodyElement.getContentId());
        setHeadline(bodyElement.getHeadline());
        setSummary(bodyElement.getSummary());
        setUrlFriendlySuffix(bodyElement.getUrlFriendlySuffix());
        setMediaAsset(bodyElement.getMediaAsset());
        setPhoto(bodyElement.getPhoto());
        // If the source has no media asset but has a photo, a Photo built from that photo becomes
        // the media asset.
        if (getMediaAsset() == null && bodyElement.getPhoto() != null) {
            this.mediaAsset = new Photo(bodyElement.getPhoto());
        }
        if (bodyElement.getDate() != null) {
            setDate(bodyElement.getDate());
        } else
            setDate(bodyElement.getRevision());

        setImageCount(bodyElement.getImageCount());

        setLastEditDate(bodyElement.getRevision());
        setYoutubeDetails(getYoutubeDetails());
        setType("image_gallery");
        setRevision(bodyElement.getRevision());
        setTopicTitle(bodyElement.getTopicTitle());
        setSection(bodyElement.getSection());
        setShareUrl(bodyElement.getShareUrl());
        setCanonicalURL(bodyElement.getCanonicalURL());
    }

    public String getSavedItemStr() {
        return savedItemStr;
    }

    public void setSavedItemStr(String savedItemStr) {
        this.savedItemStr = savedItemStr;
    }

    public boolean isAllowVideoPreview() {
        return allowVideoPreview;
    }

    public void setAllowVideoPreview(boolean allowVideoPreview) {
        this.allowVideoPreview = allowVideoPreview;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public String getByline() {
        return byline;
    }

    public void setByline(String byline) {
        this.byline = byline;
    }

    public Photo getDefaultMediaAsset() {
        return defaultMediaAsset;
    }

    public void setDefaultMediaAsset(Photo defaultMediaAsset) {
        this.defaultMediaAsset = defaultMediaAsset;
    }

    public ProgramTeaser getProgramTeaser() {
        return programTeaser;
    }

    public void setProgramTeaser(ProgramTeaser programTeaser) {
        this.programTeaser = programTeaser;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public String getContentID() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getExclusiveText() {
        return exclusiveText;
    }

    public void setExclusiveText(String exclusiveText) {
        this.exclusiveText = exclusiveText;
    }

    public String getSpotifyPodcastLink() {
        return spotifyPodcastLink;
    }

    public void setSpotifyPodcastLink(String spotifyPodcastLink) {
        this.spotifyPodcastLink = spotifyPodcastLink;
    }

    public String getStitcherPodcastLink() {
        return stitcherPodcastLink;
    }

    public void setStitcherPodcastLink(String stitcherPodcastLink) {
        this.stitcherPodcastLink = stitcherPodcastLink;
    }

    public int getEpisodeCount() {
        return episodeCount;
    }

    public void setEpisodeCount(int episodeCount) {
        this.episodeCount = episodeCount;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public String getFreeText() {
        return freeText;
    }

    public void setFreeText(String freeText) {
        this.freeText = freeText;
    }

    public String getCanonicalUrl() {
        return canonicalUrl;
    }

    public void setCanonicalUrl(String canonicalUrl) {
        this.canonicalUrl = canonicalUrl;
    }

    /**
     * Never returns null: a non-empty canonicalURL wins, then a non-empty canonicalUrl, and
     * otherwise the result is "". Example: canonicalURL "" and canonicalUrl "/a" give "/a".
     */
    public String getCanonicalURL() {
        if (!TextUtils.isEmpty(canonicalURL))
            return canonicalURL;
        else if (!TextUtils.isEmpty(canonicalUrl))
            return canonicalUrl;
        return "";
    }

    public void setCanonicalURL(String canonicalURL) {
        this.canonicalURL = canonicalURL;
    }

    public String getStoryHighlights() {
        return storyHighlights;
    }

    public void setStoryHighlights(String storyHighlights) {
        this.storyHighlights = storyHighlights;
    }

    public Integer getTotalPosts() {
        return totalPosts;
    }

    public void setTotalPosts(Integer totalPosts) {
        this.totalPosts = totalPosts;
    }

    public String getSectionType() {
        return sectionType;
    }

    public void setSectionType(String sectionType) {
        this.sectionType = sectionType;
    }

    public String getSpectrumUrl() {
        return spectrumUrl;
    }

    public void setSpectrumUrl(String spectrumUrl) {
        this.spectrumUrl = spectrumUrl;
    }

    public boolean isAllowComments() {
        return allowComments;
    }

    public void setAllowComments(boolean allowComments) {
        this.allowComments = allowComments;
    }

    public boolean isAllowSharing() {
        return allowSharing;
    }

    public void setAllowSharing(boolean allowSharing) {
        this.allowSharing = allowSharing;
    }

    public String getProgramUrl() {
        return programUrl;
    }

    public void setProgramUrl(String programUrl) {
        this.programUrl = programUrl;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public Date getOnAirDate() {
        return onAirDate;
    }

    public void setOnAirDate(Date onAirDate) {
        this.onAirDate = onAirDate;
    }

    /**
     * Copies an episode. Its category becomes the topic title, its duration becomes the run time,
     * and its type is taken without mapping.
     */
    public ContentFullTeaser(Episode episode) {
        setId(episode.getId());
        setMediaAsset(episode.getMediaAsset());
        setVideoUrl(episode.getVideoUrl());
        setSummary(episode.getSummary());
        setHeadline(episode.getHeadline());
        setRevision(episode.getRevision());
        setProgramName(episode.getProgramName());
        setShareUrl(episode.getShareUrl());
        setTopicTitle(episode.getCategory());
        setRunTime(episode.getDuration());
        setType(episode.getType());
    }

    /**
     * Fills gaps in an existing teaser from a live story and returns the same base instance. Each
     * field is copied only when base has it null or empty, except exclusive, which is always
     * overwritten. A null live story returns base unchanged, and base itself must be non-null.
     */
    public static ContentFullTeaser convertLiveStory(ContentFullTeaser base, LiveStory bodyElement) {

        if (bodyElement != null) {
            if (base.getId() == null || base.getId().isEmpty())
                base.setId(String.valueOf(bodyElement.getId()));
            if (base.getType() == null || base.getType().isEmpty())
                base.setType(bodyElement.getType());

            if (base.getMediaAsset() == null && bodyElement.getMediaAsset() != null)
                base.setMediaAsset(bodyElement.getMediaAsset());

            // Removes every slash from the section URL, so "/world/" becomes "world". The live
            // story's section URL must be non-null whenever this branch runs.
            if (base.getSection() == null || base.getSection().isEmpty())
                base.setSection(bodyElement.getSectionUrl().replace("/", ""));

            if (base.getAuthor() == null || base.getAuthor().isEmpty())
                base.setAuthor(bodyElement.getAuthor());

            if (base.getRevision() == null)
                base.setRevision(bodyElement.getRevision());

            // getCanonicalURL falls back to canonicalUrl. Once this branch sets canonicalUrl, the
            // check below therefore sees a non-empty value and leaves canonicalURL unset.
            if (base.getCanonicalUrl() == null || base.getCanonicalUrl().isEmpty())
                base.setCanonicalUrl(bodyElement.getCanonicalURL());

            if (base.getCanonicalURL() == null || base.getCanonicalURL().isEmpty())
                base.setCanonicalURL(bodyElement.getCanonicalURL());

            if (base.getUrlFriendlySuffix() == null || base.getUrlFriendlySuffix().isEmpty())
                base.setUrlFriendlySuffix(bodyElement.getUrlFriendlySuffix());

            base.setExclusive(bodyElement.isExclusive());

            if (base.getHeadline() == null || base.getHeadline().isEmpty())
                base.setHeadline(bodyElement.getHeadline());

            if (base.getShareUrl() == null || base.getShareUrl().isEmpty())
                base.setShareUrl(bodyElement.getShareUrl());

            if (base.getCategory() == null || base.getCategory().isEmpty()) {
                base.setCategory(bodyElement.getCategory());
            }
        }
        return base;
    }

    /**
     * Builds a new teaser from a live story post, or returns null when the post is null. Fields
     * are copied without checks, and the post's assigning date serves as the revision.
     */
    public static ContentFullTeaser convertLiveStoryPost(LiveStoryPost bodyElement) {

        ContentFullTeaser bodyElementNew = null;
        if (bodyElement != null) {
            bodyElementNew = new ContentFullTeaser();
            bodyElementNew.setId(String.valueOf(bodyElement.getContentId()));
            bodyElementNew.setType(bodyElement.getType());

            // Topic title, program name, URL and run time are read from the post's media asset
            // only when that asset exists. The asset itself is stored further down either way,
            // possibly as null.
            if (bodyElement.getMediaAsset() != null) {
                bodyElementNew.setTopicTitle(bodyElement.getMediaAsset().getTopicTitle());
                bodyElementNew.setProgramName(bodyElement.getMediaAsset().getProgramName());
                bodyElementNew.setUrl(bodyElement.getMediaAsset().getMediaUrl());
                bodyElementNew.setRunTime(bodyElement.getMediaAsset().getRunTime());
            }
            // Slashes are removed as in convertLiveStory, so the post's section URL must be
            // non-null.
            bodyElementNew.setSection(bodyElement.getSectionUrl().replace("/", ""));

            bodyElementNew.setAuthor(bodyElement.getAuthor());

            bodyElementNew.setProgramUrl(bodyElement.getProgramUrl());

            bodyElementNew.setMediaAsset(bodyElement.getMediaAsset());

            bodyElementNew.setRevision(bodyElement.getAssigningDate());

            bodyElementNew.setCanonicalUrl(bodyElement.getCanonicalUrl());

            // The same value goes into both canonical spellings, so getCanonicalURL returns it
            // through either field.
            bodyElementNew.setCanonicalURL(bodyElement.getCanonicalUrl());

            bodyElementNew.setUrlFriendlySuffix(bodyElement.getFriendlySuffix());

            bodyElementNew.setBlogger(bodyElement.getBlogger());
            bodyElementNew.setExclusiveText(bodyElement.getExclusiveText());
            bodyElementNew.setExclusive(bodyElement.isExclusive());
            bodyElementNew.setHeadline(bodyElement.getHeadline());
            bodyElementNew.setShareUrl(bodyElement.getShareUrl());
            bodyElementNew.setSummary(bodyElement.getSummary());
        }
        return bodyElementNew;
    }

    /**
     * Converts back to a ContentTeaser and reverses the type mapping: article becomes story, video
     * becomes vod, and image_gallery becomes photogallery. getType() must be non-null here. Types
     * with no mapping, such as programEpisode, live_story or episode, become live_feed, with a
     * "/story/" self link.
     */
    public ContentTeaser convertToContentTeaser() {
        // Id, headline and summary come straight from the inherited fields. Most other values go
        // through getters, so share and canonical links arrive already resolved by their
        // fallbacks.
        ContentTeaser contentTeaser = new ContentTeaser();
        contentTeaser.setId(this.id);
        contentTeaser.setHeadline(headline);
        contentTeaser.setSummary(summary);
        contentTeaser.setDate(getDate());
        contentTeaser.setRevision(getRevision());
        contentTeaser.setMediaAsset(getMediaAsset());
        contentTeaser.setUrlFriendlySuffix(getUrlFriendlySuffix());
        contentTeaser.setSection(getSection());
        contentTeaser.setBlogger(getBlogger());
        contentTeaser.setMediaAssets(getMediaAssets());
        contentTeaser.setJwPlayerMediaId(getJwPlayerMediaId());
        contentTeaser.setCategory(getCategory());
        contentTeaser.setExclusive(isExclusive());
        contentTeaser.setExclusiveText(getExclusiveText());
        contentTeaser.setBreaking(getBreaking());
        contentTeaser.setIsBreaking(getIsBreaking());
        contentTeaser.setShareUrl(getShareUrl());
        // getCanonicalURL supplies "" rather than null when neither canonical link is set.
        contentTeaser.setCanonicalURL(getCanonicalURL());
        contentTeaser.setByline(getByline());
        contentTeaser.setTitle(getTitle());



        // The self link is the fixed API base, a per-type path segment, the id from getNonUrnId
        // and a ".json" suffix. Example: a blog whose getNonUrnId returns 42 gets the base
        // followed by "/blog/42.json".
        StringBuilder myNewUrl = new StringBuilder();
        myNewUrl.append("https://api.news-portal.example/rest/v1");
        if (getType().equalsIgnoreCase("article") || getType().equalsIgnoreCase("story")) {
            myNewUrl.append("/story/");
            contentTeaser.setType("story");
        } else if (getType().equalsIgnoreCase("vod") || getType().equalsIgnoreCase("video")) {
            myNewUrl.append("/video/");
            contentTeaser.setType("vod");
            contentTeaser.setIs360Video(is360Video());
        } else if (getType().equalsIgnoreCase("image_gallery") || getType().equalsIgnoreCase("photogallery")) {
            myNewUrl.append("/photogallery/");
            contentTeaser.setType("photogallery");
        } else if (getType().equalsIgnoreCase("blog")) {
            myNewUrl.append("/blog/");
            contentTeaser.setType("blog");
        } else if (getType().equalsIgnoreCase("program")) {
            myNewUrl.append("/program/");
            contentTeaser.setType("program");
        } else {
            myNewUrl.append("/story/");
            contentTeaser.setType("live_feed");
        }
        myNewUrl.append(getNonUrnId()).append(".json");
        contentTeaser.setSelf(myNewUrl.toString());
        contentTeaser.setYoutubeItem(getYoutubeDetails());
        return contentTeaser;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public com.bradeza.android.dto.Photo getPhoto() {
        return photo;
    }

    public void setPhoto(com.bradeza.android.dto.Photo photo) {
        this.photo = photo;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    /**
     * Binds the hyphenated JSON key "media-assets" to this list.
     */
    @JsonProperty("media-assets")
    public ArrayList<MediaAsset> getMediaAssets() {
        return mediaAssets;
    }

    public void setMediaAssets(ArrayList<MediaAsset> mediaAssets) {
        this.mediaAssets = mediaAssets;
    }

    public String getYoutubePlaylistId() {
        return youtubePlaylistId;
    }

    public void setYoutubePlaylistId(String youtubePlaylistId) {
        this.youtubePlaylistId = youtubePlaylistId;
    }

    public String getProgramDisplayName() {
        return programDisplayName;
    }

    public void setProgramDisplayName(String programDisplayName) {
        this.programDisplayName = programDisplayName;
    }

    public String getRunTime() {
        return runTime;
    }

    public void setRunTime(String runTime) {
        this.runTime = runTime;
    }

    /**
     * Prefers videoUrl, which the constructors fill, and falls back to videoUrls, which Jackson
     * fills from "video-url". Returns null when both are unset.
     */
    public VideoUrl[] getVideoUrl() {
        if (videoUrl == null) {
            return videoUrls;
        } else
            return videoUrl;
    }

    public void setVideoUrl(VideoUrl[] videoUrl) {
        this.videoUrl = videoUrl;
    }

    public Boolean getVideoBulletin() {
        return videoBulletin;
    }

    public void setVideoBulletin(Boolean videoBulletin) {
        this.videoBulletin = videoBulletin;
    }

    public String getProcessedFileName() {
        return processedFileName;
    }

    public void setProcessedFileName(String processedFileName) {
        this.processedFileName = processedFileName;
    }

    public Photo[] getImages() {
        return images;
    }

    public void setImages(Photo[] images) {
        this.images = images;
    }

    public Integer getImageCount() {
        return imageCount;
    }

    public void setImageCount(Integer imageCount) {
        this.imageCount = imageCount;
    }

    public Boolean getCartoon() {
        return cartoon;
    }

    public void setCartoon(Boolean cartoon) {
        this.cartoon = cartoon;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public boolean getIsLive() {
        return isLive;
    }

    public void setIsLive(boolean isLive) {
        this.isLive = isLive;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getVideoPlayUrl() {
        return videoPlayUrl;
    }

    public void setVideoPlayUrl(String videoPlayUrl) {
        this.videoPlayUrl = videoPlayUrl;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public void setUrl(String url) {
        this.url = url;
    }

    public YoutubeItem getYoutubeDetails() {
        return youtubeDetails;
    }

    public void setYoutubeDetails(YoutubeItem youtubeDetails) {
        this.youtubeDetails = youtubeDetails;
    }

    public Boolean getWatched() {
        return isWatched;
    }

    public void setWatched(Boolean watched) {
        isWatched = watched;
    }

    @Override
    public Photo getMediaAsset() {
        return mediaAsset;
    }

    @Override
    public void setMediaAsset(Photo mediaAsset) {
        this.mediaAsset = mediaAsset;
    }

    /**
     * Returns the primary media asset, else the default one, else null.
     */
    public Photo getAudioClipMediaAsset() {
        if (mediaAsset != null) {
            return mediaAsset;
        } else if (defaultMediaAsset != null) {
            return defaultMediaAsset;
        } else
            return null;
    }

    /**
     * Only null triggers the fallback to otherShareUrl. An empty shareUrl is returned as is.
     */
    public String getShareUrl() {
        if (shareUrl == null)
            return otherShareUrl;
        else
            return shareUrl;
    }

    /**
     * Jackson binds the JSON key "share_url" here, which keeps that value separate from shareUrl.
     */
    @JsonProperty("share_url")
    public String getOtherShareUrl() {
        return otherShareUrl;
    }

    public void setOtherShareUrl(String otherShareUrl) {
        this.otherShareUrl = otherShareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * Jackson binds "video-url" here. See getVideoUrl for how this array is combined with
     * videoUrl.
     */
    @JsonProperty("video-url")
    public VideoUrl[] getVideoUrls() {
        return videoUrls;
    }

    public void setVideoUrls(VideoUrl[] videoUrls) {
        this.videoUrls = videoUrls;
    }

    public Blogger getBlogger() {
        return blogger;
    }

    public void setBlogger(Blogger blogger) {
        this.blogger = blogger;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public boolean isInfographic() {
        return isInfographic;
    }

    public void setInfographic(boolean infographic) {
        this.isInfographic = infographic;
    }

    /**
     * Without this name, Jackson would strip the "is" prefix from this boolean getter and use
     * "360Video" as the JSON key.
     */
    @JsonProperty("is360Video")
    public boolean is360Video() {
        return is360Video;
    }

    public void setIs360Video(boolean is360Video) {
        this.is360Video = is360Video;
    }

    public Integer getProgramId() {
        return programId;
    }

    public void setProgramId(Integer programId) {
        this.programId = programId;
    }

    public String getJwPlayerMediaId() {
        return jwPlayerMediaId;
    }

    public void setJwPlayerMediaId(String jwPlayerMediaId) {
        this.jwPlayerMediaId = jwPlayerMediaId;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Keeps the JSON key as "isInfographicContent" rather than the "infographicContent" that
     * Jackson would derive from this boolean getter.
     */
    @JsonProperty("isInfographicContent")
    public boolean isInfographicContent() {
        return isInfographicContent;
    }

    public void setInfographicContent(boolean isInfographicContent) {
        this.isInfographicContent = isInfographicContent;
    }

    @JsonProperty("author")
    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    @JsonProperty("viewCount")
    public Integer getViewCount() {
        return viewCount;
    }

    public void setViewCount(Integer viewCount) {
        this.viewCount = viewCount;
    }

    public String getTeaserUrl() {
        return teaserUrl;
    }

    public void setTeaserUrl(String teaserUrl) {
        this.teaserUrl = teaserUrl;
    }

    /**
     * This and the three timezone properties below use lower-case "timezone" JSON keys, which
     * differ from the camel-case Java names.
     */
    @JsonProperty("timezone2Time")
    public String getTimeZone2Time() {
        return timeZone2Time;
    }

    public void setTimeZone2Time(String timeZone2Time) {
        this.timeZone2Time = timeZone2Time;
    }

    @JsonProperty("timezone1Time")
    public String getTimeZone1Time() {
        return timeZone1Time;
    }

    public void setTimeZone1Time(String timeZone1Time) {
        this.timeZone1Time = timeZone1Time;
    }

    @JsonProperty("timezone2")
    public String getTimeZone2() {
        return timeZone2;
    }

    public void setTimeZone2(String timeZone2) {
        this.timeZone2 = timeZone2;
    }

    @JsonProperty("timezone1")
    public String getTimeZone1() {
        return timeZone1;
    }

    public void setTimeZone1(String timeZone1) {
        this.timeZone1 = timeZone1;
    }

    @Override
    public String getProgramName() {
        return programName;
    }

    @Override
    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public String getSectionUrl() {
        return sectionUrl;
    }

    public void setSectionUrl(String sectionUrl) {
        this.sectionUrl = sectionUrl;
    }

    @JsonProperty("readyDate")
    public Date getReadyDate() {
        return readyDate;
    }

    /**
     * Binds the JSON key "listing_image" to this media asset.
     */
    @JsonProperty("listing_image")
    public MediaAsset getListing_image() {
        return listing_image;
    }

    public void setListing_image(MediaAsset listing_image) {
        this.listing_image = listing_image;
    }

    public void setReadyDate(Date readyDate) {
        this.readyDate = readyDate;
    }

    public boolean isExclusive() {
        return exclusive;
    }

    public void setExclusive(boolean exclusive) {
        this.exclusive = exclusive;
    }

    public MediaAsset getRadioProgramMediaAsset() {
        return radioProgramMediaAsset;
    }

    public void setRadioProgramMediaAsset(MediaAsset radioProgramMediaAsset) {
        this.radioProgramMediaAsset = radioProgramMediaAsset;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getGooglePodcastLink() {
        return googlePodcastLink;
    }

    public void setGooglePodcastLink(String googlePodcastLink) {
        this.googlePodcastLink = googlePodcastLink;
    }

    public String getApplePodcastLink() {
        return applePodcastLink;
    }

    public void setApplePodcastLink(String applePodcastLink) {
        this.applePodcastLink = applePodcastLink;
    }

    public String getTuneInPodcastLink() {
        return tuneInPodcastLink;
    }

    public void setTuneInPodcastLink(String tuneInPodcastLink) {
        this.tuneInPodcastLink = tuneInPodcastLink;
    }

    public String getSoundCloudPodcastLink() {
        return soundCloudPodcastLink;
    }

    public void setSoundCloudPodcastLink(String soundCloudPodcastLink) {
        this.soundCloudPodcastLink = soundCloudPodcastLink;
    }

    /**
     * Returns section unless it is empty or made only of digits, then falls back to sectionUrl
     * with all slashes removed, and returns null when neither is available. Example: section
     * "1234" and sectionUrl "/sports/" give "sports".
     */
    public String getSectionName() {
        if (!TextUtils.isEmpty(this.getSection()) && !TextUtils.isDigitsOnly(this.getSection()))
            return this.getSection();
        else if (!TextUtils.isEmpty(this.getSectionUrl())) {
            return this.getSectionUrl().replace("/", "");
        }
        return null;
    }

    public String getProgramWebImageUrl() {
        return programWebImageUrl;
    }

    public void setProgramWebImageUrl(String programWebImageUrl) {
        this.programWebImageUrl = programWebImageUrl;
    }
}
