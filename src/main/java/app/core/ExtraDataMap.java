package app.core;

import java.util.HashMap;
import java.util.Map;

/**
 * Mutable string-keyed store. Keys must be non-null and values may be null. HashMap gives no
 * synchronization.
 */
public final class ExtraDataMap {

    /** The underlying map used to store the extra data. */
    public final HashMap<String, Object> data;

    /**
     * Constructs an empty ExtraDataMap.
     */
    public ExtraDataMap() {
        this.data = new HashMap<>();
    }

    /**
     * Returns the value associated with the specified key, or null if no such key exists.
     *
     * @param key the key whose associated value is to be returned
     * @return the value to which the specified key is mapped, or null if this map contains no mapping for the key
     */
    public Object get(String key) {
        io.sentry.util.Objects.requireNonNull(key, "key is required");
        return data.get(key);
    }

    /**
     * Returns the map containing the extra data.
     *
     * @return a map containing the extra data
     */
    public Map<String, Object> getData() {
        // Returns the live backing map, so writes through it bypass the key check in set.
        return data;
    }

    /**
     * Associates the specified value with the specified key in the map.
     *
     * @param key the key with which the specified value is to be associated
     * @param value the value to be associated with the specified key
     */
    public void set(String key, Object value) {
        io.sentry.util.Objects.requireNonNull(key, "key is required");
        // A stored null value makes get return null, the same result as a missing key.
        data.put(key, value);
    }
}
