/*
 * Contract for a connection's settings: allocators, timeouts, auto-read and auto-close flags,
 * write spin count and write buffer limits. Options can be read one at a time by typed key or all
 * at once as a map. Most setters return ConnectionConfig, so calls can be chained. The option
 * setters return boolean instead and end a chain.
 */
package app.core;

import java.util.Map;

public interface ConnectionConfig {
    Allocator getAllocator();

    int getConnectTimeoutMillis();

    SizeEstimator getMessageSizeEstimator();

    <T> T getOption(ChannelOptionBase<T> channelOptionBase);

    Map<ChannelOptionBase<?>, Object> getOptions();

    <T extends ReadBufferAllocator> T getRecvByteBufAllocator();

    int getWriteBufferHighWaterMark();

    int getWriteBufferLowWaterMark();

    /**
     * The same write buffer limits can be read as two separate ints or as one WriteBufferLimits
     * object.
     */
    WriteBufferLimits getWriteBufferWaterMark();

    int getWriteSpinCount();

    boolean isAutoClose();

    boolean isAutoRead();

    ConnectionConfig setAllocator(Allocator allocator);

    ConnectionConfig setAutoClose(boolean z);

    ConnectionConfig setAutoRead(boolean z);

    ConnectionConfig setConnectTimeoutMillis(int i);

    ConnectionConfig setMessageSizeEstimator(SizeEstimator messageSizeEstimator);

    <T> boolean setOption(ChannelOptionBase<T> channelOptionBase, T t);

    boolean setOptions(Map<ChannelOptionBase<?>, ?> map);

    ConnectionConfig setRecvByteBufAllocator(ReadBufferAllocator recvByteBufAllocator);

    ConnectionConfig setWriteBufferHighWaterMark(int i);

    ConnectionConfig setWriteBufferLowWaterMark(int i);

    ConnectionConfig setWriteBufferWaterMark(WriteBufferLimits writeBufferWaterMark);

    ConnectionConfig setWriteSpinCount(int i);

    /**
     * This getter and its setter below are deprecated as a pair.
     */
    @Deprecated
    int getMaxMessagesPerRead();

    @Deprecated
    ConnectionConfig setMaxMessagesPerRead(int i);
}
