/*
 * Wraps Firebase Authentication and the Firestore "users" collection. It covers sign-in, password
 * reset and account changes, and it keeps each user's favorites and followed items in step with
 * local storage. Most methods start one Firebase task and attach the caller's listeners, so
 * results arrive asynchronously and nothing is returned. A user's document is created once by
 * updateUserInfoOnFireStore and later changed through update(), which Firestore rejects while the
 * document is absent, so creation has to come first. Sync runs both ways: the updateMyNews methods
 * merge server lists into local managers and push the local lists back, and
 * getCallbackForDataUpdates rebuilds local data when a server snapshot differs from it.
 */
package com.bradeza.android.util;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.gms.auth.api.identity.BeginSignInRequest;
import com.google.android.gms.auth.api.identity.BeginSignInResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.EmailAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.auth.UserProfileChangeRequest;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.fennelin.bradeza.R;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.dto.firebase.SavedItem;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.manager.FavoritesDataManager;
import com.bradeza.android.manager.FollowedNewsDataManager;
import com.bradeza.android.util.AppConstants.FireBaseUserDataElements;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every member is static, and apart from the shared mapper it holds no state; each method looks up
 * the FirebaseAuth or FirebaseFirestore singleton when it runs.
 */
public class FirebaseUtils {

    /**
     * Request code passed both to startActivityForResult in googleSignIn and to
     * startIntentSenderForResult in signInGoogleAccount, so results from both sign-in paths reach
     * the activity under this one code.
     */
    public static final int REQ_ONE_TAP = 10025;
    /**
     * Shared by every SavedItem conversion in this class. Each user first sets
     * FAIL_ON_UNKNOWN_PROPERTIES to false, so fields in the Firestore maps that SavedItem lacks
     * are ignored instead of making convertValue throw.
     */
    static final ObjectMapper mapper = new ObjectMapper();

    /**
     * Asks Firebase Authentication which sign-in methods are registered for the email, and the
     * listener receives that task. A null or empty email returns at once without calling the
     * listener, so callers must not wait on a callback in that case.
     */
    public static void checkIfEmailExists(String email, OnCompleteListener onCompleteListener) {

                            if (email != null && !email.equalsIgnoreCase("")) {
                                FirebaseAuth auth = FirebaseAuth.getInstance();
                                if (auth != null)
                                {
                                    Log.e("firebaseUser", "check if email exists");

                                    // The listener is attached straight to the fetch task, so
                                    // success and failure both arrive through its isSuccessful()
                                    // check.
                                    auth.fetchSignInMethodsForEmail(email).addOnCompleteListener(onCompleteListener);
                                    return ;

                                }


                            }

        return ;
    }

    /**
     * Builds a fresh map of six section keys, all set to true, that becomes the section selection
     * of a new user document. A new map is made on each call, so changing one result never alters
     * later defaults.
     */
    private static Map<String, Boolean> getSettingsMap()
    {
        Map<String, Boolean> selectedSectionIds = new HashMap<String, Boolean>();
        selectedSectionIds.put("business", true);
        selectedSectionIds.put("middle_east", true);
        selectedSectionIds.put("sport", true);
        selectedSectionIds.put("world", true);
        selectedSectionIds.put("technology", true);
        selectedSectionIds.put("varieties", true);
        return selectedSectionIds;
    }


    /**
     * Sets only the newsletter flag and stamps the last-updated field with the server's time in
     * the same update, so the two change together. Every other field is left in place, and the
     * call fails when the user document does not exist yet. The field name is a literal here, so
     * it must match the key that the rest of the app reads.
     */
    public static void updateNewsLetterEmailOnFireStore(boolean newSubscription, String userID, OnCompleteListener onCompleteListener
            , OnFailureListener onFailureListener) {
        Log.e("firebaseUser", "updateNewsLetterEmailOnFireStore");
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        db.collection("users").document(userID)
                .update("newsletter_subscibtion", newSubscription,FireBaseUserDataElements.LAST_UPDATED.getName(),FieldValue.serverTimestamp())
                .addOnCompleteListener(onCompleteListener)
                .addOnFailureListener(onFailureListener);


    }


    /**
     * Deletes the signed-in Firebase account itself, not its Firestore document. With no user
     * signed in nothing happens and the listener is never called. Firebase can fail this with a
     * recent-login error; reAuthenticateUser or reAuthenticateUserIfRequired refresh the sign-in
     * first.
     */
    public static void deleteCurrentUserFromFirebase(OnCompleteListener onCompleteListener)
    {
        Log.e("firebaseUser", "deleteCurrentUserFromFirebase");
        if(FirebaseAuth.getInstance().getCurrentUser() != null)
        {
            FirebaseAuth.getInstance().getCurrentUser().delete().addOnCompleteListener(onCompleteListener);
        }
    }

    /**
     * Removes the whole users document for the id. Firestore reports success even when the
     * document was already absent. Deleting the auth account is a separate call,
     * deleteCurrentUserFromFirebase.
     */
    public static void deleteDataFromFireStore(String userID, OnCompleteListener onCompleteListener
            , OnFailureListener onFailureListener) {
        Log.e("firebaseUser", "deleteDataFromFireStore");

        FirebaseFirestore db = FirebaseFirestore.getInstance();
        db.collection("users").document(userID).delete()
                .addOnCompleteListener(onCompleteListener)
                .addOnFailureListener(onFailureListener);
    }

    /**
     * Reads the users document once. For a user with no document the snapshot reports exists()
     * false instead of failing, so callers check that before reading fields.
     */
    public static void getUserData(String userID, OnCompleteListener onCompleteListener
            , OnFailureListener onFailureListener) {
        Log.e("firebaseUser", "getUserData");
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        db.collection("users").document(userID).get()
                .addOnCompleteListener(onCompleteListener)
                .addOnFailureListener(onFailureListener);
    }


    /**
     * Creates the user document with default values, but only if it does not exist yet: the read
     * runs first and the write happens inside its callback. If the document exists, nothing is
     * written and neither caller listener runs. A failed read is only logged and likewise calls
     * neither listener.
     */
    public static void updateUserInfoOnFireStore(String email, String newsletterEmail,
                                                 boolean newsletterSubscription, String userID, OnCompleteListener<Void> onCompleteListener
            , OnFailureListener onFailureListener) {
        Log.e("firebaseUser", "updateUserInfoOnFireStore");
        FirebaseFirestore db = FirebaseFirestore.getInstance();


        // Only the set() below carries the caller's listeners; this read's own callback just
        // decides whether a write happens.
        db.collection("users").document(userID).get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                if (task.isSuccessful()) {
                    DocumentSnapshot document = task.getResult();
                    if (!document.exists()) {
                        Log.e("firebaseUser", "No such document");



                        // Defaults for a new user: a personal page that is enabled with an empty
                        // title, the fixed section id string, and the all-true map from
                        // getSettingsMap. LAST_UPDATED takes the device clock here, while the
                        // update methods use the server timestamp.
                        Map<String, Object> user = new HashMap<>();

                        user.put(FireBaseUserDataElements.EMAIL.getName(), email);
                        user.put(FireBaseUserDataElements.NEWSLETTER_EMAIL.getName(),
                                newsletterEmail);
                        user.put(FireBaseUserDataElements.NEWSLETTER_SUBSCRIPTION.getName(),
                                newsletterSubscription);
                        user.put(FireBaseUserDataElements.LAST_UPDATED.getName(), Timestamp.now());
                        user.put(FireBaseUserDataElements.PERSONAL_PAGE_TITLE.getName(), "");
                        user.put(FireBaseUserDataElements.PERSONAL_PAGE_ENABLED.getName(), true);
                        user.put(FireBaseUserDataElements.USER_SELECTED_SECTION_IDS.getName(), "2,3,4,6,13,15");
                        user.put(FireBaseUserDataElements.USER_SELECTED_SECTIONS.getName(), getSettingsMap());

                        // set() is used because update() would fail on the missing document.
                        db.collection("users").document(userID).set(user)
                                .addOnCompleteListener(onCompleteListener)
                                .addOnFailureListener(onFailureListener);


                    }
                } else {
                    Log.e("firebaseUser", "get failed with ", task.getException());
                }
            }
        });
    }


    /**
     * Same create-if-absent flow as the overload above, but the caller supplies the whole document
     * map, so no defaults or timestamp are added here. When the document already exists or the
     * read fails, neither listener is called.
     */
    public static void updateUserInfoOnFireStore( final HashMap hashMap , String userID, OnCompleteListener<Void> onCompleteListener
            , OnFailureListener onFailureListener) {
        Log.e("firebaseUser", "updateUserInfoOnFireStore");
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        db.collection("users").document(userID).get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                if (task.isSuccessful()) {
                    DocumentSnapshot document = task.getResult();
                    if (!document.exists()) {
                        Log.e("firebaseUser", "No such document");
                        db.collection("users").document(userID).set(hashMap)
                                .addOnCompleteListener(onCompleteListener)
                                .addOnFailureListener(onFailureListener);


                    }
                } else {
                    Log.e("firebaseUser", "get failed with ", task.getException());
                }
            }
        });
    }


    /**
     * Replaces the entire followed-items array with the given list and stamps the server time in
     * the same update. Nothing is merged with what the server holds, so callers must pass the
     * complete local list. The call fails when the user document does not exist.
     */
    public static void updateFollowedItemsOnFireStore(List<HashMap> hashMap , String userID, OnCompleteListener<Void> onCompleteListener
            , OnFailureListener onFailureListener) {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        db.collection("users").document(userID)
                .update(FireBaseUserDataElements.FOLLOWED_ITEMS.getName(), hashMap,FireBaseUserDataElements.LAST_UPDATED.getName(), FieldValue.serverTimestamp() )
                .addOnCompleteListener(onCompleteListener)
                .addOnFailureListener(onFailureListener);


    }


    /**
     * Favorites counterpart of updateFollowedItemsOnFireStore: it overwrites the whole favorites
     * array and the last-updated stamp in one update, and it needs an existing document.
     */
    public static void updateFavoriteItemsOnFireStore(List<HashMap> hashMap , String userID, OnCompleteListener<Void> onCompleteListener
            , OnFailureListener onFailureListener) {

        Log.e("firebaseUser", "updateFavoriteItemsOnFireStore");
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        db.collection("users").document(userID)
                .update(FireBaseUserDataElements.FAVORITES_ITEMS.getName(), hashMap,FireBaseUserDataElements.LAST_UPDATED.getName() , FieldValue.serverTimestamp())
                .addOnCompleteListener(onCompleteListener)
                .addOnFailureListener(onFailureListener);


    }


    /**
     * Same read as getUserData but with only a complete listener, so failures come back solely
     * through the task's isSuccessful() and getException().
     */
    public static void getDocument(String userID, OnCompleteListener onCompleteListener)
    {
        Log.e("firebaseUser", "getDocument");
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        db.collection("users").document(userID).get().addOnCompleteListener(onCompleteListener);
    }

    /**
     * Starts the standard Google sign-in screen. Requesting an ID token for the web client id is
     * what puts a token in the result, and that token is what
     * SignInToFirebaseWithGoogleCredentials takes. The result returns to homePageActivity under
     * REQ_ONE_TAP.
     */
    public static void googleSignIn(HomePageActivity homePageActivity)
    {
        Log.e("firebaseUser", "googleSignIn");
        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestProfile()
                .requestIdToken(homePageActivity.getString(R.string.default_web_client_id))
                .build();

        // Build a GoogleSignInClient with the options specified by gso.
        GoogleSignInClient mGoogleSignInClient =  GoogleSignIn.getClient(homePageActivity, gso);

        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        // The activity is then handed this client, so it holds the same client that started this
        // sign-in.
        homePageActivity.startActivityForResult(signInIntent, FirebaseUtils.REQ_ONE_TAP);

        if(homePageActivity != null)
            homePageActivity.setmGoogleSignInClient(mGoogleSignInClient);

    }


    /**
     * Checks an out-of-band action code, such as the one in a password reset email. The listener's
     * task fails when the code is invalid, expired or already used.
     */
    public static void checkResetCodeValidity(HomePageActivity homePageActivity, String code, OnCompleteListener onCompleteListener)
    {
        Log.e("firebaseUser", "checkResetCodeValidity");
        FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.checkActionCode(code).addOnCompleteListener(onCompleteListener);
    }


    /**
     * Starts One Tap sign-in, which offers both saved passwords and Google ID tokens for the web
     * client id. Auto-select is off, so the user always has to pick an entry. The activity's
     * one-tap client must exist before this call. The pending intent returned on success is
     * launched with REQ_ONE_TAP.
     */
    public static void signInGoogleAccount(final HomePageActivity homePageActivity)
    {
        Log.e("googleAcount", "sign in google account");
        Log.e("firebaseUser", "signInGoogleAccount");

        BeginSignInRequest signInRequest = BeginSignInRequest.builder()
                .setPasswordRequestOptions(BeginSignInRequest.PasswordRequestOptions.builder()
                        .setSupported(true)
                        .build())
                .setGoogleIdTokenRequestOptions(BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                        .setSupported(true)
                        .setServerClientId(homePageActivity.getString(R.string.default_web_client_id))

                        // Show all accounts, not only those previously used to sign in.
                        .setFilterByAuthorizedAccounts(false)
                        .build())
                .setAutoSelectEnabled(false)
                .build();


        // Both listeners are registered with the activity, so Play services removes them when the
        // activity stops and they never run against a stopped screen.
        homePageActivity.getOneTapClient().beginSignIn(signInRequest)
                .addOnSuccessListener(homePageActivity, new OnSuccessListener<BeginSignInResult>() {
                    @Override
                    public void onSuccess(BeginSignInResult result) {
                        try {
                            // The zero flags and null fill-in intent and options launch the
                            // pending intent unchanged.
                            ActivityCompat.startIntentSenderForResult(homePageActivity, result.getPendingIntent().getIntentSender(),
                                    REQ_ONE_TAP,
                                    null, 0, 0, 0, null);
                        } catch (IntentSender.SendIntentException e) {
                            Log.e("googleAcount", "Couldn't start One Tap UI: " + e.getLocalizedMessage());
                        }
                    }
                })
                .addOnFailureListener(homePageActivity, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        if(e != null )
                        {
                            Log.e("googleAcount", e.getLocalizedMessage() + " error");
                        }

                        // Every failure ends in a short toast that shows the exception message,
                        // after the log line.
                        Toast.makeText(homePageActivity, "error " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

    }

    /**
     * Exchanges a Google ID token for a Firebase sign-in; the access token argument is null
     * because only the ID token is used. The complete listener is scoped to the activity and the
     * failure listener is not, so only the failure callback can still run after the activity
     * stops.
     */
    public static void SignInToFirebaseWithGoogleCredentials(final HomePageActivity homePageActivity, String idToken, final OnCompleteListener<AuthResult> onCompleteListener
            , OnFailureListener onFailureListener)
    {
        Log.e("firebaseUser", "SignInToFirebaseWithGoogleCredentials");
        // Use the Google ID token to authenticate with Firebase.
        AuthCredential firebaseCredential = GoogleAuthProvider.getCredential(idToken, null);
        FirebaseAuth.getInstance().signInWithCredential(firebaseCredential)
                .addOnCompleteListener(homePageActivity, onCompleteListener)
                .addOnFailureListener(onFailureListener);
    }


    /**
     * Firebase sends its reset email to this address. The code in that email is what
     * checkResetCodeValidity and updatePasswordUsingCode take.
     */
    public static void sendPasswordResetEmail(String email, OnCompleteListener<Void> onCompleteListener, OnFailureListener onFailureListener)
    {
        Log.e("firebaseUser", "sendPasswordResetEmail");
        FirebaseAuth.getInstance().sendPasswordResetEmail(email).addOnCompleteListener(onCompleteListener)
                .addOnFailureListener(onFailureListener);
    }


    /**
     * Sets the new password using the code from the reset email. Firebase fails the task when the
     * code is invalid or expired or the password is too weak, and a code is used up once it
     * succeeds.
     */
    public static void updatePasswordUsingCode(String code, String password, OnCompleteListener<Void> onCompleteListener, OnFailureListener onFailureListener)
    {
        Log.e("firebaseUser", "updatePasswordUsingCode");
        FirebaseAuth.getInstance().confirmPasswordReset(code,password).addOnCompleteListener(onCompleteListener)
                .addOnFailureListener(onFailureListener);
    }


    /**
     * Needs a signed-in user, because getCurrentUser() is used directly. It builds an email and
     * password credential and refreshes that user's sign-in, which Firebase asks for before
     * deletion or an email change when the last sign-in is old.
     */
    public static void reAuthenticateUser(String email, String password, OnCompleteListener onCompleteListener, OnFailureListener onFailureListener)
    {
        AuthCredential credential = EmailAuthProvider
                .getCredential(email, password);
        FirebaseAuth.getInstance().getCurrentUser().reauthenticate(credential).addOnCompleteListener(onCompleteListener)
        .addOnFailureListener(onFailureListener);
    }

    /**
     * Changes only the display name on the Firebase profile of the signed-in user; the photo and
     * the Firestore document are left untouched. Needs a signed-in user.
     */
    public static void updateUserName(String name, OnCompleteListener<Void> onCompleteListener, OnFailureListener onFailureListener)
    {
        Log.e("firebaseUser", "updateUserName");
        UserProfileChangeRequest profileUpdates = new UserProfileChangeRequest.Builder()
                .setDisplayName(name)
                .build();

         FirebaseAuth.getInstance().getCurrentUser().updateProfile(profileUpdates).addOnCompleteListener(onCompleteListener)
                 .addOnFailureListener(onFailureListener);
    }

    /**
     * Changes the sign-in email of the signed-in user only. The Firestore email field is not
     * touched here, and Firebase may demand a recent sign-in first.
     */
    public static void updateEmail(String email, OnCompleteListener<Void> onCompleteListener) {
        Log.e("firebaseUser", "updateEmail");
        FirebaseAuth.getInstance().getCurrentUser().updateEmail(email).addOnCompleteListener(onCompleteListener);
    }

    /**
     * Attaches a live listener to the user's document and gives its registration to the activity.
     * On each server-confirmed snapshot, the favorites and followed arrays are compared with local
     * storage, and the local copy is rebuilt from the server whenever the two differ.
     */
    public static void getCallbackForDataUpdates(String userId, HomePageActivity homePageActivity)
    {
        Log.e("firebaseUser", "getCallbackForDataUpdates");
        final DocumentReference docRef = FirebaseFirestore.getInstance().collection("users").document(userId);
       final ListenerRegistration listenerRegistration = docRef.addSnapshotListener(new EventListener<DocumentSnapshot>() {
            @Override
            public void onEvent(@Nullable DocumentSnapshot snapshot,
                                @Nullable FirebaseFirestoreException e) {
                // Errors are only logged and the method goes on; Firestore passes a null snapshot
                // together with an error, so the null checks below end such an event.
                if (e != null) {
                    String seperateLine = "";
                    if(e != null) {
                        seperateLine = e.getCode() + " " + e.getMessage();
                        Log.e("dataaaa", "msg " + seperateLine);
                    }
                }

                // Snapshots that come from this device's own unsent writes have pending writes and
                // are labelled Local. Only Server snapshots are applied, so a local edit is not
                // undone by its own echo. A null snapshot is labelled Server but is then rejected
                // by the check below.
                String source = snapshot != null && snapshot.getMetadata().hasPendingWrites() ? "Local" : "Server";
                Log.e("dataaaa", "source " + source);
                if(source.equalsIgnoreCase("server") && snapshot != null)
                {
                    HashMap<String, Object> map =  (HashMap<String, Object>)snapshot.getData();
                    if(map != null)
                    {
                        Set<Map.Entry<String, Object>> entries = map.entrySet();
                        Iterator<Map.Entry<String, Object>> i = entries.iterator();
                        // Each top-level field is matched by name, ignoring case; fields other
                        // than the two arrays pass through the loop with no effect.
                        while(i.hasNext())
                        {
                            Map.Entry<String, Object> entry = i.next();
                            if (entry.getKey().equalsIgnoreCase(AppConstants.FireBaseUserDataElements.FAVORITES_ITEMS.getName())) {
                                ArrayList arrItems = (ArrayList) entry.getValue();
                                if(arrItems != null) {
                                    // The size test uses listFavorites, while the key test uses
                                    // populateFavObjects from the same manager. Worked cases: two
                                    // local favorites against three on the server differ in size,
                                    // so the local list is rebuilt; two on each side with equal
                                    // key sets leave it alone.
                                    ArrayList<ContentFullTeaser> localFavorites = (ArrayList<ContentFullTeaser>) FavoritesDataManager.getInstance(homePageActivity.getSnaApplication().getDaoSession(), homePageActivity).listFavorites();

                                    // Replace the local favorites when they hold other items than the server
                                    if(localFavorites == null || localFavorites.size() != arrItems.size()
                                            || !itemKeys(arrItems).equals(itemKeys(FavoritesDataManager.getInstance(homePageActivity.getSnaApplication().getDaoSession(), homePageActivity).populateFavObjects())))
                                    {
                                        Log.e("favs", "favorite items from server " + arrItems.size());
                                        // All server entries are converted before local favorites
                                        // are cleared. If a conversion throws, the catch ends the
                                        // sync and local favorites stay as they were.
                                        try {
                                            mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                                            List<SavedItem> savedItems = new ArrayList<>();
                                            // Null entries in the server array are skipped, so
                                            // savedItems can hold fewer items than arrItems.
                                            for (HashMap savedFavHashMap : (ArrayList<HashMap>) arrItems) {

                                                if (savedFavHashMap != null) {
                                                    savedItems.add(mapper.convertValue(savedFavHashMap, SavedItem.class));
                                                }
                                            }
                                            FavoritesDataManager.getInstance(homePageActivity.getSnaApplication().getDaoSession(), homePageActivity).removeAllContentFromLocalFavorites();
                                            Log.e("favs", "cleared all data ");
                                            // Items are added one by one in the order of the
                                            // server array.
                                            for (SavedItem savedItem : savedItems) {
                                                FavoritesDataManager.getInstance(homePageActivity.getSnaApplication().getDaoSession(), homePageActivity).
                                                        addContentFromSavedItemAsFavorites(savedItem);

                                                Log.e("favs", "adding item ");
                                            }
                                        }
                                        catch (Exception ex)
                                        {
                                            // An exception thrown by the manager while adding also
                                            // lands here, after the clear, so local favorites are
                                            // left holding only the items added before it.
                                            ex.printStackTrace();
                                        }
                                    }
                                }

                            }
                            if (entry.getKey().equalsIgnoreCase(AppConstants.FireBaseUserDataElements.FOLLOWED_ITEMS.getName())) {

                                ArrayList arrItems =  (ArrayList) entry.getValue();
                                if(arrItems != null) {
                                    // The local list comes from the same call whose result
                                    // updateMyNewsDataFromFireStore writes to the server, so both
                                    // sides are keyed alike by itemKeys.
                                    ArrayList<HashMap> localFollowedItems = (ArrayList) FollowedNewsDataManager.getInstance(homePageActivity).populateFollowedObjects();
                                    // Followed items are replaced when they differ from the server
                                    // list. Both topics and programs are cleared before the
                                    // server list is replayed.
                                    if (localFollowedItems == null || localFollowedItems.size() != arrItems.size() || !itemKeys(localFollowedItems).equals(itemKeys(arrItems))) {
                                        // Both kinds are cleared even when only one differs,
                                        // because the server array holds topics and programs
                                        // together and is replayed in full.
                                        FollowedNewsDataManager.getInstance(homePageActivity).clearTopics();
                                        FollowedNewsDataManager.getInstance(homePageActivity).clearPrograms();
                                        for (HashMap obj : (ArrayList<HashMap>) arrItems) {
                                            // Entries without an entityType are skipped, and types
                                            // other than TOPIC or PROGRAM (matched ignoring case)
                                            // are dropped. Every remaining entry must carry an
                                            // entityId, because toString() is called on it.
                                            if (obj != null && obj.get("entityType") != null)
                                                if (obj.get("entityType") != null && obj.get("entityType").toString().equalsIgnoreCase("TOPIC")) {
                                                    FollowedNewsDataManager.getInstance(homePageActivity).followTopic(obj.get("entityId").toString(), false, null);
                                                } else if (obj.get("entityType") != null && obj.get("entityType").toString().equalsIgnoreCase("PROGRAM")) {
                                                    FollowedNewsDataManager.getInstance(homePageActivity).followProgram(obj.get("entityId").toString(), false, null);
                                                }
                                            }
                                    }
                                }
                            }
                            entry.getKey().equalsIgnoreCase("newsletter_subscibtion");
                        }
                    }
                }


            }
        });

        // The activity has to call remove() on this registration to stop updates; until then each
        // server change to the document runs the sync above.
        homePageActivity.setListenerRegistration(listenerRegistration);

    }

    /**
     * The entityType and entityId of each saved or followed item map. Firestore gives whole numbers
     * back as Long where the local maps hold Integer, so the items are compared by these keys, not
     * as whole maps.
     */
    private static HashSet<String> itemKeys(List<HashMap> items) {
        HashSet<String> keys = new HashSet<>();
        for (HashMap item : items) {
            if (item != null) {
                // Example: {entityType: TOPIC, entityId: 12} gives "TOPIC/12" whether 12 is a Long
                // or an Integer, and a missing field prints as null, giving "TOPIC/null".
                // Duplicates fold into one key, so two lists of equal size with the same distinct
                // keys compare equal.
                keys.add(item.get("entityType") + "/" + item.get("entityId"));
            }
        }
        return keys;
    }

    /**
     * Returns the signed-in user's uid, or null when no one is signed in.
     */
    public static String getDocumentID()
    {
        Log.e("firebaseUser", "getDocumentID");
        if(FirebaseAuth.getInstance().getCurrentUser() != null)
        {
            return FirebaseAuth.getInstance().getUid();
        }
        return null ;

    }

    /**
     * Merges a snapshot the caller has already read: each TOPIC or PROGRAM entry goes to the local
     * followed manager, and then the whole local followed list is written back with the caller's
     * listener. The write-back runs even when the document is missing or holds no followed items;
     * on a missing document Firestore's update fails and reports through that listener.
     */
    public static void updateMyNewsDataFromFireStoreDataObj(DocumentSnapshot documentSnapshot, String userDocumentID, Context context, OnCompleteListener onCompleteListener)
    {
        Log.e("followedItems", "updateMyNewsDataFromFireStore");
        if(documentSnapshot.exists() && documentSnapshot.get(AppConstants.FireBaseUserDataElements.FOLLOWED_ITEMS.getName()) != null) {
            ArrayList arrItems = (ArrayList) documentSnapshot.get(FireBaseUserDataElements.FOLLOWED_ITEMS.getName());
            if (arrItems != null) {
                for (HashMap obj : (ArrayList<HashMap>) arrItems) {
                    // Entries without an entityType are skipped; every other entry must have an
                    // entityId for toString().
                    if (obj != null && obj.get("entityType") != null){

                        if (obj.get("entityType").toString().equalsIgnoreCase("TOPIC")) {
                            FollowedNewsDataManager.getInstance(context).updateTopics(obj.get("entityId").toString());
                        } else if (obj.get("entityType").toString().equalsIgnoreCase("PROGRAM")) {
                            FollowedNewsDataManager.getInstance(context).updatePrograms(obj.get("entityId").toString());
                        }
                    }
                }
            }

        }

        FirebaseUtils.updateFollowedItemsOnFireStore(FollowedNewsDataManager.getInstance(context).populateFollowedObjects(), userDocumentID, onCompleteListener , null);

    }

    /**
     * Reads the user document itself and then does the same merge and write-back as
     * updateMyNewsDataFromFireStoreDataObj, with a listener that only logs the outcome. A failed
     * read skips both steps.
     */
    public static void updateMyNewsDataFromFireStore(String userDocumentID, Context context)
    {
        Log.e("firebaseUser", "updateMyNewsDataFromFireStore");
        FirebaseUtils.getUserData(userDocumentID, new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                if(task.isSuccessful())
                {
                    DocumentSnapshot document = task.getResult();
                    if(document.exists() && document.get(AppConstants.FireBaseUserDataElements.FOLLOWED_ITEMS.getName()) != null) {


                        ArrayList arrItems = (ArrayList) document.get(AppConstants.FireBaseUserDataElements.FOLLOWED_ITEMS.getName());

                        if (arrItems != null) {
                            for (HashMap obj : (ArrayList<HashMap>) arrItems) {
                                if (obj != null && obj.get("entityType") != null) {

                                    if (obj.get("entityType").toString().equalsIgnoreCase("TOPIC")) {
                                        FollowedNewsDataManager.getInstance(context).updateTopics(obj.get("entityId").toString());
                                    } else if (obj.get("entityType").toString().equalsIgnoreCase("PROGRAM")) {
                                        FollowedNewsDataManager.getInstance(context).updatePrograms(obj.get("entityId").toString());
                                    }
                                }

                            }
                        }
                    }

                    // Runs inside the read callback, so the local list sent here already holds the
                    // server entries merged above.
                    FirebaseUtils.updateFollowedItemsOnFireStore(FollowedNewsDataManager.getInstance(context).populateFollowedObjects(), userDocumentID, new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            if(task.isSuccessful())
                            {
                                Log.e("followedItems", "task is successful 3.3");
                            }
                            else
                            {
                                Log.e("followedItems", "task is not successful  " + task.getException().getMessage());
                            }
                        }
                    } , null);
                }
            }
        },null);
    }


    /**
     * Refreshes the signed-in user's sign-in with their stored email and the given password. With
     * no user signed in nothing happens and the listener is never called. It has no failure
     * listener, so errors arrive only through the task.
     */
    public static void reAuthenticateUserIfRequired(String password, OnCompleteListener onCompleteListener)
    {
        Log.e("firebaseUser", "reAuthenticateUserIfRequired");
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if(user != null )
        {

            AuthCredential credential = EmailAuthProvider
                    .getCredential(user.getEmail(), password);

            user.reauthenticate(credential).addOnCompleteListener(onCompleteListener);

        }
    }

    /**
     * Adds to local favorites each server entry that is not stored yet, then writes the local
     * favorites back to the server. The context must be a HomePageActivity, because it is cast to
     * reach the DAO session. Any exception, whether from a cast, a non-numeric entityId or a
     * conversion, jumps to the catch, so later entries and the write-back are skipped.
     */
    public static void updateMyNewsSavedDataFromFireStoreObject(DocumentSnapshot documentSnapshot, String userDocumentID, Context context, OnCompleteListener onCompleteListener)
    {
        Log.e("followedItems", "updateMyNewsSavedDataFromFireStore");
                try
                {

                    mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                    // A missing document or favorites field skips the merge but not the write-back
                    // below.
                    if(documentSnapshot.exists() && documentSnapshot.get(AppConstants.FireBaseUserDataElements.FAVORITES_ITEMS.getName()) != null)
                    {
                        ArrayList arrItems = (ArrayList) documentSnapshot.get(AppConstants.FireBaseUserDataElements.FAVORITES_ITEMS.getName());
                        if(arrItems != null) {
                            for (HashMap savedFavHashMap : (ArrayList<HashMap>) arrItems) {

                                if (savedFavHashMap != null) {
                                    // entityId must be a String that holds a whole number; for
                                    // example "1234" becomes 1234L for the lookup. A Long stored
                                    // under entityId would fail this cast.
                                    String resourceId = (String) savedFavHashMap.get("entityId");
                                    boolean alreadyAdded = FavoritesDataManager.getInstance(((HomePageActivity) context).getSnaApplication().getDaoSession(), context).isContentAddedToFavorites(Long.parseLong(resourceId));
                                    // The loop only adds, so local favorites that are absent from
                                    // the server stay and are pushed up by the write below.
                                    if (!alreadyAdded) {
                                        SavedItem savedItem = mapper.convertValue(savedFavHashMap, SavedItem.class);
                                        FavoritesDataManager.getInstance(((HomePageActivity) context).getSnaApplication().getDaoSession(), context).
                                                addContentFromSavedItemAsFavorites(savedItem);

                                    }
                                }
                                Log.e("followedItems", "in loop -->");
                            }
                        }
                    }

                    Log.e("followedItems", "updateFavoriteItemsOnFireStore.1.1.1.1.1.1.1.1.1..1.1.");
                    // Sends the merged local list, so after success the server array matches local
                    // favorites.
                    FirebaseUtils.updateFavoriteItemsOnFireStore(FavoritesDataManager.getInstance(((HomePageActivity)context).getSnaApplication().getDaoSession(), (((HomePageActivity)context))).populateFavObjects(), userDocumentID, onCompleteListener,new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            Log.e("followedItems", "failure called " + e.getMessage());
                        }
                    });


                }
                catch (Exception e)
                {
                    Log.e("followedItems", "=====================>>>>>>>>>>>>");
                    e.printStackTrace();
                }

    }


    /**
     * Same merge and write-back as updateMyNewsSavedDataFromFireStoreObject, but it reads the
     * document itself. There is no try here, so an exception in the loop leaves the callback and
     * the write-back does not run.
     */
    public static void updateMyNewsSavedDataFromFireStore(String userDocumentID, Context context)
    {
        Log.e("firebaseUser", "updateMyNewsSavedDataFromFireStore");
         FirebaseUtils.getUserData(userDocumentID, new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(@NonNull Task<DocumentSnapshot> task) {

                    mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                    if(task.isSuccessful())
                    {
                        DocumentSnapshot document = task.getResult();
                        // As in the variant above, a missing document or field skips only the
                        // merge; the write-back still runs after a successful read.
                        if(document.exists() && document.get(AppConstants.FireBaseUserDataElements.FAVORITES_ITEMS.getName()) != null)
                        {
                            ArrayList arrItems = (ArrayList) document.get(AppConstants.FireBaseUserDataElements.FAVORITES_ITEMS.getName());
                            if(arrItems != null) {
                                for (HashMap savedFavHashMap : (ArrayList<HashMap>) arrItems) {

                                    if (savedFavHashMap != null) {
                                        String resourceId = (String) savedFavHashMap.get("entityId");
                                        boolean alreadyAdded = FavoritesDataManager.getInstance(((HomePageActivity) context).getSnaApplication().getDaoSession(), context).isContentAddedToFavorites(Long.parseLong(resourceId));
                                        if (!alreadyAdded) {
                                            SavedItem savedItem = mapper.convertValue(savedFavHashMap, SavedItem.class);
                                            FavoritesDataManager.getInstance(((HomePageActivity) context).getSnaApplication().getDaoSession(), context).
                                                    addContentFromSavedItemAsFavorites(savedItem);

                                        }
                                    }
                                }
                            }
                        }

                        // Reached only after a successful read; the outcome of the write is only
                        // logged.
                        FirebaseUtils.updateFavoriteItemsOnFireStore(FavoritesDataManager.getInstance(((HomePageActivity)context).getSnaApplication().getDaoSession(), (((HomePageActivity)context))).populateFavObjects(), userDocumentID, new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                if(task.isSuccessful())
                                {
                                    Log.e("followedItems", "task is successful 4.4");
                                }
                                else
                                {
                                    Log.e("followedItems", "task is not successful  " + task.getException().getMessage());
                                }
                            }
                        } , null);
                    }

            }
        },null);
    }


    /**
     * Builds a Bundle with user_name and user_id for the signed-in user, and returns null when no
     * one is signed in or when any step throws. The display name can itself be null.
     */
    public static Bundle getUserNameAndIdBundle()
    {
        Bundle bundle = null;

        try {
            if (FirebaseAuth.getInstance() != null && FirebaseAuth.getInstance().getCurrentUser() != null) {
                Bundle ga4_bundle = new Bundle();
                ga4_bundle.putString("user_name", FirebaseAuth.getInstance().getCurrentUser().getDisplayName());
                ga4_bundle.putString("user_id", FirebaseAuth.getInstance().getCurrentUser().getUid());
                bundle = ga4_bundle;
            }
        }
        catch (Exception e)
        {

        }
        return bundle;
    }
}
