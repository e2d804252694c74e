// Stand-in for Cloud Firestore (not served by any registry): values the store fills in when it writes.
package com.google.firebase.firestore;

public abstract class FieldValue {

    private static final FieldValue SERVER_TIMESTAMP = new FieldValue() {
    };

    FieldValue() {
    }

    /** Replaced by the time of the write when the document is written. */
    public static FieldValue serverTimestamp() {
        return SERVER_TIMESTAMP;
    }

    boolean isServerTimestamp() {
        return this == SERVER_TIMESTAMP;
    }
}
