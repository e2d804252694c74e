// Stand-in for Cloud Firestore (not served by any registry): how set() writes: replacing the document or merging into it.
package com.google.firebase.firestore;

public final class SetOptions {

    private static final SetOptions MERGE = new SetOptions();

    private SetOptions() {
    }

    public static SetOptions merge() {
        return MERGE;
    }
}
