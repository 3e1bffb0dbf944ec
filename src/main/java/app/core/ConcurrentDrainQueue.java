/*
 * Abstract bounded queue that passes its capacity to BoundedQueueBase and redeclares every queue
 * operation abstract. A concrete subclass must therefore implement offer, poll and peek with their
 * relaxed forms, the batch drain and fill methods in counted, limited and policy-driven forms, and
 * the consumer index read.
 */
package app.core;

public abstract class ConcurrentDrainQueue<E> extends BoundedQueueBase<E> {
    /**
     * No checks are made here; the capacity goes to BoundedQueueBase unchanged.
     */
    public ConcurrentDrainQueue(int capacity) {
        super(capacity);
    }

    @Override
    public abstract int drain(DrainableQueue.ElementConsumer consumer);

    @Override
    public abstract int drain(DrainableQueue.ElementConsumer consumer, int limit);

    @Override
    public abstract void drain(DrainableQueue.ElementConsumer consumer, DrainableQueue.WaitPolicy waitPolicy, DrainableQueue.StopCondition stopCondition);

    @Override
    public abstract int fill(DrainableQueue.ElementSupplier supplier);

    @Override
    public abstract int fill(DrainableQueue.ElementSupplier supplier, int limit);

    @Override
    public abstract void fill(DrainableQueue.ElementSupplier supplier, DrainableQueue.WaitPolicy waitPolicy, DrainableQueue.StopCondition stopCondition);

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
