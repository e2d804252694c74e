// Stand-in for Cloud Firestore (not served by any registry): a small working document store in memory. Documents
// live under "collection/id" paths; writes take effect at once, and their tasks and the snapshot
// listeners of the document are answered on the main thread.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseFirestore {

    private static FirebaseFirestore instance;

    final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Documents live only in this map, so they are gone when the process ends, while Firestore on
     * Android keeps a local cache on disk by default.
     */
    private final Map<String, HashMap<String, Object>> documents = new HashMap<>();
    private final Map<String, List<EventListener<DocumentSnapshot>>> listeners = new HashMap<>();

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    /**
     * Any path is taken as it is, while Firestore throws IllegalArgumentException when a
     * collection path has an even number of segments.
     */
    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    synchronized HashMap<String, Object> read(String path) {
        return documents.get(path);
    }

    /** Stores (or with null removes) a document and tells its listeners. */
    synchronized void write(String path, HashMap<String, Object> document) {
        if (document == null) {
            documents.remove(path);
        } else {
            documents.put(path, document);
        }
        List<EventListener<DocumentSnapshot>> documentListeners = listeners.get(path);
        if (documentListeners != null) {
            for (EventListener<DocumentSnapshot> listener : documentListeners) {
                DocumentSnapshot snapshot = snapshot(path);
                mainHandler.post(() -> deliver(path, listener, snapshot));
            }
        }
    }

    synchronized DocumentSnapshot snapshot(String path) {
        HashMap<String, Object> document = documents.get(path);
        return new DocumentSnapshot(document != null ? Values.copy(document) : null);
    }

    synchronized ListenerRegistration listen(String path, EventListener<DocumentSnapshot> listener) {
        List<EventListener<DocumentSnapshot>> documentListeners = listeners.get(path);
        if (documentListeners == null) {
            documentListeners = new CopyOnWriteArrayList<>();
            listeners.put(path, documentListeners);
        }
        documentListeners.add(listener);
        DocumentSnapshot first = snapshot(path);
        mainHandler.post(() -> deliver(path, listener, first));
        return () -> {
            synchronized (FirebaseFirestore.this) {
                List<EventListener<DocumentSnapshot>> current = listeners.get(path);
                if (current != null) {
                    current.remove(listener);
                }
            }
        };
    }

    private void deliver(String path, EventListener<DocumentSnapshot> listener, DocumentSnapshot snapshot) {
        List<EventListener<DocumentSnapshot>> current;
        synchronized (this) {
            current = listeners.get(path);
        }
        if (current != null && current.contains(listener)) {
            listener.onEvent(snapshot, null);
        }
    }
}
