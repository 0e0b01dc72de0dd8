// Stands in for com.google.firebase.firestore.FirebaseFirestore (firebase-firestore is not served): a small
// in-process document store, one per FirebaseApp. Documents live in memory under "collection/id"; values are
// kept as Firestore keeps them (whole numbers as Long, other numbers as Double, objects as maps of their getters).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {
    private static FirebaseApp app;
    private static FirebaseFirestore instance;
    final Map<String, Map<String, Object>> documents = new TreeMap<>();

    public static synchronized FirebaseFirestore getInstance() {
        FirebaseApp current = FirebaseApp.getInstance();
        if (current != app) {
            app = current;
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(this, path);
    }

    /** Runs the function holding the store, so it is atomic; its writes apply only when it returns normally. */
    public <T> Task<T> runTransaction(Transaction.Function<T> function) {
        // Runs the function once, in the caller's thread, holding the lock; Firestore runs it off
        // the main thread and may run it again when data it read has changed.
        synchronized (documents) {
            try {
                Transaction transaction = new Transaction(this);
                T result = function.apply(transaction);
                transaction.commit();
                return Tasks.forResult(result);
            } catch (Exception e) {
                return Tasks.forException(e);
            }
        }
    }

    static Object encode(Object value) {
        // A Date is kept and read back as a Date here, whereas Firestore stores it as a Timestamp
        // and get returns a Timestamp.
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Date
                || value instanceof Long || value instanceof Double) return value;
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) return ((Number) value).longValue();
        if (value instanceof Number) return ((Number) value).doubleValue();
        if (value instanceof Enum) return ((Enum<?>) value).name();
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) list.add(encode(item));
            return list;
        }
        Map<String, Object> map = new HashMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) map.put((String) entry.getKey(), encode(entry.getValue()));
            return map;
        }
        // An object: its public getters, less the @DocumentId property; a null @ServerTimestamp one gets the write time.
        try {
            for (Method getter : value.getClass().getMethods()) {
                String name = getter.getName();
                int prefix = name.startsWith("get") ? 3 : name.startsWith("is") && getter.getReturnType() == boolean.class ? 2 : 0;
                if (prefix == 0 || name.length() == prefix || getter.getParameterCount() > 0 || getter.getReturnType() == void.class
                        || Modifier.isStatic(getter.getModifiers()) || getter.getDeclaringClass() == Object.class) continue;
                name = Character.toLowerCase(name.charAt(prefix)) + name.substring(prefix + 1);
                Field field = field(value.getClass(), name);
                if (field != null && field.isAnnotationPresent(DocumentId.class)) continue;
                Object property = getter.invoke(value);
                // The device clock gives the time here, where Firestore uses the server's clock.
                map.put(name, property == null && field != null && field.isAnnotationPresent(ServerTimestamp.class) ? new Date() : encode(property));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not serialize object", e);
        }
        return map;
    }

    static Field field(Class<?> type, String name) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException ignored) {
            }
        }
        return null;
    }
}
