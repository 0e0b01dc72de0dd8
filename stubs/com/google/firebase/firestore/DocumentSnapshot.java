// Stands in for com.google.firebase.firestore.DocumentSnapshot (firebase-firestore is not served): a document's
// data as read. toObject fills a new object (no-argument constructor) through its setters, else its fields, and
// the @DocumentId field with the document id, as Firestore's mapper does.
package com.google.firebase.firestore;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Map;

public class DocumentSnapshot {
    private final String path;
    private final Map<String, Object> data;

    DocumentSnapshot(String path, Map<String, Object> data) {
        this.path = path;
        this.data = data;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public boolean exists() {
        return data != null;
    }

    public Object get(String field) {
        return data == null ? null : data.get(field);
    }

    public <T> T toObject(Class<T> type) {
        return data == null ? null : decode(data, type, getId());
    }

    @SuppressWarnings("unchecked")
    private static <T> T decode(Map<String, Object> data, Class<T> type, String id) {
        try {
            T object = type.getDeclaredConstructor().newInstance();
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    boolean isId = field.isAnnotationPresent(DocumentId.class);
                    Object value = isId ? id : convert(data.get(field.getName()), field.getType());
                    if (Modifier.isStatic(field.getModifiers()) || value == null && (field.getType().isPrimitive() || !data.containsKey(field.getName())))
                        continue;
                    String name = field.getName();
                    Method setter;
                    try {
                        setter = type.getMethod("set" + Character.toUpperCase(name.charAt(0)) + name.substring(1), field.getType());
                    } catch (NoSuchMethodException e) {
                        setter = null;
                    }
                    if (setter != null) {
                        setter.invoke(object, value);
                    } else {
                        field.setAccessible(true);
                        field.set(object, value);
                    }
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object of class " + type.getName(), e);
        }
    }

    @SuppressWarnings("unchecked")
    private static Object convert(Object value, Class<?> type) {
        if (value instanceof Number) {
            Number number = (Number) value;
            // A Long out of int range wraps and a Double is truncated here; Firestore's mapper
            // throws for both.
            if (type == int.class || type == Integer.class) return number.intValue();
            if (type == long.class || type == Long.class) return number.longValue();
            if (type == double.class || type == Double.class) return number.doubleValue();
            if (type == float.class || type == Float.class) return number.floatValue();
        }
        if (value instanceof Map && !type.isInstance(value)) return decode((Map<String, Object>) value, type, null);
        // A list comes back as stored, its maps not turned into objects, whereas Firestore's
        // mapper converts list items to the declared element type.
        return value;
    }
}
