/*
 * An RxJava Observable that carries a fixed key set at construction.
 */
package app.core;

public abstract class KeyedItemHolder<K, T> extends io.reactivex.Observable<T> {
    public final K key;

    public KeyedItemHolder(K k) {
        super();
        this.key = k;
    }

    public K getKey() {
        return this.key;
    }
}
