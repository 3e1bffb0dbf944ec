/*
 * Describes a source that can iterate its items and derive a key for each one.
 */
package app.core;

import java.util.Iterator;

public interface KeyedSource<T, K> {
    K keyOf(T t);

    Iterator<T> sourceIterator();
}
