// Stand-in for Cloud Firestore (not served by any registry): receives snapshots (or an error) as they change.
package com.google.firebase.firestore;

public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
