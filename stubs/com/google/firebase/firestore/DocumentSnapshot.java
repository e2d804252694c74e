// Stand-in for Cloud Firestore (not served by any registry): a document as it was when read. getData() gives a
// fresh HashMap each time; nested maps are HashMaps, arrays ArrayLists, numbers Long or Double.
package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.Map;

public class DocumentSnapshot {

    private final HashMap<String, Object> data;
    private final SnapshotMetadata metadata = new SnapshotMetadata(false);

    DocumentSnapshot(HashMap<String, Object> data) {
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    public Map<String, Object> getData() {
        return data != null ? Values.copy(data) : null;
    }

    /** A field by its path; a dotted path reaches into nested maps. */
    public Object get(String field) {
        Object value = data;
        for (String part : field.split("\\.")) {
            if (!(value instanceof Map)) {
                return null;
            }
            value = ((Map<?, ?>) value).get(part);
        }
        return Values.copyValue(value);
    }

    public SnapshotMetadata getMetadata() {
        return metadata;
    }
}
