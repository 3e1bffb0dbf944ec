/*
 * Queue buffer without a size bound: capacity reports -1, availableInQueue always returns
 * Integer.MAX_VALUE whatever the indices, drain(stream) delegates with a fixed argument of 4096,
 * and fill goes through BufferFillers.fillUnbounded.
 */
package app.core;

public final class UnboundedBuffer<E> extends AbstractQueueBuffer<E> {

    public UnboundedBuffer(int chunkSize) {
        super(chunkSize);
    }

    @Override
    public int capacity() {
        return -1;
    }

    @Override
    public int drain(BufferOps.Drainer<E> stream) {
        return drain(stream, 4096);
    }

    @Override
    public int fill(BufferOps.Filler<E> stream) {
        return BufferFillers.fillUnbounded(this, stream);
    }

    @Override
    public long getCurrentBufferCapacity(long mask) {
        return mask;
    }

    @Override
    public int getNextBufferSize(E[] buffer) {
        return ArrayOffsets2.length(buffer);
    }

    @Override
    public long availableInQueue(long pIndex, long cIndex) {
        return Integer.MAX_VALUE;
    }
}
