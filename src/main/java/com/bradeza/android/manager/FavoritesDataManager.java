/*
 * Keeps the user's favorites in the local database behind a DaoSession and, when FirebaseUtils
 * reports a user document id, mirrors the content favorites to Firestore. A single FavoriteEntity
 * row anchors relation rows that link it to stored content JSON and to episode rows. Add and
 * remove methods write those relations, then reset or edit the entity's cached lists so later
 * reads see the change. Listing methods rebuild ContentFullTeaser or SavedItem objects from those
 * rows and sort them newest first. populateSavedItemFromContentFullTeaser shapes the Firestore
 * payload, and for some types it casts the held context to HomePageActivity.
 */
package com.bradeza.android.manager;

import android.content.Context;
import android.util.Log;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.dto.firebase.SavedItem;
import com.bradeza.android.dto.menu.MenuItem;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.entity.ContentEntity;
import com.bradeza.android.entity.ContentFavoriteRelation;
import com.bradeza.android.entity.ContentFavoriteRelationDao;
import com.bradeza.android.entity.DaoSession;
import com.bradeza.android.entity.EpisodeEntity;
import com.bradeza.android.entity.EpisodeEntityDao;
import com.bradeza.android.entity.EpisodeFavoriteRelation;
import com.bradeza.android.entity.EpisodeFavoriteRelationDao;
import com.bradeza.android.entity.FavoriteEntity;
import com.bradeza.android.entity.FavoriteEntityDao;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.FirebaseUtils;
import com.bradeza.android.util.JsonUtil;
import com.bradeza.android.util.UrlUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FavoritesDataManager {

    /**
     * Primary key of the one FavoriteEntity row that getFavoriteEntity loads or creates; every
     * relation written here points at it.
     */
    private static final Long FAVORITE_ID = 1L;

    private DaoSession daoSession;
    /**
     * Shared by all callers for the life of the process, together with the DaoSession it was first
     * built with.
     */
    private static FavoritesDataManager instance;
    /**
     * Used for screen width, image URL building and the HomePageActivity cast in
     * populateSavedItemFromContentFullTeaser.
     */
    private Context context;

    private FavoritesDataManager() {
    }

    /**
     * Only the first call's session is kept. The first context passed is kept, and a later
     * HomePageActivity passed replaces it.
     */
    public static FavoritesDataManager getInstance(final DaoSession daoSession, Context context) {
        if (instance == null) {
            instance = new FavoritesDataManager();
            instance.daoSession = daoSession;
            instance.context = context;
        }
        // Runs even when the instance already exists, so a later activity replaces a context that
        // the label lookup could not cast.
        if (context instanceof HomePageActivity) {
            instance.context = context;
        }
        return instance;
    }

    /**
     * Serializing the SavedItem into savedItemStr makes populateSavedItemFromContentFullTeaser
     * return it unchanged later instead of rebuilding it from teaser fields. Unlike
     * addContentToFavorites, this makes no Firestore write.
     */
    public void addContentFromSavedItemAsFavorites(SavedItem savedItem) {
        ContentFullTeaser contentFullTeaser = new ContentFullTeaser();
        contentFullTeaser.setSavedItemStr(JsonUtil.toJsonString(savedItem));
        ContentEntity contentEntity = new ContentEntity();
        // entityId must parse as a long, or Long.valueOf throws; the same id keys the content row,
        // so adding the same item again replaces its JSON.
        contentEntity.setId(Long.valueOf(savedItem.getEntityId()));
        contentEntity.setJsonContent(JsonUtil.toJsonString(contentFullTeaser));
        daoSession.getContentEntityDao().insertOrReplace(contentEntity);
        // A null relation id lets the DAO assign the key; the relation records the favorite row,
        // the content id and the time of adding.
        daoSession.getContentFavoriteRelationDao().insertOrReplace(new ContentFavoriteRelation(null,
                getFavoriteEntity().getId(), contentEntity.getId(), new Date()));
        // Clears the cached to-many list so the next getContents re-reads relations and includes
        // the new item.
        getFavoriteEntity().resetContents();
    }

    public void addContentToFavorites(ContentFullTeaser contentFullTeaser) {
        ContentEntity contentEntity = new ContentEntity();
        // getNonUrnId must be numeric text; it becomes the content row's key and the key
        // isContentAddedToFavorites looks up.
        contentEntity.setId(Long.valueOf(contentFullTeaser.getNonUrnId()));
        contentEntity.setJsonContent(JsonUtil.toJsonString(contentFullTeaser));
        daoSession.getContentEntityDao().insertOrReplace(contentEntity);
        daoSession.getContentFavoriteRelationDao().insertOrReplace(new ContentFavoriteRelation(null,
                getFavoriteEntity().getId(), contentEntity.getId(), new Date()));
        getFavoriteEntity().resetContents();
        // Runs only after the local insert, so the list that populateFavObjects rebuilds already
        // contains the new item; the full content favorites list is sent, not just this one.
        if (FirebaseUtils.getDocumentID() != null) {
            ObjectMapper mapper = new ObjectMapper();
            SavedItem savedItem = populateSavedItemFromContentFullTeaser(contentFullTeaser);
            Log.e("savedItem", "saved item ");

            ArrayList<HashMap> obtaintFavObjects = populateFavObjects();
            if (obtaintFavObjects == null) {
                obtaintFavObjects = new ArrayList<HashMap>();
            }
            Log.e("followedItem", "fav items going to update " + obtaintFavObjects.size());
            FirebaseUtils.updateFavoriteItemsOnFireStore(obtaintFavObjects, FirebaseUtils.getDocumentID(), new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    // The listener only logs the outcome; a failed upload leaves the local change
                    // in place and is not retried here.
                    Log.e("followedItem", "task " + (task.isSuccessful() ? "success" : "failed" + task.getException().getMessage()));
                }
            }, null);
        }
    }

    /**
     * Episodes are matched by videoId. Reusing the found row's id makes insertOrReplace overwrite
     * it rather than add a second row with the same videoId; with no match the id stays null and
     * the DAO assigns one, which the relation below reads back from episodeEntity.
     */
    public void addYoutubeEpisodeToFavorites(ContentFullTeaser contentFullTeaser) {
        EpisodeEntity episodeEntity = new EpisodeEntity();
        EpisodeEntity existingEpisode = daoSession.getEpisodeEntityDao().queryBuilder().
                where(EpisodeEntityDao.Properties.VideoId.eq(contentFullTeaser.getVideoId())).unique();
        if (existingEpisode != null) {
            episodeEntity.setId(existingEpisode.getId());
        }
        episodeEntity.setTitle(contentFullTeaser.getHeadline());
        episodeEntity.setDescription(contentFullTeaser.getSummary());
        episodeEntity.setVideoId(contentFullTeaser.getVideoId());
        episodeEntity.setYoutubePlaylistId(contentFullTeaser.getYoutubePlaylistId());
        episodeEntity.setDuration(contentFullTeaser.getRunTime());
        // Prefers the thumbnail and falls back to the full image URL.
        episodeEntity.setImageUrl(contentFullTeaser.getThumbnailUrl() != null ?
                contentFullTeaser.getThumbnailUrl() : contentFullTeaser.getImageUrl());
        episodeEntity.setProgramDisplayName(contentFullTeaser.getProgramDisplayName());
        episodeEntity.setLastPublishedDate(contentFullTeaser.getDate());
        episodeEntity.setVideoPlayUrl(contentFullTeaser.getVideoPlayUrl());
        episodeEntity.setProgramId(contentFullTeaser.getProgramId());
        daoSession.getEpisodeEntityDao().insertOrReplace(episodeEntity);
        daoSession.getEpisodeFavoriteRelationDao().insertOrReplace(new EpisodeFavoriteRelation(null,
                getFavoriteEntity().getId(), episodeEntity.getId(), new Date()));
        // Episode favorites stay local; nothing is sent to Firestore for them.
        getFavoriteEntity().resetEpisodes();
    }

    /**
     * Finds the single relation for this content id; unique() throws if more than one row matches.
     */
    public void removeContentFromFavorites(Long contentId) {
        ContentFavoriteRelation contentFavoriteRelation = daoSession.getContentFavoriteRelationDao().queryBuilder().where(ContentFavoriteRelationDao.Properties.ContentId.eq(contentId)).unique();
        daoSession.getContentFavoriteRelationDao().delete(contentFavoriteRelation);
        // Edits the cached contents list in place instead of resetting it; only the relation is
        // deleted, and the content row stays in its table.
        getFavoriteEntity().getContents().remove(daoSession.getContentEntityDao().load(contentFavoriteRelation.getContentId()));
        // Syncs after the local removal, so the uploaded list no longer holds the removed item.
        if (FirebaseUtils.getDocumentID() != null) {
            Log.e("followedItem", "document id " + FirebaseUtils.getDocumentID());
            ArrayList<HashMap> obtaintFavObjects = populateFavObjects();
            if (obtaintFavObjects == null) {
                obtaintFavObjects = new ArrayList<HashMap>();
            }
            FirebaseUtils.updateFavoriteItemsOnFireStore(obtaintFavObjects, FirebaseUtils.getDocumentID(), new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    Log.e("followedItem", "task " + (task.isSuccessful() ? "success" : "failed" + task.getException().getMessage()));
                }
            }, null);
        }
    }

    /**
     * Clears only content relations and only locally: content rows, episode favorites and
     * Firestore are left as they are.
     */
    public void removeAllContentFromLocalFavorites() {
        List<ContentFavoriteRelation> contentFavoriteRelationList =
                daoSession.getContentFavoriteRelationDao().queryBuilder().list();
        daoSession.getContentFavoriteRelationDao().deleteAll();
        getFavoriteEntity().resetContents();
    }

    /**
     * Clears content favorites locally, then reads the user document and uploads an empty list
     * only when the document already has a favorites field, so a missing field is not created.
     */
    public void removeAllContentFromFavorites() {
        List<ContentFavoriteRelation> contentFavoriteRelationList =
                daoSession.getContentFavoriteRelationDao().queryBuilder().list();
        daoSession.getContentFavoriteRelationDao().deleteAll();
        getFavoriteEntity().resetContents();
        if (FirebaseUtils.getDocumentID() != null) {
            Log.e("followedItem", "document id " + FirebaseUtils.getDocumentID());
            FirebaseUtils.getUserData(FirebaseUtils.getDocumentID(),
                    new OnCompleteListener<DocumentSnapshot>() {
                        @Override
                        public void onComplete(Task<DocumentSnapshot> task) {
                            try {
                                if (task.isSuccessful()) {
                                    DocumentSnapshot document = task.getResult();
                                    if (document != null) {
                                        // The field name comes from
                                        // AppConstants.FireBaseUserDataElements.FAVORITES_ITEMS.
                                        if (document.get(AppConstants.FireBaseUserDataElements.FAVORITES_ITEMS.getName()) != null) {
                                            FirebaseUtils.updateFavoriteItemsOnFireStore(new ArrayList<HashMap>(), FirebaseUtils.getDocumentID(), new OnCompleteListener<Void>() {
                                                @Override
                                                public void onComplete(Task<Void> task) {
                                                    Log.e("followedItem", "task " + (task.isSuccessful() ? "success" : "failed" + task.getException().getMessage()));
                                                }
                                            }, null);
                                        }
                                    }

                                } else {
                                    Log.e("firebaseUser", "get failed with " + (task.getException() != null ? task.getException().getMessage() : ""));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, null);
        }
    }

    /**
     * An unknown videoId does nothing. Every relation for the episode is deleted without detaching
     * cached relation entities from the session, and the episode row itself is kept.
     */
    public void removeYoutubeEpisodeFromFavorites(String videoId) {
        EpisodeEntity episodeEntity = daoSession.getEpisodeEntityDao().queryBuilder().
                where(EpisodeEntityDao.Properties.VideoId.eq(videoId)).unique();
        if (episodeEntity != null) {
            daoSession.getEpisodeFavoriteRelationDao().queryBuilder().where(EpisodeFavoriteRelationDao.Properties.EpisodeId.eq(episodeEntity.getId())).
                    buildDelete().executeDeleteWithoutDetachingEntities();
            // Drops the episode from the cached list rather than resetting it.
            getFavoriteEntity().getEpisodes().remove(episodeEntity);
        }
    }

    /**
     * Deletes every episode relation but keeps episode rows, then resets the cached list so it
     * re-reads as empty.
     */
    public void removeYoutubeEpisodes() {
        daoSession.getEpisodeFavoriteRelationDao().queryBuilder().
                buildDelete().executeDeleteWithoutDetachingEntities();
        getFavoriteEntity().resetEpisodes();
    }

    /**
     * Creates row 1 on first use, so callers never get null; each call does a load by key.
     */
    public FavoriteEntity getFavoriteEntity() {
        FavoriteEntity entity = daoSession.getFavoriteEntityDao().load(FAVORITE_ID);
        if (entity == null) {
            entity = new FavoriteEntity();
            entity.setId(FAVORITE_ID);
            daoSession.getFavoriteEntityDao().insertOrReplace(entity);
        }
        return entity;
    }

    /**
     * Contents come first, then episodes, before the sort reorders them. Any exception while
     * building returns null instead of a partial list, while a failed sort is only logged and the
     * unsorted list is returned.
     */
    public List<ContentFullTeaser> listFavorites() {
        try {
            FavoriteEntity favoriteEntity = getFavoriteEntity();
            List<ContentFullTeaser> favoritesList = new ArrayList<>(favoriteEntity.getContents().size()
                    + favoriteEntity.getEpisodes().size());
            for (ContentEntity contentEntity : favoriteEntity.getContents()) {
                // Contents are stored as teaser JSON, so they come back as full teasers; a null
                // result is still added and the comparator places it last.
                ContentFullTeaser contentFullTeaser = JsonUtil.toJsonObject(contentEntity.getJsonContent(), ContentFullTeaser.class);
                favoritesList.add(contentFullTeaser);
            }
            // Episodes are rebuilt field by field; lastPublishedDate fills date, lastEditDate and
            // revision, so episodes sort by their publish date.
            for (EpisodeEntity episodeEntity : favoriteEntity.getEpisodes()) {
                ContentFullTeaser contentFullTeaser = new ContentFullTeaser();
                contentFullTeaser.setSummary(episodeEntity.getDescription());
                contentFullTeaser.setYoutubePlaylistId(episodeEntity.getYoutubePlaylistId());
                contentFullTeaser.setHeadline(episodeEntity.getTitle());
                contentFullTeaser.setProgramDisplayName(episodeEntity.getProgramDisplayName());
                contentFullTeaser.setDate(episodeEntity.getLastPublishedDate());
                Log.e("runTime", "runtime : " + episodeEntity.getDuration());
                contentFullTeaser.setRunTime(episodeEntity.getDuration());
                contentFullTeaser.setLastEditDate(episodeEntity.getLastPublishedDate());
                contentFullTeaser.setImageUrl(episodeEntity.getImageUrl());
                contentFullTeaser.setVideoId(episodeEntity.getVideoId());
                contentFullTeaser.setRevision(episodeEntity.getLastPublishedDate());
                contentFullTeaser.setVideoPlayUrl(episodeEntity.getVideoPlayUrl());
                // The "episode_youtube" type makes populateSavedItemFromContentFullTeaser use
                // imageUrl directly instead of building a sized image URL.
                contentFullTeaser.setType("episode_youtube");
                contentFullTeaser.setProgramId(episodeEntity.getProgramId());
                favoritesList.add(contentFullTeaser);
            }
            try {
                Collections.sort(favoritesList, new Comparator<ContentFullTeaser>() {
                    public int compare(ContentFullTeaser v1, ContentFullTeaser v2) {
                        // Items with a missing date go last; equal dates compare as equal.
                        return compareNewestFirst(v1 != null ? v1.getDate() : null,
                                v2 != null ? v2.getDate() : null); //highest value first
                    }

                });
            } catch (Exception ex) {
                // Sort errors are logged and swallowed so the caller still gets the list.
                Log.e("listFavs", "there is exception on sort ");
                if (ex.getMessage() != null) {
                    Log.e("listFavs", "exception " + ex.getMessage());
                }
                ex.printStackTrace();
            }
            return favoritesList;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Only content favorites are returned; episodes are left out, although the capacity counts
     * them. Dates are strings parsed by AppUtils.getDateObj, and items whose date is missing or
     * fails to parse go last.
     */
    public List<SavedItem> listFavoritesAsSavedItem() {
        FavoriteEntity favoriteEntity = getFavoriteEntity();
        List<SavedItem> favoritesList = new ArrayList<>(favoriteEntity.getContents().size()
                + favoriteEntity.getEpisodes().size());
        for (ContentEntity contentEntity : favoriteEntity.getContents()) {
            ContentFullTeaser contentFullTeaser = JsonUtil.toJsonObject(contentEntity.getJsonContent(), ContentFullTeaser.class);
            // Each item goes through populateSavedItemFromContentFullTeaser, so items without
            // savedItemStr need a non-null type and, for most types, a HomePageActivity context.
            SavedItem savedItem = populateSavedItemFromContentFullTeaser(contentFullTeaser);
            favoritesList.add(savedItem);
        }

        try {
            Collections.sort(favoritesList, new Comparator<SavedItem>() {
                public int compare(SavedItem v1, SavedItem v2) {
                    return compareNewestFirst(parseSavedItemDate(v1), parseSavedItemDate(v2)); //highest value first
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return favoritesList;
    }

    /**
     * Turns a missing or unparsable date into null, which compareNewestFirst sorts last; catching
     * here keeps one bad string from aborting the whole sort.
     */
    private static Date parseSavedItemDate(SavedItem item) {
        if (item == null || item.getDate() == null) {
            return null;
        }
        try {
            return AppUtils.getDateObj(item.getDate());
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Orders dates descending with nulls last. d1 null and d2 set gives 1, d1 set and d2 null
     * gives -1, both null give 0; with both set, d2.compareTo(d1) is positive when d1 is earlier,
     * so the later date comes first.
     */
    private static int compareNewestFirst(Date d1, Date d2) {
        if (d1 == null || d2 == null) {
            return d1 == null ? (d2 == null ? 0 : 1) : -1;
        }
        return d2.compareTo(d1);
    }

    /**
     * unique() throws if the content id has more than one relation row.
     */
    public boolean isContentAddedToFavorites(Long contentId) {
        return daoSession.getContentFavoriteRelationDao().queryBuilder().where(ContentFavoriteRelationDao.Properties.ContentId.eq(contentId)).unique() != null;
    }

    /**
     * Two lookups: the episode row by videoId, then a relation by its id. A row that is still
     * stored but whose relation was removed returns false.
     */
    public boolean isEpisodeAddedToFavorites(String videoId) {
        if (videoId == null) {
            return false;
        }
        EpisodeEntity entity = daoSession.getEpisodeEntityDao().queryBuilder().where(EpisodeEntityDao.Properties.VideoId.eq(videoId)).unique();
        if (entity == null) {
            return false;
        }
        return daoSession.getEpisodeFavoriteRelationDao().queryBuilder().where(EpisodeFavoriteRelationDao.Properties.EpisodeId.eq(entity.getId())).unique() != null;
    }

    /**
     * Builds the Firestore payload from content favorites only; episodes are ignored even though
     * the capacity counts them. Each teaser becomes a SavedItem and then a Map through Jackson's
     * convertValue, so map keys follow SavedItem's property names. Null teasers are skipped, and
     * no favorites give an empty list, never null.
     */
    public ArrayList<HashMap> populateFavObjects() {
        FavoriteEntity favoriteEntity = getFavoriteEntity();
        List<ContentFullTeaser> favoritesList = new ArrayList<>(favoriteEntity.getContents().size()
                + favoriteEntity.getEpisodes().size());
        for (ContentEntity contentEntity : favoriteEntity.getContents()) {
            ContentFullTeaser contentFullTeaser = JsonUtil.toJsonObject(contentEntity.getJsonContent(), ContentFullTeaser.class);
            favoritesList.add(contentFullTeaser);
        }
        ObjectMapper mapper = new ObjectMapper();
        ArrayList<HashMap> hashMapArrayList = new ArrayList<HashMap>();
        if (favoritesList.size() > 0) {

            for (ContentFullTeaser contentFullTeaser : favoritesList) {
                if (contentFullTeaser != null) {
                    SavedItem savedItem = populateSavedItemFromContentFullTeaser(contentFullTeaser);
                    HashMap hashMap = (HashMap) mapper.convertValue(savedItem, Map.class);
                    hashMapArrayList.add(hashMap);
                }
            }
            Log.e("followedPrograms", "array size " + hashMapArrayList.size());
        }
        return hashMapArrayList;
    }


    /**
     * A non-empty savedItemStr short-circuits and is returned as stored. Otherwise fields are
     * mapped from the teaser, and getType must be non-null because it is compared without a check.
     */
    public SavedItem populateSavedItemFromContentFullTeaser(ContentFullTeaser contentFullTeaser) {
        if (contentFullTeaser.getSavedItemStr() != null &&
                !contentFullTeaser.getSavedItemStr().equalsIgnoreCase("")) {
            return JsonUtil.toJsonObject(contentFullTeaser.getSavedItemStr(), SavedItem.class);
        }
        SavedItem savedItem = new SavedItem();
        savedItem.setEntityId(contentFullTeaser.getContentId());
        savedItem.setBreaking(contentFullTeaser.getBreaking());
        savedItem.setExclusive(contentFullTeaser.isExclusive());
        // "story" is renamed "article"; other types are lowercased, so "programEpisode" becomes
        // "programepisode".
        if (contentFullTeaser.getType().equalsIgnoreCase("story")) {
            savedItem.setEntityType("article");
        } else {
            savedItem.setEntityType(contentFullTeaser.getType().toLowerCase());
        }
        savedItem.setInfographic(contentFullTeaser.isInfographic() || contentFullTeaser.isInfographicContent());
        savedItem.setVideo360(contentFullTeaser.is360Video());
        if (contentFullTeaser.getBlogger() != null) {
            savedItem.setBloggerName(contentFullTeaser.getBlogger().getFirstName() + " " + contentFullTeaser.getBlogger().getLastName());
            savedItem.setBloggerImage(contentFullTeaser.getBlogger().getProfileImageName());
        }
        if (contentFullTeaser.getExclusiveText() != null) {
            savedItem.setExclusiveText(contentFullTeaser.getExclusiveText());
        }

        if (contentFullTeaser.getImageCount() != null) {
            savedItem.setImageCount(contentFullTeaser.getImageCount());
        }
        savedItem.setShareUrl(contentFullTeaser.getShareUrl());

        // Program episodes take readyDate and fall back to revision; every other type uses
        // revision. The outer else pairs with the first if.
        if (contentFullTeaser.getType().equalsIgnoreCase("program_episode") || contentFullTeaser.getType().equalsIgnoreCase("programEpisode"))
            if (contentFullTeaser.getReadyDate() != null) {
                savedItem.setDate(AppUtils.getDateString(contentFullTeaser.getReadyDate()));
            } else {
                savedItem.setDate(AppUtils.getDateString(contentFullTeaser.getRevision()));
            }
        else {
            savedItem.setDate(AppUtils.getDateString(contentFullTeaser.getRevision()));
        }
        if (contentFullTeaser.getType().equalsIgnoreCase("program_episode") || contentFullTeaser.getType().equalsIgnoreCase("programEpisode")) {
            savedItem.setProgramUrl(contentFullTeaser.getProgramUrl());
        }

        // Program episode labels come from section for "programEpisode" and from category for
        // "program_episode"; "live_story" also uses category.
        if (contentFullTeaser.getType().equalsIgnoreCase("program_episode") || contentFullTeaser.getType().equalsIgnoreCase("programEpisode")) {
            if (contentFullTeaser.getType().equalsIgnoreCase("programEpisode")) {
                savedItem.setLabel(contentFullTeaser.getSection());
            } else if (contentFullTeaser.getType().equalsIgnoreCase("program_episode")) {
                savedItem.setLabel(contentFullTeaser.getCategory());
            } else {
                savedItem.setLabel(contentFullTeaser.getProgramDisplayName());
            }
        } else if (contentFullTeaser.getType().equalsIgnoreCase("live_story")) {
            savedItem.setLabel(contentFullTeaser.getCategory());
        } else {
            // Other types prefer defaultSectionTitle, then the explorer menu's label for the
            // section; if both are empty no label is set. The cast requires the held context to be
            // a HomePageActivity.
            MenuItem menuItem = null;
            if (((HomePageActivity) context).getBottomMenuContainer() != null) {
                menuItem = ((HomePageActivity) context).getBottomMenuContainer().getMenuItemByGroupType(AppConstants.MenuItemGroupType.EXPLORER);
            }
            String sectionLabel = menuItem != null ? menuItem.getMenuItemByType(contentFullTeaser.getSection()) : "";
            if ((contentFullTeaser.getDefaultSectionTitle() != null) && (!contentFullTeaser.getDefaultSectionTitle().equalsIgnoreCase(""))) {
                savedItem.setLabel(contentFullTeaser.getDefaultSectionTitle());
            } else if (sectionLabel != null && !sectionLabel.equalsIgnoreCase("")) {
                savedItem.setLabel(sectionLabel);
            }

        }


        savedItem.setTitle(contentFullTeaser.getHeadline());
        // Run times longer than 8 characters are cut to their first 9 before formatting, e.g.
        // "00:03:25.500" becomes "00:03:25."; a null run time leaves duration null.
        String runTime = contentFullTeaser.getRunTime() != null ? (contentFullTeaser.getRunTime().length() > 8 ?
                AppUtils.getVideoRunTime(contentFullTeaser.getRunTime().substring(0, 9)) : AppUtils.getVideoRunTime(contentFullTeaser.getRunTime())) : null;
        savedItem.setDuration(runTime);
        // "liveFeed", "episode" and "episode_youtube" use imageUrl as stored; every other type
        // gets a URL built by UrlUtil for a square image.
        if (contentFullTeaser.getType() != null && contentFullTeaser.getType().equals("liveFeed")) {
            savedItem.setImageUrl(contentFullTeaser.getImageUrl());
        }
        else if (contentFullTeaser.getType() != null && contentFullTeaser.getType().equals("episode") && contentFullTeaser.getImageUrl() == null) {
            savedItem.setImageUrl(contentFullTeaser.getImageUrl());
        }else  if (contentFullTeaser.getType() != null && (contentFullTeaser.getType().equals("episode") || contentFullTeaser.getType().equals("episode_youtube")) ||
                (contentFullTeaser.getType().equals("episode") && contentFullTeaser.getImageUrl() != null)) {
            savedItem.setImageUrl(contentFullTeaser.getImageUrl());
        } else {
            // Both sides are a quarter of the screen width, e.g. 1080 pixels gives 270 by 270.
            int imgWidth = (int) Math.round(AppUtils.getScreenWidth(context) * 0.25);
            int imgHeight = (int) Math.round(AppUtils.getScreenWidth(context) * 0.25);
            savedItem.setImageUrl(UrlUtil.getMainImageUrl(contentFullTeaser, new int[]{imgWidth, imgHeight}, context));

        }
        return savedItem;
    }


}
