/*
 * Adds Queue operations to SynchronizedCollection. Every overridden method casts the wrapped
 * collection to Queue and runs the call while holding mutex, so callers that share that lock see
 * each operation as one atomic step.
 */
package app.core;

import java.util.Collection;
import java.util.Queue;

public final class SynchronizedQueue<E> extends SynchronizedCollection<E> implements Queue<E> {

    @Override
    public final Collection delegate() {
        return (Queue) collection;
    }

    /**
     * The delegate is typed as Collection, but each queue method casts it to Queue, so a non-Queue
     * delegate fails with ClassCastException on first use rather than at construction.
     */
    public SynchronizedQueue(Collection delegate) {
        super(delegate);
    }

    @Override
    public E element() {
        synchronized (mutex) {
            return (E) ((Queue) collection).element();
        }
    }

    @Override
    public boolean equals(Object other) {
        // The identity check skips the lock; any other comparison is decided by the wrapped queue
        // while locked.
        if (other == this) {
            return true;
        } else {
            synchronized (mutex) {
                return ((Queue) collection).equals(other);
            }
        }
    }

    @Override
    public int hashCode() {
        synchronized (mutex) {
            return ((Queue) collection).hashCode();
        }
    }

    @Override
    public boolean offer(E element) {
        synchronized (mutex) {
            return ((Queue) collection).offer(element);
        }
    }

    @Override
    public E peek() {
        synchronized (mutex) {
            return (E) ((Queue) collection).peek();
        }
    }

    @Override
    public E poll() {
        synchronized (mutex) {
            return (E) ((Queue) collection).poll();
        }
    }

    @Override
    public E remove() {
        synchronized (mutex) {
            return (E) ((Queue) collection).remove();
        }
    }

    @Override
    public Object[] toArray() {
        // Copying under the lock keeps the array from reflecting a half-applied change made
        // through this wrapper.
        synchronized (mutex) {
            return ((Queue) collection).toArray();
        }
    }

    @Override
    public <T> T[] toArray(T[] array) {
        synchronized (mutex) {
            return (T[]) ((Queue) collection).toArray(array);
        }
    }
}
