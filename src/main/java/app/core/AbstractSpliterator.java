/*
 * Base spliterator that reports fixed characteristics, never splits, and derives its size estimate
 * from the public index field; subclasses supply tryAdvance.
 */
package app.core;

public abstract class AbstractSpliterator<T, S extends SpliteratorCompat<T>> implements SpliteratorCompat<T> {
    public int index;

    @Override
    public int characteristics() {
        return 17488;
    }

    @Override
    public long estimateSize() {
        // The estimate is the negated index minus one, so an index of -4 gives 3 and an index of 0
        // gives -1.
        return -this.index - 1;
    }

    @Override
    public abstract boolean tryAdvance(ConsumerCompat action);

    @Override
    public S trySplit() {
        return null;
    }
}
