// Stand-in for the Firebase Realtime Database's snapshot: an immutable copy of one location,
// with getValue(Class) filling a bean by public field or setter name.
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class DataSnapshot {
    private final String key;
    private final Object value; // TreeMap node, leaf, or null

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    /** The last path segment of this location (null at the root). */
    public String getKey() {
        return key;
    }

    /** The child locations, ordered by key; empty for a leaf or a missing location. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<DataSnapshot>();
        if (value instanceof TreeMap) {
            for (Map.Entry<String, Object> e : FirebaseDatabase.castNode(value).entrySet()) {
                children.add(new DataSnapshot(e.getKey(), e.getValue()));
            }
        }
        return children;
    }

    /** The stored value as the given type (null if nothing is stored here). */
    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> type) {
        if (value == null) {
            return null;
        }
        return (T) convert(value, type, key);
    }

    // ---- conversion ----

    private static Object convert(Object v, Class<?> type, String name) {
        if (type == Object.class) {
            return plain(v);
        }
        if (type == String.class) {
            if (v instanceof TreeMap) {
                throw failure(v, type, name);
            }
            // Any leaf becomes text here, where Firebase's mapper refuses to convert a non-String
            // value to String.
            return v.toString();
        }
        if (type == boolean.class || type == Boolean.class) {
            if (v instanceof Boolean) {
                return v;
            }
            // Firebase's mapper accepts only a Boolean here and would refuse the strings "true"
            // and "false".
            if (v instanceof String && ("true".equalsIgnoreCase((String) v) || "false".equalsIgnoreCase((String) v))) {
                return Boolean.valueOf((String) v);
            }
            throw failure(v, type, name);
        }
        if (type.isPrimitive() || Number.class.isAssignableFrom(type)) {
            Number n;
            if (v instanceof Number) {
                n = (Number) v;
            } else if (v instanceof String) {
                // Parsing a String into a number is an addition; Firebase's mapper accepts only
                // Number values for numeric types.
                try {
                    n = Double.valueOf((String) v);
                } catch (NumberFormatException e) {
                    throw failure(v, type, name);
                }
            } else {
                throw failure(v, type, name);
            }
            if (type == int.class || type == Integer.class) {
                return n.intValue();
            }
            if (type == long.class || type == Long.class) {
                return n.longValue();
            }
            if (type == double.class || type == Double.class) {
                return n.doubleValue();
            }
            if (type == float.class || type == Float.class) {
                return n.floatValue();
            }
            if (type == short.class || type == Short.class) {
                return n.shortValue();
            }
            if (type == byte.class || type == Byte.class) {
                return n.byteValue();
            }
            if (type == Number.class) {
                return n;
            }
            throw failure(v, type, name);
        }
        if (Map.class.isAssignableFrom(type) && v instanceof TreeMap) {
            return plain(v);
        }
        if (List.class.isAssignableFrom(type) && v instanceof TreeMap) {
            return new ArrayList<Object>(((Map<?, ?>) plain(v)).values());
        }
        if (v instanceof TreeMap) {
            return toBean(FirebaseDatabase.castNode(v), type);
        }
        if (type.isInstance(v)) {
            return v;
        }
        throw failure(v, type, name);
    }

    private static IllegalArgumentException failure(Object v, Class<?> type, String name) {
        // Throws IllegalArgumentException, where Firebase reports conversion failures as
        // DatabaseException.
        return new IllegalArgumentException("Can't convert value " + v + " at '" + name
                + "' to " + type.getName());
    }

    // Nodes as LinkedHashMaps (key order kept), leaves as they are.
    private static Object plain(Object v) {
        if (v instanceof TreeMap) {
            Map<String, Object> out = new LinkedHashMap<String, Object>();
            for (Map.Entry<String, Object> e : FirebaseDatabase.castNode(v).entrySet()) {
                out.put(e.getKey(), plain(e.getValue()));
            }
            return out;
        }
        return v;
    }

    // Creates the bean with its no-arg constructor, then fills each stored key it knows.
    private static Object toBean(TreeMap<String, Object> node, Class<?> type) {
        Object bean;
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            bean = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(type.getName() + " needs a no-arg constructor", e);
        }
        // A key with no matching setter or field is dropped silently, where Firebase's mapper logs
        // a warning for each.
        for (Map.Entry<String, Object> e : node.entrySet()) {
            String storedKey = e.getKey();
            Method setter = null;
            int setterLevel = Integer.MAX_VALUE;
            for (Method m : type.getMethods()) {
                String n = m.getName();
                if (n.length() > 3 && n.startsWith("set") && m.getParameterTypes().length == 1
                        && !Modifier.isStatic(m.getModifiers())) {
                    int level = matchLevel(storedKey, n.substring(3));
                    if (level < setterLevel) {
                        setter = m;
                        setterLevel = level;
                    }
                }
            }
            Field field = null;
            int fieldLevel = Integer.MAX_VALUE;
            for (Field f : type.getFields()) {
                int mod = f.getModifiers();
                if (!Modifier.isStatic(mod) && !Modifier.isFinal(mod)) {
                    int level = matchLevel(storedKey, f.getName());
                    if (level < fieldLevel) {
                        field = f;
                        fieldLevel = level;
                    }
                }
            }
            try {
                // A setter wins unless a field matches the key more exactly.
                if (setter != null && setterLevel <= fieldLevel) {
                    setter.invoke(bean, convert(e.getValue(), setter.getParameterTypes()[0], storedKey));
                } else if (field != null) {
                    field.set(bean, convert(e.getValue(), field.getType(), storedKey));
                }
                // Unknown keys are ignored.
            } catch (ReflectiveOperationException ex) {
                throw new IllegalArgumentException("Can't set '" + storedKey + "' on " + type.getName(), ex);
            }
        }
        return bean;
    }

    // 0: same name, 1: same ignoring case, 2: same ignoring case and an "is" prefix; MAX: no match.
    private static int matchLevel(String storedKey, String property) {
        if (storedKey.equals(property)) {
            return 0;
        }
        if (storedKey.equalsIgnoreCase(property)) {
            return 1;
        }
        if (stripIs(storedKey).equalsIgnoreCase(stripIs(property))) {
            return 2;
        }
        return Integer.MAX_VALUE;
    }

    private static String stripIs(String name) {
        if (name.length() > 2 && name.toLowerCase(Locale.ROOT).startsWith("is")) {
            return name.substring(2);
        }
        return name;
    }
}
