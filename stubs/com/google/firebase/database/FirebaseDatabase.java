// Stand-in for the Firebase Realtime Database: one process-wide in-memory tree. Nodes are
// TreeMaps ordered like Firebase keys; leaves are String, Long, Double or Boolean. It starts empty.
package com.google.firebase.database;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class FirebaseDatabase {
    private static FirebaseDatabase instance;

    // Integer-like keys first (numerically), then the rest as strings, as Firebase orders keys.
    static final Comparator<String> KEY_ORDER = new Comparator<String>() {
        @Override
        public int compare(String x, String y) {
            Integer ix = asIntKey(x);
            Integer iy = asIntKey(y);
            if (ix != null && iy != null) {
                return Integer.compare(ix, iy);
            }
            if (ix != null) {
                return -1;
            }
            if (iy != null) {
                return 1;
            }
            return x.compareTo(y);
        }
    };

    private TreeMap<String, Object> root = newNode();

    private FirebaseDatabase() {
    }

    /**
     * No FirebaseApp has to be set up first here, unlike Firebase, whose getInstance throws
     * IllegalStateException when the default app is not initialized.
     */
    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    /** The root location. */
    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.<String>emptyList());
    }

    // ---- store internals used by DatabaseReference and Query ----

    static TreeMap<String, Object> newNode() {
        return new TreeMap<String, Object>(KEY_ORDER);
    }

    private static Integer asIntKey(String key) {
        if (!key.matches("-?[1-9][0-9]{0,9}|0")) {
            return null;
        }
        try {
            return Integer.valueOf(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Splits a path on '/', dropping empty segments ("" is the same location). */
    static List<String> join(List<String> base, String path) {
        List<String> out = new ArrayList<String>(base);
        if (path != null) {
            for (String segment : path.split("/")) {
                if (!segment.isEmpty()) {
                    out.add(segment);
                }
            }
        }
        return out;
    }

    /** Writes a value (already normalized) at a path; null deletes; empty parents are removed. */
    synchronized void write(List<String> path, Object value) {
        if (path.isEmpty()) {
            root = value instanceof TreeMap ? castNode(value) : newNode();
            return;
        }
        setIn(root, path, 0, value);
    }

    private static void setIn(TreeMap<String, Object> node, List<String> path, int i, Object value) {
        String segment = path.get(i);
        if (i == path.size() - 1) {
            if (value == null) {
                node.remove(segment);
            } else {
                node.put(segment, value);
            }
            return;
        }
        Object child = node.get(segment);
        TreeMap<String, Object> childNode;
        if (child instanceof TreeMap) {
            childNode = castNode(child);
        } else {
            if (value == null) {
                return;
            }
            childNode = newNode();
            node.put(segment, childNode);
        }
        setIn(childNode, path, i + 1, value);
        if (childNode.isEmpty()) {
            node.remove(segment);
        }
    }

    /** A deep copy of the value stored at a path, or null. */
    synchronized Object read(List<String> path) {
        return copy(valueAt(root, path));
    }

    static Object valueAt(Object node, List<String> path) {
        Object current = node;
        for (String segment : path) {
            if (!(current instanceof TreeMap)) {
                return null;
            }
            current = ((TreeMap<?, ?>) current).get(segment);
        }
        return current;
    }

    static Object copy(Object value) {
        if (value instanceof TreeMap) {
            TreeMap<String, Object> out = newNode();
            for (Map.Entry<String, Object> e : castNode(value).entrySet()) {
                out.put(e.getKey(), copy(e.getValue()));
            }
            return out;
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    static TreeMap<String, Object> castNode(Object value) {
        return (TreeMap<String, Object>) value;
    }

    /**
     * Turns a written value into stored form: Map -> node (keys may be paths, null entries are
     * skipped), whole numbers -> Long, other numbers -> Double, List/array -> node keyed "0".."n-1",
     * enum -> name, other objects -> node of their public fields. An empty node becomes null.
     */
    static Object normalize(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof String || value instanceof Boolean || value instanceof Long
                || value instanceof Double) {
            return value;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        // A Character becomes a one-letter String here, unlike Firebase, which rejects Characters
        // with a DatabaseException.
        if (value instanceof Character || value instanceof Enum) {
            return value instanceof Enum ? ((Enum<?>) value).name() : value.toString();
        }
        TreeMap<String, Object> node = newNode();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                Object child = normalize(e.getValue());
                // Any key type is turned into a String here, unlike Firebase, which rejects Maps
                // whose keys are not Strings.
                List<String> childPath = join(Collections.<String>emptyList(), String.valueOf(e.getKey()));
                if (child != null && !childPath.isEmpty()) {
                    setIn(node, childPath, 0, child);
                }
            }
        } else if (value instanceof Collection || value.getClass().isArray()) {
            List<Object> items = new ArrayList<Object>();
            if (value instanceof Collection) {
                items.addAll((Collection<?>) value);
            } else {
                // Arrays are stored like Lists here, unlike Firebase, which refuses to serialize
                // arrays and throws a DatabaseException.
                for (int i = 0; i < Array.getLength(value); i++) {
                    items.add(Array.get(value, i));
                }
            }
            for (int i = 0; i < items.size(); i++) {
                Object child = normalize(items.get(i));
                if (child != null) {
                    node.put(String.valueOf(i), child);
                }
            }
        } else {
            // A plain object: its public instance fields.
            for (Field f : value.getClass().getFields()) {
                // Only public fields are read here, while Firebase's mapper also reads public
                // getters.
                if (Modifier.isStatic(f.getModifiers())) {
                    continue;
                }
                try {
                    Object child = normalize(f.get(value));
                    if (child != null) {
                        node.put(f.getName(), child);
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalArgumentException("Cannot read field " + f.getName(), e);
                }
            }
        }
        return node.isEmpty() ? null : node;
    }
}
