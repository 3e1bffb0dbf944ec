/*
 * Empty check and size count for queues tracked by consumer and producer indices.
 */
package app.core;

public final class RingBufferUtils {
    public interface IndexedQueue {
        long lvConsumerIndex();
        long lvProducerIndex();
    }

    public static boolean isEmpty(IndexedQueue queue) {
        // The two indices are read separately, so under concurrent use the answer may already be
        // out of date when returned.
        return queue.lvConsumerIndex() == queue.lvProducerIndex();
    }

    public static int size(IndexedQueue queue) {
        long currentProducerIndex;
        long currentConsumerIndex = queue.lvConsumerIndex();
        // Retry until the consumer index is stable around the producer read.
        while (true) {
            currentProducerIndex = queue.lvProducerIndex();
            long after = queue.lvConsumerIndex();
            if (currentConsumerIndex == after) {
                break;
            }
            currentConsumerIndex = after;
        }
        long size = currentProducerIndex - currentConsumerIndex;
        // For example, producer 3,000,000,000 and consumer 0 give a difference above the int
        // range, so 2147483647 is returned.
        if (size > 2147483647L) {
            return Integer.MAX_VALUE;
        }
        return (int) size;
    }
}
