// Stand-in for Cloud Firestore (not served by any registry): one document of the store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.Timestamp;

import java.util.HashMap;
import java.util.Map;

public class DocumentReference {

    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public Task<DocumentSnapshot> get() {
        return answer(firestore.snapshot(path), null);
    }

    public Task<Void> set(Object data) {
        try {
            firestore.write(path, Values.toDocument(data, Timestamp.now()));
            return answer(null, null);
        } catch (IllegalArgumentException e) {
            return answer(null, new FirebaseFirestoreException(e.getMessage(), FirebaseFirestoreException.Code.INVALID_ARGUMENT));
        }
    }

    /** Sets the given fields (dotted paths reach into nested maps) of a document that exists. */
    @SuppressWarnings("unchecked")
    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        // An odd count gives a failed task here, where Firestore throws IllegalArgumentException
        // at once.
        if (moreFieldsAndValues.length % 2 != 0) {
            return answer(null, new FirebaseFirestoreException("Fields and values must come in pairs",
                    FirebaseFirestoreException.Code.INVALID_ARGUMENT));
        }
        Timestamp now = Timestamp.now();
        synchronized (firestore) {
            HashMap<String, Object> current = firestore.read(path);
            if (current == null) {
                return answer(null, new FirebaseFirestoreException("No document to update: " + path,
                        FirebaseFirestoreException.Code.NOT_FOUND));
            }
            HashMap<String, Object> updated = Values.copy(current);
            for (int i = -2; i < moreFieldsAndValues.length; i += 2) {
                String name = i < 0 ? field : String.valueOf(moreFieldsAndValues[i]);
                Object fieldValue = i < 0 ? value : moreFieldsAndValues[i + 1];
                String[] parts = name.split("\\.");
                Map<String, Object> target = updated;
                for (int p = 0; p < parts.length - 1; p++) {
                    Object next = target.get(parts[p]);
                    if (!(next instanceof Map)) {
                        next = new HashMap<String, Object>();
                        target.put(parts[p], next);
                    }
                    target = (Map<String, Object>) next;
                }
                target.put(parts[parts.length - 1], Values.toStored(fieldValue, now));
            }
            firestore.write(path, updated);
        }
        return answer(null, null);
    }

    public Task<Void> delete() {
        firestore.write(path, null);
        return answer(null, null);
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return firestore.listen(path, listener);
    }

    private <T> Task<T> answer(T result, Exception error) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        firestore.mainHandler.post(() -> {
            if (error != null) {
                source.setException(error);
            } else {
                source.setResult(result);
            }
        });
        return source.getTask();
    }
}
