/*
 * Flattens a live story container into one ordered list of typed display elements, one entry per
 * row to render. The constructor stores the container and then builds a header block from the
 * story (header, media or the single featured post, custom HTML, highlights, post count), followed
 * by the elements of each post. Later pages are appended through add(List) or addPosts, and a
 * LOAD_MORE placeholder can be put at or taken from the tail between pages. When the container
 * carries a single post, header rows and that post's rows are built with a true flag passed to
 * each element.
 */
package com.bradeza.android.livestory;

import com.bradeza.android.dto.BodyElement;
import com.bradeza.android.dto.LiveStory;
import com.bradeza.android.dto.LiveStoryContainer;
import com.bradeza.android.dto.LiveStoryPost;

import java.util.ArrayList;
import java.util.List;

/**
 * Elements are kept in display order: the story header block first, then each post's rows in the
 * order the posts arrive, then at most one loader row if a caller adds it.
 */
public class LiveStoryList extends ArrayList<LiveStoryElement> {

    // Backing storage; size/get/add delegate here instead of the inherited list
    private List<LiveStoryElement> elements = new ArrayList<>(20);
    /**
     * Read by addLiveStory to pick single-post mode through getPost() and to check highlights, and
     * by postCount; replacing it through the setter does not rebuild elements already in the list.
     */
    private LiveStoryContainer liveStoryContainer;
    /**
     * Media asset type codes, compared case-sensitively with equals against the story's or post's
     * media asset type; the same constants also match body item types.
     */
    public static final String MEDIA_ASSET_IMG = "IMAGE_SET";
    public static final String MEDIA_ASSET_VIDEO = "VIDEO";
    public static final String MEDIA_ASSET_IMAGE_GALLERY = "IMAGE_GALLERY";
    public static final String MEDIA_ASSET_PROGRAM_EPISODE = "PROGRAM_EPISODE";
    public static final String MEDIA_ASSET_SOCIAL_VIDEO = "SOCIAL_VIDEO";

    // Body items
    public static final String CUSTOM_HTML = "CUSTOM_HTML";
    /**
     * Matched with equals, so only the exact upper-case code selects BODY_ITEM_HTML.
     */
    public static final String HTML = "HTML";
    public static final String QUOTE = "QUOTE";
    /**
     * Lower-case, but compared with equalsIgnoreCase, so any casing of the body item type matches.
     */
    public static final String ARTICLE_GROUP = "articleGroup";

    /**
     * FACEBOOK_POST, YOUTUBE_POST and TWITTER_POST are matched with equals, while POLL and PODCAST
     * are matched ignoring case.
     */
    public static final String FACEBOOK_POST = "FACEBOOK_POST";
    public static final String YOUTUBE_POST = "YOUTUBE_VIDEO";
    public static final String POLL = "POLL";
    public static final String TWITTER_POST = "TWEET";
    public static final String MINI_STORY = "MINI_STORY";
    public static final String PODCAST = "PODCAST";

    public LiveStoryContainer getLiveStoryContainer() {
        return liveStoryContainer;
    }

    /**
     * Only swaps the reference; to rebuild the header for a new container, clear the elements and
     * then call add with that container.
     */
    public void setLiveStoryContainer(LiveStoryContainer liveStoryContainer) {
        this.liveStoryContainer = liveStoryContainer;
    }

    /**
     * Subtracted from the container's post count in postCount; in the code shown it is only reset
     * to zero by the constructor, and other classes in the package can change it.
     */
    int skippedCount;

    /**
     * The field must be assigned before add runs, because addLiveStory reads
     * liveStoryContainer.getPost() and would dereference a null field otherwise.
     */
    public LiveStoryList(LiveStoryContainer liveStoryContainer) {
        this.liveStoryContainer = liveStoryContainer;
        skippedCount = 0;
        // With the static type LiveStoryContainer this resolves to the container overload, and
        // since elements is empty at this point the header block is built before the posts.
        add(liveStoryContainer);
    }

    @Override
    public int size() {
        return elements.size();
    }

    @Override
    public LiveStoryElement get(int i) {
        return elements.get(i);
    }

    @Override
    public boolean add(LiveStoryElement element) {
        return elements.add(element);
    }

    /**
     * The header is built only when the list is empty, so a call after clearElementsArray rebuilds
     * it while any other call only appends posts. addLiveStory takes the story from this argument
     * but reads getPost() and highlights from the field, so the two should be the same container.
     * A null posts list throws NullPointerException in the loop of addPosts.
     */
    public boolean add(LiveStoryContainer liveStoryContainer) {
        if(elements.isEmpty()) {
            addLiveStory(liveStoryContainer.getLiveStory());
        }
        addPosts(liveStoryContainer.getPosts());
        return true;
    }

    /**
     * Appends rows for a further page of posts without touching the header; it always returns
     * true.
     */
    public boolean add(List<LiveStoryPost> posts) {
        addPosts(posts);
        return true;
    }

    /**
     * Rows are added in a fixed order: header, then one media or single-post block, then custom
     * HTML, highlights and the post count row. A live event takes priority over a media asset, so
     * a story with both gets only the LIVE_STORY_LIVE_EVENT row.
     */
    private void addLiveStory(LiveStory liveStory) {
        elements.add(new LiveStoryElement(liveStory, LiveStoryElementType.LIVE_STORY_HEADER));
        // When the container has a featured post, that post's rows stand in for the story's own
        // media, and the later custom HTML and highlights rows are built with the single-post flag
        // set.
        if(liveStoryContainer.getPost() != null) {
            elements.addAll(getPostElementsForSinglePost(liveStoryContainer.getPost()));
        } else {
            if (liveStory.getLiveEvent() != null) {
                LiveStoryElement liveEventElement = new LiveStoryElement<>(liveStory.getLiveEvent(), LiveStoryElementType.LIVE_STORY_LIVE_EVENT);
                elements.add(liveEventElement);
            }
            else if (liveStory.getMediaAsset() != null) {
                // An asset type outside the five codes adds no media row, and a null asset type
                // throws NullPointerException on equals.
                if (liveStory.getMediaAsset().getType().equals(MEDIA_ASSET_IMG)) {
                    LiveStoryElement mediaAssetElement = new LiveStoryElement<>(liveStory.getMediaAsset(), LiveStoryElementType.LIVE_STORY_IMG_MEDIA);
                    elements.add(mediaAssetElement);
                } else if (liveStory.getMediaAsset().getType().equals(MEDIA_ASSET_VIDEO)) {
                    // Video, program episode and social video rows wrap the whole story, while
                    // image set and image gallery rows wrap only the media asset.
                    LiveStoryElement postElement = new LiveStoryElement<>(liveStory, LiveStoryElementType.LIVE_STORY_VIDEO_MEDIA);
                    elements.add(postElement);
                } else if (liveStory.getMediaAsset().getType().equals(MEDIA_ASSET_IMAGE_GALLERY)) {
                    LiveStoryElement mediaAssetElement = new LiveStoryElement<>(liveStory.getMediaAsset(), LiveStoryElementType.POST_MULTI_IMG);
                    elements.add(mediaAssetElement);
                } else if (liveStory.getMediaAsset().getType().equals(MEDIA_ASSET_PROGRAM_EPISODE)){
                    LiveStoryElement mediaAssetElement = new LiveStoryElement<>(liveStory, LiveStoryElementType.LIVE_STORY_PROGRAM_EPISODE);
                    elements.add(mediaAssetElement);
                }else if (liveStory.getMediaAsset().getType().equals(MEDIA_ASSET_SOCIAL_VIDEO)) {
                    LiveStoryElement mediaAssetElement = new LiveStoryElement<>(liveStory, LiveStoryElementType.SOCIAL_VIDEO);
                    elements.add(mediaAssetElement);
                }
            }
        }

        if (liveStory.getCustomHtml() != null) {
            if (liveStoryContainer.getPost() != null) {
                // The extra true marks the row as belonging to single-post mode, matching the flag
                // used for the featured post's rows.
                LiveStoryElement customHtml = new LiveStoryElement<>(liveStory.getCustomHtml(), LiveStoryElementType.LIVE_STORY_HTML, true);
                elements.add(customHtml);
            } else {
                LiveStoryElement customHtml = new LiveStoryElement<>(liveStory.getCustomHtml(), LiveStoryElementType.LIVE_STORY_HTML);
                elements.add(customHtml);
            }
        }

        // Highlights are shown only when the text is non-null and non-empty; equalsIgnoreCase with
        // an empty string is true only for an empty string.
        if (liveStoryContainer != null && liveStoryContainer.getLiveStory() != null &&
                liveStoryContainer.getLiveStory().getStoryHighlights() != null
                && !liveStoryContainer.getLiveStory().getStoryHighlights().equalsIgnoreCase("")) {
            if (liveStoryContainer.getPost() != null) {
                elements.add(new LiveStoryElement(liveStory, LiveStoryElementType.LIVE_STORY_HIGHLIGHTS, true));


            } else {
               elements.add(new LiveStoryElement(liveStory, LiveStoryElementType.LIVE_STORY_HIGHLIGHTS));
            }
        }


        // The post count row is always the last row of the header block, so post rows start right
        // after it.
        elements.add(new LiveStoryElement(liveStory, LiveStoryElementType.LIVE_STORY_POSTS_COUNT));
    }

    /**
     * Each post expands to one or more rows, appended in list order; an empty list adds nothing.
     */
    public void addPosts(List<LiveStoryPost> posts) {
        for(LiveStoryPost post : posts) {
            elements.addAll(getPostElements(post));
        }
    }

    /**
     * Post types ARTICLE, blog, image_gallery, video, PROGRAM_EPISODE and SOCIAL_VIDEO (any
     * casing) produce exactly one row and return early, with no header or footer. Any other type
     * gets media, custom HTML, header, summary, optional body rows and a footer. Example: a
     * MINI_STORY with an IMAGE_SET asset, no custom HTML and body items HTML and TWEET yields
     * POST_HEADER, POST_IMG_MINI_STORY, POST_SUMMARY, BODY_ITEM_HTML, POST_TWITTER, POST_FOOTER,
     * six rows.
     */
    private List<LiveStoryElement> getPostElements(LiveStoryPost post) {
        List<LiveStoryElement> postElements = new ArrayList<>();
        
        if(post.getType().equalsIgnoreCase("ARTICLE")) {
            LiveStoryElement articleElement = new LiveStoryElement(post, LiveStoryElementType.LIVE_STORY_ARTICLE);
            postElements.add(articleElement);
            return postElements;
        }

        if(post.getType().equalsIgnoreCase("blog")) {
            LiveStoryElement blogElement = new LiveStoryElement(post, LiveStoryElementType.LIVE_STORY_BLOG);
            postElements.add(blogElement);
            return postElements;
        }

        if(post.getType().equalsIgnoreCase("image_gallery")) {
            LiveStoryElement images = new LiveStoryElement(post, LiveStoryElementType.LIVE_STORY_IMAGE_GALLERY);
            postElements.add(images);
            return postElements;
        }
        if(post.getType().equalsIgnoreCase("video")) {
            LiveStoryElement video = new LiveStoryElement(post, LiveStoryElementType.LIVE_STORY_VIDEO);
            postElements.add(video);
            return postElements;
        }
        if(post.getType().equalsIgnoreCase("PROGRAM_EPISODE")) {
            LiveStoryElement episode = new LiveStoryElement(post, LiveStoryElementType.LIVE_STORY_EPISODE);
            postElements.add(episode);
            return postElements;
        }
        if(post.getType().equalsIgnoreCase("SOCIAL_VIDEO")) {
            LiveStoryElement social_video = new LiveStoryElement(post, LiveStoryElementType.LIVE_STORY_SOCIAL_VIDEO);
            postElements.add(social_video);
            return postElements;
        }

        // A mini story gets its header before its media; every other type gets it later, after
        // custom HTML.
        if(post.getType().equalsIgnoreCase("MINI_STORY")) {
            postElements.add(new LiveStoryElement(post, LiveStoryElementType.POST_HEADER));
        }

        if(post.getMediaAsset() != null) {
            if(post.getType().equalsIgnoreCase("blog")) {
                if (post.getMediaAsset().getType().equals(MEDIA_ASSET_IMG)) {
                    LiveStoryElement mediaAssetElement = new LiveStoryElement<>(post.getMediaAsset(), LiveStoryElementType.POST_IMG_BLOG);
                    postElements.add(mediaAssetElement);
                } else if (post.getMediaAsset().getType().equals(MEDIA_ASSET_VIDEO)) {
                    LiveStoryElement postElement = new LiveStoryElement<>(post, LiveStoryElementType.POST_VIDEO_BLOG);
                    postElements.add(postElement);
                } else if (post.getMediaAsset().getType().equals(MEDIA_ASSET_IMAGE_GALLERY)) {
                    LiveStoryElement mediaAssetElement = new LiveStoryElement<>(post.getMediaAsset(), LiveStoryElementType.POST_MULTI_IMG_BLOG);
                    postElements.add(mediaAssetElement);
                } else if (post.getType().equals(MEDIA_ASSET_PROGRAM_EPISODE)){
                    LiveStoryElement mediaAssetElement = new LiveStoryElement<>(post, LiveStoryElementType.POST_PROGRAM_EPISODE_BLOG);
                    postElements.add(mediaAssetElement);
                }
                else if (post.getType().equals(MEDIA_ASSET_SOCIAL_VIDEO)){
                    LiveStoryElement mediaAssetElement = new LiveStoryElement<>(post, LiveStoryElementType.SOCIAL_VIDEO_BLOG);
                    postElements.add(mediaAssetElement);
                }
            } else {
                // PODCAST and audio_clip are tested against the post type, not the asset type, and
                // are reached only when the post has a media asset whose type matched none of the
                // five media codes.
                if (post.getMediaAsset().getType().equals(MEDIA_ASSET_IMG)) {
                    if(!post.getType().equalsIgnoreCase("MINI_STORY")) {
                        LiveStoryElement mediaAssetElement = new LiveStoryElement<>(post.getMediaAsset(), LiveStoryElementType.POST_IMG);
                        postElements.add(mediaAssetElement);
                    } else {
                        LiveStoryElement mediaAssetElement = new LiveStoryElement<>(post.getMediaAsset(), LiveStoryElementType.POST_IMG_MINI_STORY);
                        postElements.add(mediaAssetElement);
                    }
                } else if (post.getMediaAsset().getType().equals(MEDIA_ASSET_VIDEO)) {
                    LiveStoryElement postElement = new LiveStoryElement<>(post, LiveStoryElementType.POST_VIDEO);
                    postElements.add(postElement);
                } else if (post.getMediaAsset().getType().equals(MEDIA_ASSET_IMAGE_GALLERY)) {
                    LiveStoryElement mediaAssetElement = new LiveStoryElement<>(post.getMediaAsset(), LiveStoryElementType.POST_MULTI_IMG);
                    postElements.add(mediaAssetElement);
                } else if (post.getMediaAsset().getType().equals(MEDIA_ASSET_PROGRAM_EPISODE)){
                    LiveStoryElement mediaAssetElement = new LiveStoryElement<>(post, LiveStoryElementType.POST_PROGRAM_EPISODE);
                    postElements.add(mediaAssetElement);
                }  else if (post.getMediaAsset().getType().equals(MEDIA_ASSET_SOCIAL_VIDEO)){
                    LiveStoryElement mediaAssetElement = new LiveStoryElement<>(post, LiveStoryElementType.LIVE_STORY_SOCIAL_VIDEO);
                    postElements.add(mediaAssetElement);
                }else if (post.getType().equalsIgnoreCase(PODCAST)) {
                    LiveStoryElement mediaAssetElement = new LiveStoryElement<>(post, LiveStoryElementType.PODCAST);
                    postElements.add(mediaAssetElement);
                }else if (post.getType().equalsIgnoreCase("audio_clip")) {
                    LiveStoryElement mediaAssetElement = new LiveStoryElement<>(post, LiveStoryElementType.AUDIO_CLIP);
                    postElements.add(mediaAssetElement);
                }
            }
        }

        // Post custom HTML is added without the single-post flag, unlike the story's HTML row.
        if (post.getCustomHtml() != null) {
            LiveStoryElement customHtml = new LiveStoryElement<>(post.getCustomHtml(), LiveStoryElementType.LIVE_STORY_HTML);
            postElements.add(customHtml);
        }

        // Together with the check above, each post that reaches this point gets exactly one
        // POST_HEADER row.
        if(!post.getType().equalsIgnoreCase("MINI_STORY")) {
            postElements.add(new LiveStoryElement(post, LiveStoryElementType.POST_HEADER));
        }

        // Every post that reaches this point gets a summary row, even when it has no body items.
        postElements.add(new LiveStoryElement(post, LiveStoryElementType.POST_SUMMARY));
        
        // Body elements
        if(post.getBodyItems() != null && post.getType().equalsIgnoreCase("MINI_STORY")) {
            for(BodyElement element : post.getBodyItems()) {
                if(element.getType().equals(MEDIA_ASSET_IMG)) {

                    postElements.add(new LiveStoryElement<>(element, LiveStoryElementType.BODY_IMAGE_SET));
                } else if(element.getType().equals(MEDIA_ASSET_IMAGE_GALLERY)) {
                    postElements.add(new LiveStoryElement<>(element, LiveStoryElementType.BODY_IMAGE_GALLERY));
                } else if(element.getType().equals(CUSTOM_HTML)) {
                    postElements.add(new LiveStoryElement<>(element, LiveStoryElementType.BODY_ITEM_CUSTOM_HTML));
                }else if(element.getType().equals(MEDIA_ASSET_SOCIAL_VIDEO)) {
                    postElements.add(new LiveStoryElement<>(element, LiveStoryElementType.BODY_ITEM_SOCIAL_VIDEO));
                } else if(element.getType().equals(MEDIA_ASSET_VIDEO)) {
                    postElements.add(new LiveStoryElement<>(element, LiveStoryElementType.BODY_ITEM_VIDEO));
                }else if(element.getType().equals(HTML)) {
                    postElements.add(new LiveStoryElement<>(element, LiveStoryElementType.BODY_ITEM_HTML));
                } else if(element.getType().equals(FACEBOOK_POST)) {
                    postElements.add(new LiveStoryElement<>(element, LiveStoryElementType.POST_FB));
                } else if(element.getType().equals(TWITTER_POST)) {
                    postElements.add(new LiveStoryElement<>(element, LiveStoryElementType.POST_TWITTER));
                } else if(element.getType().equals(YOUTUBE_POST)) {
                    postElements.add(new LiveStoryElement<>(element, LiveStoryElementType.POST_YT));
                } else if (element.getType().equalsIgnoreCase(POLL)) {
                    postElements.add(new LiveStoryElement<>(element, LiveStoryElementType.POST_POLL));
                } else if (element.getType().equalsIgnoreCase(QUOTE)) {
                    postElements.add(new LiveStoryElement<>(element, LiveStoryElementType.BODY_QUOTE));
                }else if (element.getType().equalsIgnoreCase(ARTICLE_GROUP)) {
                    postElements.add(new LiveStoryElement<>(element, LiveStoryElementType.INLINE_ARTICLES));
                }else if (element.getType().equalsIgnoreCase(PODCAST)) {
                    postElements.add(new LiveStoryElement<>(element, LiveStoryElementType.BODY_ITEM_PODCAST));
                }else if (element.getType().equalsIgnoreCase("audio_clip")) {
                    postElements.add(new LiveStoryElement<>(element, LiveStoryElementType.BODY_ITEM_AUDIO_CLIP));
                }
            }
        }
        // The footer closes every multi-row post, so adapters can rely on POST_FOOTER marking the
        // end of such a post.
        postElements.add(new LiveStoryElement(post, LiveStoryElementType.POST_FOOTER));
        return postElements;
    }

    /**
     * Builds the featured post's rows for the header block, with every row flagged as single-post.
     * It keeps the same early-return types, but the header comes after media and before custom
     * HTML, mini stories use POST_IMG rather than a separate header and mini-story image row,
     * podcast and audio clip media get no row, and body items cover only the first ten types,
     * without quote, article group, podcast or audio clip.
     */
    private List<LiveStoryElement> getPostElementsForSinglePost(LiveStoryPost post) {
        boolean isSinglePost = true;
        List<LiveStoryElement> postElements = new ArrayList<>();
        if(post.getType().equalsIgnoreCase("ARTICLE")) {
            LiveStoryElement articleElement = new LiveStoryElement(post, LiveStoryElementType.LIVE_STORY_ARTICLE, isSinglePost);

            postElements.add(articleElement);
            return postElements;
        }

        if(post.getType().equalsIgnoreCase("blog")) {
            LiveStoryElement blogElement = new LiveStoryElement(post, LiveStoryElementType.LIVE_STORY_BLOG,isSinglePost);

            postElements.add(blogElement);
            return postElements;
        }

        if(post.getType().equalsIgnoreCase("image_gallery")) {
            LiveStoryElement images = new LiveStoryElement(post, LiveStoryElementType.LIVE_STORY_IMAGE_GALLERY, isSinglePost);

            postElements.add(images);
            return postElements;
        }
        if(post.getType().equalsIgnoreCase("video")) {
            LiveStoryElement video = new LiveStoryElement(post, LiveStoryElementType.LIVE_STORY_VIDEO,isSinglePost);

            postElements.add(video);
            return postElements;
        }
        if(post.getType().equalsIgnoreCase("PROGRAM_EPISODE")) {
            LiveStoryElement episode = new LiveStoryElement(post, LiveStoryElementType.LIVE_STORY_EPISODE,isSinglePost);

            postElements.add(episode);
            return postElements;
        }
        if(post.getType().equalsIgnoreCase("SOCIAL_VIDEO")) {
            LiveStoryElement social_video = new LiveStoryElement(post, LiveStoryElementType.LIVE_STORY_SOCIAL_VIDEO,isSinglePost);

            postElements.add(social_video);
            return postElements;
        }
        if(post.getMediaAsset() != null) {
            if (post.getMediaAsset().getType().equals(MEDIA_ASSET_IMG)) {
                LiveStoryElement mediaAssetElement = new LiveStoryElement<>(post.getMediaAsset(), LiveStoryElementType.POST_IMG, isSinglePost);
                postElements.add(mediaAssetElement);
            }
            else if (post.getMediaAsset().getType().equals(MEDIA_ASSET_VIDEO)) {
                LiveStoryElement postElement = new LiveStoryElement<>(post, LiveStoryElementType.POST_VIDEO, isSinglePost);
                postElements.add(postElement);
            }
            else if (post.getMediaAsset().getType().equals(MEDIA_ASSET_IMAGE_GALLERY)) {
                LiveStoryElement mediaAssetElement = new LiveStoryElement<>(post.getMediaAsset(), LiveStoryElementType.POST_MULTI_IMG, isSinglePost);
                postElements.add(mediaAssetElement);
            }
            else if (post.getMediaAsset().getType().equals(MEDIA_ASSET_PROGRAM_EPISODE)){
                LiveStoryElement mediaAssetElement = new LiveStoryElement<>(post, LiveStoryElementType.POST_PROGRAM_EPISODE, isSinglePost);

                postElements.add(mediaAssetElement);
            }else if (post.getMediaAsset().getType().equals(MEDIA_ASSET_SOCIAL_VIDEO)){
                LiveStoryElement mediaAssetElement = new LiveStoryElement<>(post, LiveStoryElementType.LIVE_STORY_SOCIAL_VIDEO, isSinglePost);
                postElements.add(mediaAssetElement);
            }

        }

        // Unlike getPostElements, the header is always added here, before custom HTML, for every
        // type including MINI_STORY.
        postElements.add(new LiveStoryElement(post, LiveStoryElementType.POST_HEADER, isSinglePost));

        if (post.getCustomHtml() != null) {
            LiveStoryElement customHtml = new LiveStoryElement<>(post.getCustomHtml(), LiveStoryElementType.LIVE_STORY_HTML, isSinglePost);
            postElements.add(customHtml);
        }


        postElements.add(new LiveStoryElement(post, LiveStoryElementType.POST_SUMMARY, isSinglePost));


        // Body elements
        if(post.getBodyItems() != null && post.getType().equalsIgnoreCase("MINI_STORY")) {
            for(BodyElement element : post.getBodyItems()) {
                if(element.getType().equals(MEDIA_ASSET_IMG)) {
                    postElements.add(new LiveStoryElement<>(element, LiveStoryElementType.BODY_IMAGE_SET, isSinglePost));
                } else if(element.getType().equals(MEDIA_ASSET_IMAGE_GALLERY)) {
                    postElements.add(new LiveStoryElement<>(element, LiveStoryElementType.BODY_IMAGE_GALLERY, isSinglePost));
                } else if(element.getType().equals(CUSTOM_HTML)) {
                    postElements.add(new LiveStoryElement<>(element, LiveStoryElementType.BODY_ITEM_CUSTOM_HTML, isSinglePost));
                } else if(element.getType().equals(MEDIA_ASSET_SOCIAL_VIDEO)) {
                    postElements.add(new LiveStoryElement<>(element, LiveStoryElementType.BODY_ITEM_SOCIAL_VIDEO, isSinglePost));
                } else if(element.getType().equals(MEDIA_ASSET_VIDEO)) {
                    postElements.add(new LiveStoryElement<>(element, LiveStoryElementType.BODY_ITEM_VIDEO, isSinglePost));
                }else if(element.getType().equals(HTML)) {
                    postElements.add(new LiveStoryElement<>(element, LiveStoryElementType.BODY_ITEM_HTML, isSinglePost));
                } else if(element.getType().equals(FACEBOOK_POST)) {
                    postElements.add(new LiveStoryElement<>(element, LiveStoryElementType.POST_FB, isSinglePost));
                } else if(element.getType().equals(TWITTER_POST)) {
                    postElements.add(new LiveStoryElement<>(element, LiveStoryElementType.POST_TWITTER, isSinglePost));
                } else if(element.getType().equals(YOUTUBE_POST)) {
                    postElements.add(new LiveStoryElement<>(element, LiveStoryElementType.POST_YT, isSinglePost));
                }
                else if (element.getType().equalsIgnoreCase(POLL)) {
                    postElements.add(new LiveStoryElement<>(element, LiveStoryElementType.POST_POLL, isSinglePost));
                }
            }
        }
        postElements.add(new LiveStoryElement(post, LiveStoryElementType.POST_FOOTER, isSinglePost));
        return postElements;
    }

    /**
     * The loader row has a null payload and only the LOAD_MORE type; remove it before appending
     * the next page so it stays the last row.
     */
    public void addLoaderElementAtTheEnd() {
        if(elements != null) {
            elements.add(new LiveStoryElement<>(null, LiveStoryElementType.LOAD_MORE));
        }
    }

    /**
     * Removes the tail row only if it is LOAD_MORE and reports whether it did. Call it only on a
     * non-empty list, because get(size - 1) throws IndexOutOfBoundsException when elements is
     * empty.
     */
    public boolean removeLoaderElementAtTheEnd() {
        if(elements != null && elements.get(elements.size() - 1).getType().equals(LiveStoryElementType.LOAD_MORE)) {
            elements.remove(elements.size() - 1);
            return true;
        }
        return false;
    }

    /**
     * After clearing, the next add(LiveStoryContainer) sees an empty list and rebuilds the header
     * block; skippedCount is not reset here.
     */
    public void clearElementsArray() {
        if(elements != null) {
            elements.clear();
        }
    }

    /**
     * Counts posts in the container's own list, not rows: 25 posts with skippedCount 3 gives 22.
     * Posts appended only through add(List) are not counted unless they are also in that list, and
     * a null container or post list gives 0.
     */
    public int postCount() {
        if (liveStoryContainer != null && liveStoryContainer.getPosts() != null) {
            return liveStoryContainer.getPosts().size() - skippedCount;
        } else {
            return 0;
        }
    }
}
