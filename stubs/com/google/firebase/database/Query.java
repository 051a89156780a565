// Stand-in for the Firebase Realtime Database's query: orderByChild + equalTo filter over the
// in-memory store; single-value reads are answered on the main looper.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Query {
    final FirebaseDatabase database;
    final List<String> path;
    final String orderByChild;   // null when no child ordering was asked
    final boolean hasEqualTo;
    final String equalToValue;

    Query(FirebaseDatabase database, List<String> path, String orderByChild, boolean hasEqualTo,
            String equalToValue) {
        this.database = database;
        this.path = Collections.unmodifiableList(path);
        this.orderByChild = orderByChild;
        this.hasEqualTo = hasEqualTo;
        this.equalToValue = equalToValue;
    }

    public Query orderByChild(String child) {
        // A second orderByChild replaces the first here, unlike Firebase, which throws when
        // orderBy calls are combined.
        return new Query(database, path, child, hasEqualTo, equalToValue);
    }

    /** Keeps the children whose ordered-by child holds exactly this string. */
    public Query equalTo(String value) {
        return new Query(database, path, orderByChild, true, value);
    }

    /** Posts one onDataChange with the matching children (ordered by key) as the store holds them then. */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(snapshot());
            }
        });
    }

    DataSnapshot snapshot() {
        String key = path.isEmpty() ? null : path.get(path.size() - 1);
        Object value = database.read(path);
        // Without equalTo the children stay in key order here, unlike Firebase, which orders them
        // by the named child's value.
        if (!hasEqualTo || !(value instanceof TreeMap)) {
            return new DataSnapshot(key, value);
        }
        List<String> childPath = FirebaseDatabase.join(Collections.<String>emptyList(),
                orderByChild == null ? "" : orderByChild);
        TreeMap<String, Object> matches = FirebaseDatabase.newNode();
        for (Map.Entry<String, Object> e : FirebaseDatabase.castNode(value).entrySet()) {
            Object field = FirebaseDatabase.valueAt(e.getValue(), childPath);
            boolean match = equalToValue == null ? field == null : equalToValue.equals(field);
            if (match) {
                matches.put(e.getKey(), e.getValue());
            }
        }
        return new DataSnapshot(key, matches.isEmpty() ? null : matches);
    }
}
