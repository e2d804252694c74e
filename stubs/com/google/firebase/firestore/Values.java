// Stand-in for Cloud Firestore (not served by any registry): turns what the app writes into stored values the way
// the store keeps them (maps as HashMap, lists and arrays as ArrayList, whole numbers as Long, other
// numbers as Double, dates as Timestamp, objects as maps of their properties) and copies them out.
package com.google.firebase.firestore;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.firebase.Timestamp;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Values {

    private static final ObjectMapper mapper = new ObjectMapper();

    private Values() {
    }

    static HashMap<String, Object> toDocument(Object data, Timestamp now) {
        Object value = toStored(data, now);
        if (!(value instanceof HashMap)) {
            throw new IllegalArgumentException("A document must be a map or an object, not " + data);
        }
        @SuppressWarnings("unchecked")
        HashMap<String, Object> document = (HashMap<String, Object>) value;
        return document;
    }

    static Object toStored(Object value, Timestamp now) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Timestamp) {
            return value;
        }
        if (value instanceof FieldValue && ((FieldValue) value).isServerTimestamp()) {
            return now;
        }
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        // A Character becomes a string here, where Firestore rejects it and asks for a String.
        if (value instanceof Character || value instanceof Enum) {
            return value.toString();
        }
        if (value instanceof Date) {
            return new Timestamp((Date) value);
        }
        if (value instanceof Map) {
            HashMap<String, Object> map = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Keys go through String.valueOf, where Firestore rejects maps whose keys are not
                // strings.
                map.put(String.valueOf(entry.getKey()), toStored(entry.getValue(), now));
            }
            return map;
        }
        if (value instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object item : (Collection<?>) value) {
                list.add(toStored(item, now));
            }
            return list;
        }
        // Arrays become lists here, where Firestore rejects them and asks for lists.
        if (value.getClass().isArray()) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < Array.getLength(value); i++) {
                list.add(toStored(Array.get(value, i), now));
            }
            return list;
        }
        // Objects are mapped with Jackson, which does not read Firestore's own mapping
        // annotations.
        return toStored(mapper.convertValue(value, Map.class), now);
    }

    static HashMap<String, Object> copy(Map<String, Object> map) {
        HashMap<String, Object> copy = new HashMap<>();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            copy.put(entry.getKey(), copyValue(entry.getValue()));
        }
        return copy;
    }

    @SuppressWarnings("unchecked")
    static Object copyValue(Object value) {
        if (value instanceof Map) {
            return copy((Map<String, Object>) value);
        }
        if (value instanceof List) {
            List<Object> copy = new ArrayList<>();
            for (Object item : (List<Object>) value) {
                copy.add(copyValue(item));
            }
            return copy;
        }
        return value;
    }
}
