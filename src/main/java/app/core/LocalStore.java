package app.core;

/**
 * A store kept on the device; CoreDependencies holds two of them, the data store and the cache
 * store.
 */
public interface LocalStore {
}
