/*
 * Abstract queue layer that adds a volatile producer index on top of the padded circular array. It
 * exposes a volatile read of that index and an atomic compare-and-swap on it through Unsafe, using
 * a field offset resolved once in the static initializer. The queue operations themselves stay
 * abstract; a failed swap returns false and leaves the index unchanged.
 */
package app.core;

public abstract class ConcurrentProducerQueue<E> extends PaddedCircularArrayQueue<E> {
    private static final long P_INDEX_OFFSET;
    private volatile long producerIndex;

    static {
        // The offset is looked up by field name, so renaming producerIndex without changing this
        // string would break every compare-and-swap.
        P_INDEX_OFFSET = UnsafeAccess.fieldOffset(ConcurrentProducerQueue.class, "producerIndex");
    }

    public ConcurrentProducerQueue(int n) {
        super(n);
    }

    /**
     * Atomically sets producerIndex to n2 only if it currently equals n, and returns whether the
     * swap happened. With several threads passing the same expected value, at most one of them
     * succeeds.
     */
    public final boolean casProducerIndex(long n, long n2) {
        return UnsafeAccess.UNSAFE.compareAndSwapLong(this, ConcurrentProducerQueue.P_INDEX_OFFSET, n, n2);
    }

    @Override
    public final long lvProducerIndex() {
        // Plain read of the volatile field, so it sees the latest value stored by a successful
        // swap.
        return this.producerIndex;
    }

    @Override
    public abstract int drain(MessagePassingQueue.Consumer<E> consumer);

    @Override
    public abstract int drain(MessagePassingQueue.Consumer<E> consumer, int limit);

    @Override
    public abstract void drain(MessagePassingQueue.Consumer<E> consumer, MessagePassingQueue.WaitStrategy waitStrategy, MessagePassingQueue.ExitCondition exitCondition);

    @Override
    public abstract int fill(MessagePassingQueue.Supplier<E> supplier);

    @Override
    public abstract int fill(MessagePassingQueue.Supplier<E> supplier, int limit);

    @Override
    public abstract void fill(MessagePassingQueue.Supplier<E> supplier, MessagePassingQueue.WaitStrategy waitStrategy, MessagePassingQueue.ExitCondition exitCondition);

    @Override
    public abstract long lvConsumerIndex();

    @Override
    public abstract boolean offer(E element);

    @Override
    public abstract E peek();

    @Override
    public abstract E poll();

    @Override
    public abstract boolean relaxedOffer(E element);

    @Override
    public abstract E relaxedPeek();

    @Override
    public abstract E relaxedPoll();
}
