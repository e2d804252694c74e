/*
 * Builds a combined "followed news" feed and keeps the user's followed topic and program IDs, each
 * stored in shared preferences as a comma-terminated string such as "5,12,". getData fetches each
 * followed topic through TopicDataManager, counts every reply or error, and once all have arrived
 * it drops duplicate items and passes the list to listFollowedProgramsEpisodes. That step adds
 * latest episodes of followed programs, and populateResponse sorts everything newest first and
 * hands it to the listener. The follow and unfollow methods edit the stored string, broadcast the
 * change locally, update the notification lists in Settings, and can push the full followed list
 * to Firestore. Several paths cast the held context to HomePageActivity to read its topic and
 * program lists.
 */
package com.bradeza.android.manager;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.dto.ProgramTeaser;
import com.bradeza.android.dto.firebase.FollowedItem;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.dto.v2.FollowedNewsContainer;
import com.bradeza.android.dto.v2.MostPopularContainer;
import com.bradeza.android.dto.v2.Settings.Settings;
import com.bradeza.android.dto.v2.Topic;
import com.bradeza.android.dto.v2.TopicsContainer;
import com.bradeza.android.util.FirebaseUtils;
import com.bradeza.android.util.JsonUtil;
import com.bradeza.android.util.NotificationUtil;
import com.bradeza.android.util.SharedPreferenceUtils;
import com.bradeza.android.util.UrlUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FollowedNewsDataManager {

    /**
     * Shared-preference keys for the two ID strings; every read and write in this class goes
     * through them, with each ID followed by a comma.
     */
    private static final String FOLLOWED_TOPIC_KEY = "followedTopics";
    private static final String FOLLOWED_PROGRAMS_KEY = "followedPrograms";
    private static FollowedNewsDataManager instance;
    /**
     * Local broadcast actions sent after each follow or unfollow, with the ID under TOPIC_ID_KEY
     * or PROGRAM_ID_KEY as an extra.
     */
    public static final String TOPIC_FOLLOWED_INTENT_ACTION = "com.bradeza.android.broadcast.TOPIC_FOLLOWED";
    public static final String TOPIC_UNFOLLOWED_INTENT_ACTION = "com.bradeza.android.broadcast.TOPIC_UNFOLLOWED";
    private static final String TOPIC_ID_KEY = "topicId";
    public static final String PROGRAM_FOLLOWED_INTENT_ACITON = "com.bradeza.android.broadcast.PROGRAM_FOLLOWED";
    public static final String PROGRAM_UNFOLLOWED_INTENT_ACTION = "com.bradeza.android.broadcast.PROGRAM_UNFOLLOWED";
    private static final String PROGRAM_ID_KEY = "programId";

    // keep a reference to the context of the main activity, to be used for reading the preferences
    private Context context;
    /**
     * Counts finished topic requests, whether they succeeded or failed, for the most recent
     * listFollowedTopicNews call. It is reset to 0 at the start of each call and compared against
     * the number of followed topic IDs to detect the last reply.
     */
    private int topicRequestIndex;

    /**
     * Turns FollowedItem objects into maps for the Firestore update in the populate methods.
     */
    ObjectMapper oMapper = new ObjectMapper();

    private FollowedNewsDataManager() {
    }

    /**
     * The first context passed is kept, and a later HomePageActivity passed replaces it. The
     * sync and populate methods cast it to HomePageActivity, so it must be that activity.
     */
    public static FollowedNewsDataManager getInstance(Context context) {
        // The first caller's context is kept even if it is not the home activity, so methods that
        // cast it will fail until a HomePageActivity is passed in.
        if (instance == null) {
            instance = new FollowedNewsDataManager();
            instance.context = context;
        }
        // Checked on every call, so the most recent HomePageActivity instance always replaces the
        // stored context.
        if (context instanceof HomePageActivity) {
            instance.context = context;
        }
        return instance;
    }


    /**
     * True when either stored ID string is non-empty; an ID string holding only a separator would
     * still count as followed.
     */
    public boolean isTopicOrProgramFollowed() {
        StringBuilder followedTopicsIDs = new StringBuilder(SharedPreferenceUtils.getString(context, FOLLOWED_TOPIC_KEY));
        String followedPrograms = SharedPreferenceUtils.getString(context, FOLLOWED_PROGRAMS_KEY);
        return (!TextUtils.isEmpty(followedPrograms) || !TextUtils.isEmpty(followedTopicsIDs));
    }


    /**
     * The single public entry point for the feed. The listener is called once, from
     * populateResponse, after all topic requests and the program request have finished.
     */
    public void getData(final DataManager.Listener<FollowedNewsContainer> listener, final Response.ErrorListener errorListener, final List<Topic> topics, final boolean offlineMode) {
        listFollowedTopicNews(listener, errorListener, topics, offlineMode);
    }


    /*
     * get all followed topicIDs and for each topic make a new request to retrieve its data
     * store all topics in main collection of followed news items
     * once all topics data retrieved it calls the listFollowedProgramsEpisode to retrieve latest
     * episodes of followed programs and add all episodes to the same collection of followed news
     * items then sort the list according to their date and pass them to the listener
     */
    private synchronized void listFollowedTopicNews(final DataManager.Listener<FollowedNewsContainer> listener, final Response.ErrorListener errorListener, final List<Topic> topics, final boolean offlineMode) {
        // Collects items from all topic replies. Because the anonymous callbacks capture it, every
        // reply for this call adds to the same list.
        final List<ContentFullTeaser> followedNewsContents = new ArrayList<>();
        final String followedTopicsIDs = SharedPreferenceUtils.getString(context, FOLLOWED_TOPIC_KEY);
        if (!TextUtils.isEmpty(followedTopicsIDs)) {
            // Java's split drops trailing empty strings, so "5,12," gives ["5","12"]. The array
            // length is therefore the real number of requests, and the completion counter is
            // compared against it.
            final String[] ftIds = followedTopicsIDs.split(",");
            // Reset before any request is sent, so replies from this batch are counted from zero.
            topicRequestIndex = 0;
            for (final String ftId : ftIds) {
                // One request per followed topic, asking for ARTICLE, IMAGE_GALLERY and VIDEO
                // content for that topic alone; the last argument is the inverse of offlineMode.
                TopicDataManager.getInstance().getData(UrlUtil.getTopicsUrl(new String[]{ftId}, new String[]{"ARTICLE", "IMAGE_GALLERY", "VIDEO"}, 10, 0),
                        3000L,
                        new DataManager.Listener<TopicsContainer>() {

                            @Override
                            public void onResponse(TopicsContainer response, boolean isCached) {
                                // all started by checking if there any hits for this requested topic
                                if (response != null && response.getContents() != null) {
                                    for (final ContentFullTeaser cft : response.getContents()) {
                                        // check if the topic item has a topicID then it means its valid otherwise make it valid by adding the missing parts
                                        if (cft.getTopicId() == null || !cft.getTopicId().equals(ftId)) {
                                            String topictitle = getTopicNameById(ftId, topics);
                                            if (topictitle != null) {
                                                cft.setTopicTitle(topictitle);
                                                cft.setTopicId(ftId);
                                            }
                                        }
                                    }
                                    // Adds all returned items. A null response or null contents
                                    // adds nothing but is still counted as finished below.
                                    followedNewsContents.addAll(response.getContents());
                                }
                                // manage the request queue
                                topicRequestIndex++;
                                // Only the reply that brings the count up to the number of IDs
                                // continues the chain. With IDs "5,12," the second reply to
                                // arrive, in any order, triggers deduplication.
                                if (topicRequestIndex == ftIds.length) {
                                    ArrayList<String> articlesId = new ArrayList<>();
                                    ArrayList<ContentFullTeaser> arrayList = new ArrayList<>();
                                    // remove the duplicated
                                    try {
                                        // Sorts by topic ID so items from the same topic sit
                                        // together before duplicates are removed. An item with a
                                        // null topic ID throws here, which sends control to the
                                        // catch below.
                                        Collections.sort(followedNewsContents, new Comparator<ContentFullTeaser>() {
                                            @Override
                                            public int compare(ContentFullTeaser o1, ContentFullTeaser o2) {
                                                return o1.getTopicId().compareTo(o2.getTopicId());
                                            }
                                        });
                                        // Keeps the first item seen for each content ID and skips
                                        // later copies. After the sort, the copy from the topic
                                        // with the lowest ID is the one kept. For example, item A
                                        // returned by topics "12" and "5" is kept as the copy from
                                        // "5".
                                        for (int i = 0; i < followedNewsContents.size(); i++) {
                                            if (!articlesId.contains(followedNewsContents.get(i).getId())) {
                                                articlesId.add(followedNewsContents.get(i).getId());
                                                arrayList.add(followedNewsContents.get(i));
                                            } else {
                                                Log.e("followed_news","duplicate skipped ");
                                            }
                                        }
                                        // Hands the deduplicated topic items on so followed
                                        // program episodes can be added to the same list.
                                        listFollowedProgramsEpisodes(listener, errorListener, arrayList, offlineMode);
                                    } catch (Exception e) {
                                        // If sorting or deduplication throws, the full list with
                                        // duplicates is passed on instead, so the feed still
                                        // completes.
                                        listFollowedProgramsEpisodes(listener, errorListener, followedNewsContents, offlineMode);
                                    }

                                }
                            }
                        }, new Response.ErrorListener() {

                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // manage the request queue
                                topicRequestIndex++;
                                // An error reply counts as finished the same way as a success, so
                                // a failing topic cannot stall the chain. If the last reply is an
                                // error, duplicates are removed without the topic-ID sort.
                                if (topicRequestIndex == ftIds.length) {
                                    ArrayList<String> articlesId = new ArrayList<>();
                                    ArrayList<ContentFullTeaser> arrayList = new ArrayList<>();

                                    // remove the duplicated
                                    try {
                                        // Same first-wins deduplication by content ID as on the
                                        // success path, but in arrival order.
                                        for (int i = 0; i < followedNewsContents.size(); i++) {
                                            if (!articlesId.contains(followedNewsContents.get(i).getId())) {
                                                articlesId.add(followedNewsContents.get(i).getId());
                                                arrayList.add(followedNewsContents.get(i));
                                            } else
                                                Log.e("followed_news","duplicate skipped");
                                        }
                                        listFollowedProgramsEpisodes(listener, errorListener, arrayList, offlineMode);
                                    } catch (Exception e) {
                                        // Falls back to the undeduplicated list if the loop
                                        // throws.
                                        listFollowedProgramsEpisodes(listener, errorListener, followedNewsContents, offlineMode);
                                    }

                                }
                            }
                        }, !offlineMode);

            }
        } else {
            // With no followed topics, no requests are made and the chain moves straight to
            // programs with an empty list.
            listFollowedProgramsEpisodes(listener, errorListener, followedNewsContents, offlineMode);
        }
    }

    private synchronized void listFollowedProgramsEpisodes(final DataManager.Listener<FollowedNewsContainer> listener, final Response.ErrorListener errorListener, final List<ContentFullTeaser> followedNewsContents, final boolean offlineMode) {
        // Read once and captured by the callback, so the filter uses the stored string as it was
        // when the request was made.
        final String followedPrograms = SharedPreferenceUtils.getString(context, FOLLOWED_PROGRAMS_KEY);
        if (!TextUtils.isEmpty(followedPrograms)) {
            // One request for the latest episodes across all programs; the argument 10 is passed
            // to the URL builder. Results are then filtered down to the followed programs.
            ProgramLatestEpisodeDataManager.getInstance().getData(UrlUtil.getLatestEpisodes(10),
                    new DataManager.Listener<MostPopularContainer>() {

                        @Override
                        public void onResponse(
                                MostPopularContainer response, boolean isCached) {
                            if (response != null && response.getContentItems() != null) {
                                for (ContentFullTeaser cft : response.getContentItems()) {
                                    // Membership is tested by a leading "programId," or an inner
                                    // ",programId," in the stored string.
                                    if (followedPrograms.startsWith(cft.getProgramId() + ",") || followedPrograms.indexOf("," + cft.getProgramId() + ",") > -1) {
                                        followedNewsContents.add(cft);
                                    }
                                }
                                // Only a response with non-null items leads to populateResponse
                                // here, and followed episodes are appended after the topic items
                                // before the final sort.
                                populateResponse(followedNewsContents, listener);
                            }

                        }
                    }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    // On a program request error, the feed is still delivered with just the topic
                    // items collected so far.
                    populateResponse(followedNewsContents, listener);
                }
            }, !offlineMode);
        } else {
            // With no followed programs, the topic items are delivered as they are.
            populateResponse(followedNewsContents, listener);
        }
    }


    /**
     *
     * @param followedNewsContents
     * @param listener
     * on successfully retrieve the data, fire this call to send the content to be dispatched by the observers
     */

    private void populateResponse(List<ContentFullTeaser> followedNewsContents, DataManager.Listener<FollowedNewsContainer> listener) {
        // The container holds the same list object that is sorted next.
        FollowedNewsContainer container = new FollowedNewsContainer();
        container.setContents(followedNewsContents);
        // Newest-first order with undated items last. For example, dates of 3 Mar, null and 5 Mar
        // come out as 5 Mar, 3 Mar, null.
        Collections.sort(followedNewsContents, new Comparator<ContentFullTeaser>() {
            @Override
            public int compare(ContentFullTeaser o1, ContentFullTeaser o2) {
                // Newest first. Items with a null date go last.
                if (o1.getDate() == null || o2.getDate() == null)
                    return o1.getDate() == null ? (o2.getDate() == null ? 0 : 1) : -1;
                else
                    return o2.getDate().compareTo(o1.getDate());
            }
        });

        // Always reports isCached as true, whether or not the items came from network replies.
        listener.onResponse(container, true);
    }

    /*
    on followed program, store it in local storage, send broadcast to be received by the observers,
    then store it on Firestore cloud when syncing is requested
     */

    public void followProgram(String programID, boolean syncWithFirebase, OnCompleteListener<Void> oncompletelistener) {
        // Loads the current program ID string so the new ID can be appended in the same
        // comma-terminated format.
        StringBuilder followedProgramsIDs = new StringBuilder(SharedPreferenceUtils.getString(
                context, FOLLOWED_PROGRAMS_KEY));
        // Appends only when the ID is neither at the start nor surrounded by commas. For example,
        // "12" is still appended to "112," because "12," occurs there at index 1, not 0.
        if (followedProgramsIDs.indexOf(programID + ",") != 0 && followedProgramsIDs.indexOf("," + programID + ",") < 0)
            followedProgramsIDs.append(programID).append(",");
        // Saved before the broadcast and before the Firestore list is built, so both see the new
        // ID.
        SharedPreferenceUtils.putString(context, FOLLOWED_PROGRAMS_KEY, followedProgramsIDs.toString());
        Intent intent = new Intent(PROGRAM_FOLLOWED_INTENT_ACITON);
        intent.putExtra(PROGRAM_ID_KEY, programID);
        // Receivers registered for PROGRAM_FOLLOWED get the program ID under PROGRAM_ID_KEY.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

        // Adds the program to the notification list once. The whole Settings object is then stored
        // as JSON under "local_settings" and the push tags are synced from it.
        if (Settings.getInstance().getContentSettings().getsProgramsNotificationList().contains(programID) == false) {
            Settings.getInstance().getContentSettings().getsProgramsNotificationList().add(programID);
            SharedPreferenceUtils.putString(context, "local_settings", JsonUtil.toJsonString(Settings.getInstance()));
            NotificationUtil.syncPushwooshTags(Settings.getInstance(), context, null);

        }
        // The Firestore update runs only when the caller asks for it and a document ID exists;
        // otherwise the change stays local.
        if (FirebaseUtils.getDocumentID() != null && syncWithFirebase) {

            Log.e("followedItem", "document id " + FirebaseUtils.getDocumentID());
            FollowedItem followedItem = new FollowedItem();
            followedItem.setEntityId(programID);
            List<ProgramTeaser> programTeasers = ((HomePageActivity) context).getProgramContainer().getPrograms();
            if (programTeasers != null) {
                for (int i = 0; i < programTeasers.size(); i++) {
                    ProgramTeaser programTeaser = programTeasers.get(i);
                    if (programTeaser.getProgramId().equalsIgnoreCase(followedItem.getEntityId())) {
                        followedItem.setProgramName(programTeaser.getName());
                        followedItem.setTitle(programTeaser.getDisplayName());
                        followedItem.setEntityType("PROGRAM");
                        break;
                    }
                }
            }
            // The payload is rebuilt from preferences, programs first and then topics. This gives
            // the full followed set, not only the new program, and it already includes it because
            // the string was saved above. IDs that cannot be found in the activity's lists are
            // left out.
            ArrayList<HashMap> objects = populateFollowedProgramsObjects();
            objects.addAll(populateFollowedTopicsObjects());


            if (objects != null) {
                Log.e("followedItem", "existing array size" + objects.size());

            } else {
                objects = new ArrayList<>();
            }

            // Without a caller listener, the result of the write is only logged.
            if (oncompletelistener == null)
                oncompletelistener = new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        Log.e("followedItem", "task " + (task.isSuccessful() ? "success" : "failed" + task.getException().getMessage()));

                    }
                };
            // Sends the complete list for the user's document.
            FirebaseUtils.updateFollowedItemsOnFireStore(objects, FirebaseUtils.getDocumentID(), oncompletelistener, null);
        }

    }

    public void followTopic(String topicID, boolean syncWithFirebase, OnCompleteListener<Void> oncompletelistener) {
        Log.e("followedItem", "follow topic " + topicID);
        // Same duplicate-safe append as followProgram, applied to the topic ID string.
        StringBuilder followedTopicsIDs = new StringBuilder(SharedPreferenceUtils.getString(context, FOLLOWED_TOPIC_KEY));
        if (followedTopicsIDs.indexOf(topicID + ",") != 0 && followedTopicsIDs.indexOf("," + topicID + ",") < 0)
            followedTopicsIDs.append(topicID).append(",");
        SharedPreferenceUtils.putString(context, FOLLOWED_TOPIC_KEY, followedTopicsIDs.toString());
        Intent intent = new Intent(TOPIC_FOLLOWED_INTENT_ACTION);
        intent.putExtra(TOPIC_ID_KEY, topicID);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        // Adds the topic to the notification list once, then saves the settings JSON and syncs
        // push tags.
        if (Settings.getInstance().getContentSettings().getsTopicNotificationList().contains(topicID) == false) {
            Settings.getInstance().getContentSettings().getsTopicNotificationList().add(topicID);
            SharedPreferenceUtils.putString(context, "local_settings", JsonUtil.toJsonString(Settings.getInstance()));
            NotificationUtil.syncPushwooshTags(Settings.getInstance(), context, null);

        }
        // The document ID is read once here and reused for the write below.
        if (FirebaseUtils.getDocumentID() != null && syncWithFirebase) {

            String documentID = FirebaseUtils.getDocumentID();
            Log.e("followedItem", "document id " + documentID);
            FollowedItem followedItem = new FollowedItem();
            followedItem.setEntityId(topicID);
            List<Topic> topics = ((HomePageActivity) context).getTopicsListContainer().getTopics();
            if (topics != null) {


                for (int i = 0, topicsSize = topics.size(); i < topicsSize; i++) {
                    Topic topic = topics.get(i);
                    if (topic.getId().equalsIgnoreCase(followedItem.getEntityId())) {
                        followedItem.setTitle(topic.getHeadline());
                        followedItem.setEntityType("TOPIC");
                        break;
                    }
                }
            }
            // Topics first, then programs; the same full-set rebuild as in followProgram, and it
            // already contains the new topic.
            ArrayList<HashMap> objects = populateFollowedTopicsObjects();
            objects.addAll(populateFollowedProgramsObjects());


            if (objects == null)
                objects = new ArrayList<>();

            if (oncompletelistener == null)
                oncompletelistener = new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        Log.e("followedItem", "task " + (task.isSuccessful() ? "success" : "failed" + task.getException().getMessage()));

                    }
                };
            // Writes the rebuilt list to the user's document.
            FirebaseUtils.updateFollowedItemsOnFireStore(objects, documentID, oncompletelistener, null);
            Log.e("followedItem", "going to update topic on firestore ");
        }
    }

    /*
    on unfollowed topic, remove it from local storage, send broadcast to be received by the observers,
    then remove it from Firestore cloud when syncing is requested
     */

    public void unfollowTopic(String topicID, boolean syncWithFirebase, OnCompleteListener<Void> oncompletelistener) {
        Log.e("followedItem", "unfollow topic");
        try {
            // Removal is done by string replacement. The whole block is wrapped so any failure
            // still re-enables the activity's views.
            String followedTopicsIDs = SharedPreferenceUtils.getString(context, FOLLOWED_TOPIC_KEY);
            if (followedTopicsIDs != null)
                if (followedTopicsIDs.indexOf(topicID + ",") == 0 || followedTopicsIDs.contains("," + topicID + ",")) {
                    // An ID at the start is removed with its trailing comma: removing "5" from
                    // "5,12,7," gives "12,7,".
                    if (followedTopicsIDs.indexOf(topicID + ",") == 0) {
                        followedTopicsIDs = followedTopicsIDs.replaceFirst(topicID + ",", "");

                    } else {
                        // An inner ID is replaced by one comma: removing "12" from "5,12,7," gives
                        // "5,7,". An ID not in the string leaves it unchanged, but it is still
                        // saved and broadcast.
                        followedTopicsIDs = followedTopicsIDs.replace("," + topicID + ",", ",");
                    }
                }
            // Saved before the Firestore payload is rebuilt, so the removed topic is no longer in
            // that payload.
            SharedPreferenceUtils.putString(context, FOLLOWED_TOPIC_KEY, followedTopicsIDs);
            Intent intent = new Intent(TOPIC_UNFOLLOWED_INTENT_ACTION);
            intent.putExtra(TOPIC_ID_KEY, topicID);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            if (Settings.getInstance().getContentSettings().getsTopicNotificationList().contains(topicID)) {
                Settings.getInstance().getContentSettings().getsTopicNotificationList().remove(topicID);
                SharedPreferenceUtils.putString(context, "local_settings", JsonUtil.toJsonString(Settings.getInstance()));
                NotificationUtil.syncPushwooshTags(Settings.getInstance(), context, null);

            }
            // With a Firestore sync, the views are left to the completion listener. Without one,
            // they are re-enabled at once in the else branch.
            if (FirebaseUtils.getDocumentID() != null && syncWithFirebase) {

                Log.e("followedItem", "document id " + FirebaseUtils.getDocumentID());
                ArrayList<HashMap> objects = populateFollowedProgramsObjects();
                objects.addAll(populateFollowedTopicsObjects());

                if (oncompletelistener == null)
                    oncompletelistener = new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {
                            Log.e("followedItem", "task " + (task.isSuccessful() ? "success" : "failed" + task.getException().getMessage()));

                        }
                    };
                FirebaseUtils.updateFollowedItemsOnFireStore(objects, FirebaseUtils.getDocumentID(), oncompletelistener, null);
            } else {
                ((HomePageActivity) context).enableViews();
            }
        } catch (Exception e) {
            // Any exception in the unfollow steps is printed, and the views are re-enabled so the
            // screen is not left disabled.
            e.printStackTrace();
            ((HomePageActivity) context).enableViews();
        }
    }

    public void unfollowProgram(String programID, boolean syncFirebase, OnCompleteListener<Void> oncompletelistener) {
        // Same start or inner-comma removal as unfollowTopic, applied to the program string.
        // Unlike the topic version, this method does not re-enable views and does not catch
        // exceptions.
        String followedProgramsIDs = SharedPreferenceUtils.getString(context, FOLLOWED_PROGRAMS_KEY);
        if (followedProgramsIDs != null)
            if (followedProgramsIDs.indexOf(programID + ",") == 0 || followedProgramsIDs.contains("," + programID + ",")) {
                // A leading ID is removed together with its comma; an inner ",id," collapses to
                // ",".
                if (followedProgramsIDs.indexOf(programID + ",") == 0) {
                    followedProgramsIDs = followedProgramsIDs.replaceFirst(programID + ",", "");

                } else {
                    followedProgramsIDs = followedProgramsIDs.replace("," + programID + ",", ",");
                }
            }
        // Saved even when the ID was not present, and the unfollow broadcast is sent either way.
        SharedPreferenceUtils.putString(context, FOLLOWED_PROGRAMS_KEY, followedProgramsIDs);
        Intent intent = new Intent(PROGRAM_UNFOLLOWED_INTENT_ACTION);
        intent.putExtra(PROGRAM_ID_KEY, programID);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        if (Settings.getInstance().getContentSettings().getsProgramsNotificationList().contains(programID)) {
            Settings.getInstance().getContentSettings().getsProgramsNotificationList().remove(programID);
            SharedPreferenceUtils.putString(context, "local_settings", JsonUtil.toJsonString(Settings.getInstance()));
            NotificationUtil.syncPushwooshTags(Settings.getInstance(), context, null);
        }

        // The payload is rebuilt from the updated preferences, programs then topics, so it no
        // longer holds this program.
        if (syncFirebase && FirebaseUtils.getDocumentID() != null) {

            Log.e("followedItem", "document id " + FirebaseUtils.getDocumentID());
            ArrayList<HashMap> objects = populateFollowedProgramsObjects();
            objects.addAll(populateFollowedTopicsObjects());


            if (oncompletelistener == null) {
                oncompletelistener = new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        Log.e("followedItem", "task " + (task.isSuccessful() ? "success" : "failed" + task.getException().getMessage()));

                    }
                };
            }
            FirebaseUtils.updateFollowedItemsOnFireStore(objects, FirebaseUtils.getDocumentID(), oncompletelistener, null);

        }
    }

    /**
     * Matches only whole IDs: "12" is followed in "5,12," but not in "112,", because it must be at
     * the start or between commas.
     */
    public boolean isTopicFollowed(String topicId) {
        String followedTopicsIDs = SharedPreferenceUtils.getString(context, FOLLOWED_TOPIC_KEY);
        return followedTopicsIDs != null && (followedTopicsIDs.startsWith(topicId + ",") || followedTopicsIDs.indexOf("," + topicId + ",") > -1);
    }

    /**
     * Returns false when no context has been set yet, instead of reading preferences.
     */
    public boolean isProgramFllowed(String followedID) {
        if (context != null) {
            String followedPrograms = SharedPreferenceUtils.getString(context, FOLLOWED_PROGRAMS_KEY);
            Log.e("followedPrograms", " -->" + followedPrograms);
            return followedPrograms != null && (followedPrograms.startsWith(followedID + ",") || followedPrograms.indexOf("," + followedID + ",") > -1);
        }
        return false;
    }

    /**
     * Same check as isTopicOrProgramFollowed, using plain strings.
     */
    public boolean haseFollowedNews() {
        String followedProgs = SharedPreferenceUtils.getString(context, FOLLOWED_PROGRAMS_KEY);
        String followedTopics = SharedPreferenceUtils.getString(context, FOLLOWED_TOPIC_KEY);
        return !TextUtils.isEmpty(followedProgs) || !TextUtils.isEmpty(followedTopics);
    }

    public String getFollowedPrograms() {
        return "";
    }


    /**
     * Returns the headline of the topic whose ID exactly equals ftId. It returns null when the
     * list is null or nothing matches, and the caller then leaves the item unchanged.
     */
    private String getTopicNameById(String ftId, List<Topic> topics) {
        if (topics == null)
            return null;
        for (Topic topic : topics) {
            if (topic.getId().equals(ftId))
                return topic.getHeadline();
        }
        return null;
    }


    /**
     * Builds one map per stored topic ID that matches, ignoring case, a topic in the home
     * activity's list. Unmatched IDs are skipped.
     */
    public ArrayList<HashMap> populateFollowedTopicsObjects() {
        ArrayList<HashMap> followedItems = new ArrayList<>();
        try {
            String followedTopicsIDs = SharedPreferenceUtils.getString(context, FOLLOWED_TOPIC_KEY);
            Log.e("followedTopics", "comma separated " + followedTopicsIDs);
            // An empty string yields an empty list, and any exception returns whatever was built
            // so far.
            if (!TextUtils.isEmpty(followedTopicsIDs)) {
                final String[] ftIds = followedTopicsIDs.split(",");
                for (String ftId : ftIds) {
                    // A linear scan of the activity's topic list for each stored ID, stopping at
                    // the first match.
                    for (int i = 0, topicsSize = ((HomePageActivity) context).getTopicsListContainer().getTopics().size(); i < topicsSize; i++) {
                        final Topic topic = ((HomePageActivity) context).getTopicsListContainer().getTopics().get(i);
                        if (topic.getId().equalsIgnoreCase(ftId)) {
                            FollowedItem followedItem = new FollowedItem();
                            followedItem.setEntityId(ftId);
                            followedItem.setTitle(topic.getHeadline());
                            followedItem.setEntityType("TOPIC");
                            // Jackson converts the FollowedItem bean into a Map so it can be sent
                            // in the Firestore update.
                            followedItems.add((HashMap) oMapper.convertValue(followedItem, Map.class));
                            break;
                        }
                    }
                }
                Log.e("followedTopics", "array size " + followedItems.size());
            }
        } catch (Exception e) {
            // Errors such as a context that is not HomePageActivity are only printed, so callers
            // can get an empty or partial list.
            e.printStackTrace();
        }
        return followedItems;
    }

    /**
     * The program version of populateFollowedTopicsObjects. It also records the program name and
     * takes the entity ID from the matched program rather than from the stored string.
     */
    public ArrayList<HashMap> populateFollowedProgramsObjects() {
        ArrayList<HashMap> followedItems = new ArrayList<>();
        try {

            String followedProgramsIds = SharedPreferenceUtils.getString(context, FOLLOWED_PROGRAMS_KEY);
            Log.e("followedTopics", "comma separated " + followedProgramsIds);
            if (!TextUtils.isEmpty(followedProgramsIds)) {
                final String[] ftIds = followedProgramsIds.split(",");
                for (String ftId : ftIds) {
                    // Scans the activity's program list for each stored ID, ignoring case, and
                    // stops at the first match.
                    for (int i = 0, programsSize = ((HomePageActivity) context).getProgramContainer().getPrograms().size(); i < programsSize; i++) {
                        final ProgramTeaser program = ((HomePageActivity) context).getProgramContainer().getPrograms().get(i);
                        if (program.getProgramId().equalsIgnoreCase(ftId)) {
                            FollowedItem followedItem = new FollowedItem();
                            followedItem.setProgramName(program.getName());
                            followedItem.setEntityId(program.getProgramId());
                            followedItem.setTitle(program.getDisplayName());
                            followedItem.setEntityType("PROGRAM");
                            followedItems.add((HashMap) oMapper.convertValue(followedItem, Map.class));
                            break;
                        }
                    }
                }
                Log.e("followedPrograms", "array size " + followedItems.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return followedItems;
    }

    /**
     * Programs first, then topics, in the same order that followProgram and both unfollow methods
     * send to Firestore.
     */
    public ArrayList<HashMap> populateFollowedObjects() {
        ArrayList<HashMap> followedItems = populateFollowedProgramsObjects();
        followedItems.addAll(populateFollowedTopicsObjects());
        return followedItems;
    }

    /**
     * Appends a topic ID with the same duplicate check as followTopic. It sends no broadcast and
     * does not touch Settings or Firestore.
     */
    public void updateTopics(String topicId) {
        StringBuilder followedTopicsIDs = new StringBuilder(SharedPreferenceUtils.getString(context, FOLLOWED_TOPIC_KEY));

        if (followedTopicsIDs.indexOf(topicId + ",") != 0 && followedTopicsIDs.indexOf("," + topicId + ",") < 0)
            followedTopicsIDs.append(topicId).append(",");
        SharedPreferenceUtils.putString(context, FOLLOWED_TOPIC_KEY, followedTopicsIDs.toString());
    }

    /**
     * Appends a program ID with the same duplicate check as followProgram, and only writes
     * preferences.
     */
    public void updatePrograms(String program) {
        StringBuilder followedPrograms = new StringBuilder(SharedPreferenceUtils.getString(context, FOLLOWED_PROGRAMS_KEY));

        if (followedPrograms.indexOf(program + ",") != 0 && followedPrograms.indexOf("," + program + ",") < 0)
            followedPrograms.append(program).append(",");
        SharedPreferenceUtils.putString(context, FOLLOWED_PROGRAMS_KEY, followedPrograms.toString());
    }

    /**
     * Stores an empty string, which every check in this class treats as nothing followed.
     */
    public void clearTopics() {
        SharedPreferenceUtils.putString(context, FOLLOWED_TOPIC_KEY, "");
    }

    /**
     * Empties the program string the same way, with no broadcast and no change to Settings.
     */
    public void clearPrograms() {
        SharedPreferenceUtils.putString(context, FOLLOWED_PROGRAMS_KEY, "");

    }


}
