// Stand-in for Cloud Firestore (not served by any registry): about a snapshot. Every write here is committed when
// it is made, so no snapshot has pending writes.
package com.google.firebase.firestore;

public class SnapshotMetadata {

    private final boolean pendingWrites;

    SnapshotMetadata(boolean pendingWrites) {
        this.pendingWrites = pendingWrites;
    }

    public boolean hasPendingWrites() {
        return pendingWrites;
    }
}
