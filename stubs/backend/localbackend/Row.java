// Part of the stand-in for the app's own HTTP server: one stored record or reply object.
package localbackend;

import java.util.LinkedHashMap;

/**
 * One stored record of the backend stand-in, and one JSON object of its replies (Gson writes it
 * as a JSON object, key by key).
 */
final class Row extends LinkedHashMap<String, Object> {

    Row(Object... keysAndValues) {
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
    }

    /** The value as a string, "" when absent. */
    String s(String key) {
        Object value = get(key);
        return value == null ? "" : value.toString();
    }

    Row with(String key, Object value) {
        put(key, value);
        return this;
    }

    /** A new row with the given keys of this one (those present). */
    Row copy(String... keys) {
        Row row = new Row();
        for (String key : keys) {
            if (containsKey(key)) {
                row.put(key, get(key));
            }
        }
        return row;
    }
}
