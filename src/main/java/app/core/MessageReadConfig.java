/*
 * Extends the receive-buffer allocator with a readable and chainable limit on messages per read.
 */
package app.core;

public interface MessageReadConfig extends RecvByteBufAllocator {
    int maxMessagesPerRead();

    MessageReadConfig maxMessagesPerRead(int maxMessagesPerRead);

    @Override
    RecvByteBufAllocator.Handle newHandle();
}
