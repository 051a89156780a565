// Stand-in for the Firebase Realtime Database's reference: a path into the in-memory store.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;
import java.util.Map;

public class DatabaseReference extends Query {
    DatabaseReference(FirebaseDatabase database, List<String> path) {
        super(database, path, null, false, null);
    }

    /** A child location; the name may hold several '/'-separated segments, "" is this location. */
    public DatabaseReference child(String pathString) {
        // Keys are not checked here, unlike Firebase, which throws on path segments holding '.',
        // '#', '$', '[' or ']'.
        return new DatabaseReference(database, FirebaseDatabase.join(path, pathString));
    }

    /**
     * Writes each entry under this location (keys may be paths; a Map value is a subtree that
     * replaces what was there; a null value deletes). Returns an already-succeeded task.
     */
    public Task<Void> updateChildren(Map<String, Object> update) {
        for (Map.Entry<String, Object> e : update.entrySet()) {
            database.write(FirebaseDatabase.join(path, e.getKey()), FirebaseDatabase.normalize(e.getValue()));
        }
        return Tasks.forResult(null);
    }
}
