/*
 * Supplies the shared storage and read-side behaviour for bounded concurrent queues whose producer
 * and consumer positions are long counters kept by subclasses. The buffer length is a power of two
 * so that a counter is mapped to a slot through mask. capacity(), size(), isEmpty() and the
 * iterator all work from that buffer and the two index loads. Subclasses supply offer, poll, peek,
 * their relaxed forms, the drain and fill variants, and the index loads.
 */
package app.core;

import java.util.AbstractQueue;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.concurrent.atomic.AtomicReferenceArray;

public abstract class ConcurrentArrayQueueBase <E>
        extends AbstractQueue<E>
        implements QueueHelper.SizedQueue, QueueIndexSource, BoundedMessageQueue<E>
{
    // 数据存储
    protected final AtomicReferenceArray<E> buffer;
    // 队列掩码
    protected final int mask;

    public ConcurrentArrayQueueBase(final int capacity)
    {
        // The requested capacity is rounded by PowerOfTwoUtil before the buffer is sized, so
        // capacity() reports the rounded size. If a request of 10 rounds to 16, mask is 15 (binary
        // 1111) and capacity() returns 16.
        final int powerOf2Capacity = PowerOfTwoUtil.roundToPowerOfTwo(capacity);
        mask = powerOf2Capacity - 1;    //二进制上是一堆前置0，后续掩码全1的数字
        buffer = new AtomicReferenceArray<E>(powerOf2Capacity);
    }

    @Override
    public final long currentProducerIndex()
    {
        return lvProducerIndex();
    }

    @Override
    public final long currentConsumerIndex()
    {
        return lvConsumerIndex();
    }

    @Override
    public final int capacity()
    {
        return mask + 1;
    }

    @Override
    public final boolean isEmpty()
    {
        return QueueHelper.isEmpty(this);
    }

    @Override
    public String toString()
    {
        return this.getClass().getName();
    }

    @Override
    public void clear()
    {
        //noinspection StatementWithEmptyBody
        while (poll() != null)
        {
        }
    }

    @Override
    public final Iterator<E> iterator()
    {
        // Both counters are read once, so the iterator walks a snapshot range from the consumer to
        // the producer index and ignores elements offered afterwards.
        final long cIndex = lvConsumerIndex();
        final long pIndex = lvProducerIndex();

        return new QueueIterator<E>(cIndex, pIndex, mask, buffer);
    }

    @Override
    public final int size()
    {
        return QueueHelper.size(this, 1);
    }

    @Override
    public abstract int drain(BoundedMessageQueue.ElementConsumer consumer);

    @Override
    public abstract int drain(BoundedMessageQueue.ElementConsumer consumer, int limit);

    @Override
    public abstract void drain(BoundedMessageQueue.ElementConsumer consumer, BoundedMessageQueue.WaitPolicy wait, BoundedMessageQueue.StopCondition stop);

    @Override
    public abstract int fill(BoundedMessageQueue.ElementSupplier supplier);

    @Override
    public abstract int fill(BoundedMessageQueue.ElementSupplier supplier, int limit);

    @Override
    public abstract void fill(BoundedMessageQueue.ElementSupplier supplier, BoundedMessageQueue.WaitPolicy wait, BoundedMessageQueue.StopCondition stop);

    @Override
    public abstract long lvConsumerIndex();

    @Override
    public abstract long lvProducerIndex();

    @Override
    public abstract boolean offer(E e);

    @Override
    public abstract E peek();

    @Override
    public abstract E poll();

    @Override
    public abstract boolean relaxedOffer(E e);

    @Override
    public abstract E relaxedPeek();

    @Override
    public abstract E relaxedPoll();

    /**
     * Weakly consistent iterator that keeps one element prefetched, reads slots with lvRefElement
     * and never changes the queue.
     */
    public static final class QueueIterator<E> implements Iterator<E>
    {

        private final int mask;

        private long nextIndex;

        private final long pIndex;

        private final AtomicReferenceArray<E> buffer;

        private E nextElement;

        public QueueIterator(final long cIndex, final long pIndex, final int mask,
                final AtomicReferenceArray<E> buffer)
        {
            this.nextIndex = cIndex;
            this.pIndex = pIndex;
            this.mask = mask;
            this.buffer = buffer;
            // Prefetching here lets hasNext answer from nextElement without touching the buffer.
            nextElement = getNext();
        }

        // Skips empty slots until a present element is found or the producer index is reached.
        private E getNext()
        {
            E next = null;
            final int mask = this.mask;
            final AtomicReferenceArray<E> buffer = this.buffer;

            while (nextIndex < pIndex)
            {
                var lookAheadElementOffset = ArrayElementAccess.calcCircularRefElementOffset(nextIndex, mask);
                next = (E) ArrayElementAccess.lvRefElement(buffer, lookAheadElementOffset);
                // Advancing before the null check makes the next call resume after the slot just
                // returned, so no element is yielded twice.
                nextIndex++;
                if (next != null)
                {
                    break;
                }
            }

            return next;
        }

        public boolean hasNext()
        {
            return nextElement != null;
        }

        public E next()
        {
            final E e = nextElement;
            if (e == null)
            {
                throw new NoSuchElementException();
            }
            // Fetches the following element before returning the current one, which keeps hasNext
            // accurate.
            nextElement = getNext();
            return e;
        }

        public void remove()
        {
            throw new UnsupportedOperationException("remove");
        }

    }
}
