package app.core;

/**
 * An entry of a ValueStore.
 */
public interface StoreEntry {
}
