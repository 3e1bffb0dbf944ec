/*
 * Store lookup that adds access by string key to the index lookup it overrides from BaseStore.
 */
package app.core;

public interface ValueStore extends BaseStore {
    StoreEntry get(String key);
    @Override
    StoreEntry get(int index);
}
