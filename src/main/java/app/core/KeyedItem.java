/*
 * Base for a FlowableBase that carries a key of type K, set once at construction and returned by
 * getKey.
 */
package app.core;

public abstract class KeyedItem<K, T> extends FlowableBase<T> {
    public final K key;

    public KeyedItem(K k) {
        this.key = k;
    }

    public K getKey() {
        return this.key;
    }
}
