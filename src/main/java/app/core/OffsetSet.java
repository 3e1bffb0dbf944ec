/*
 * Set view whose iteration yields one null first, then each delegate element, with remove
 * unsupported. Its size is fixed at construction as the given count plus one, not read from the
 * delegate.
 */
package app.core;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;

public final class OffsetSet<E> extends AbstractSet<E> {
    public final Set<E> delegate;
    public final int sizePlusOne;

    public OffsetSet(Set<E> delegate2, int sizePlusOne2) {
        this.delegate = delegate2;
        // For example, passing 3 makes size() return 4.
        this.sizePlusOne = sizePlusOne2 + 1;
    }

    public Iterator<E> iterator() {
        final Iterator<E> delegateIterator = OffsetSet.this.delegate.iterator();
        return new Iterator<E>() {
            public boolean consumedFirst = false;

            public boolean hasNext() {
                // Until next() has run once, hasNext is true even for an empty delegate, because
                // the leading null is still due.
                if (!this.consumedFirst) {
                    return true;
                }
                return delegateIterator.hasNext();
            }

            public E next() {
                if (!this.consumedFirst) {
                    this.consumedFirst = true;
                    return null;
                }
                return delegateIterator.next();
            }

            public void remove() {
                throw new UnsupportedOperationException();
            }
        };
    }

    public int size() {
        return this.sizePlusOne;
    }
}
