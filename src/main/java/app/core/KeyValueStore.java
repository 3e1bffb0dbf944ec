/*
 * String-keyed store with typed reads, optional defaults, and writes that return a boolean.
 */
package app.core;

public interface KeyValueStore {
    <T> T get(String key);

    <T> T get(String key, T defVale);

    boolean put(String key, Object value);
}
