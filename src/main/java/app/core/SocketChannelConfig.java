/*
 * Configuration contract for a socket channel. It extends the generic connection settings with
 * socket options for backlog, receive buffer size, address reuse and performance preferences.
 * Overrides narrow most setter return types to SocketChannelConfig so calls can be chained without
 * casts.
 */
package app.core;

import java.util.Map;

public interface SocketChannelConfig extends ConnectionConfig {
    @Override
    ByteBufferAllocator getAllocator();

    int getBacklog();

    @Override
    int getConnectTimeoutMillis();

    @Override
    @Deprecated
    int getMaxMessagesPerRead();

    @Override
    MessageSizeEstimator getMessageSizeEstimator();

    @Override
    Object getOption(ConfigOption option);

    @Override
    Map getOptions();

    int getReceiveBufferSize();

    @Override
    ReceiveBufferAllocator getRecvByteBufAllocator();

    @Override
    int getWriteBufferHighWaterMark();

    @Override
    int getWriteBufferLowWaterMark();

    @Override
    WriteBufferWaterMark getWriteBufferWaterMark();

    @Override
    int getWriteSpinCount();

    @Override
    boolean isAutoClose();

    @Override
    boolean isAutoRead();

    boolean isReuseAddress();

    @Override
    SocketChannelConfig setAllocator(ByteBufferAllocator allocator);

    /**
     * Unlike the other setters, this returns the base ConnectionConfig, so a chained call after it
     * sees only ConnectionConfig methods.
     */
    @Override
    ConnectionConfig setAutoClose(boolean autoClose);

    @Override
    SocketChannelConfig setAutoRead(boolean autoRead);

    SocketChannelConfig setBacklog(int backlog);

    @Override
    SocketChannelConfig setConnectTimeoutMillis(int connectTimeoutMillis);

    @Override
    @Deprecated
    SocketChannelConfig setMaxMessagesPerRead(int maxMessagesPerRead);

    @Override
    SocketChannelConfig setMessageSizeEstimator(MessageSizeEstimator estimator);

    /**
     * Reports through its boolean result whether the option was applied, instead of returning the
     * config for chaining.
     */
    @Override
    boolean setOption(ConfigOption option, Object value);

    @Override
    boolean setOptions(Map options);

    /**
     * The three arguments are passed as ints with no range stated here.
     */
    SocketChannelConfig setPerformancePreferences(int connectionTime, int latency, int bandwidth);

    SocketChannelConfig setReceiveBufferSize(int receiveBufferSize);

    @Override
    SocketChannelConfig setRecvByteBufAllocator(ReceiveBufferAllocator allocator);

    SocketChannelConfig setReuseAddress(boolean reuseAddress);

    @Override
    SocketChannelConfig setWriteBufferHighWaterMark(int writeBufferHighWaterMark);

    @Override
    SocketChannelConfig setWriteBufferLowWaterMark(int writeBufferLowWaterMark);

    @Override
    SocketChannelConfig setWriteBufferWaterMark(WriteBufferWaterMark waterMark);

    @Override
    SocketChannelConfig setWriteSpinCount(int writeSpinCount);
}
