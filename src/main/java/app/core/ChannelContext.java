/*
 * Handler-context contract in the Netty style that joins attribute storage, inbound event firing
 * and outbound operations, and exposes the channel, pipeline, handler, executor and allocator
 * behind the context. Each fire event comes in two forms: one returns the InboundInvoker that the
 * parent interface requires, and a twin ending in ChannelContext returns this type so that calls
 * can chain on the context. Outbound operations return VoidChannelFuture, and each has a variant
 * that takes a ChannelPromise supplied by the caller.
 */
package app.core;

import java.net.SocketAddress;

public interface ChannelContext extends AttributeMap, InboundInvoker, OutboundInvoker {
    ByteBufAllocator alloc();

    @Override
    @Deprecated
    <T> Attribute<T> attr(AttributeKey<T> attributeKey);

    @Override
    VoidChannelFuture bind(SocketAddress socketAddress);

    /**
     * Promise variant: the caller's ChannelPromise is passed in, instead of the context creating
     * one.
     */
    @Override
    VoidChannelFuture bind(SocketAddress socketAddress, ChannelPromise promise);

    NettyChannel channel();

    @Override
    VoidChannelFuture close();

    @Override
    VoidChannelFuture close(ChannelPromise promise);

    @Override
    VoidChannelFuture connect(SocketAddress socketAddress);

    /**
     * Two addresses: the first is the remote target and the second is the local address.
     */
    @Override
    VoidChannelFuture connect(SocketAddress socketAddress, SocketAddress socketAddress2);

    /**
     * Same as the two-address connect, but it completes the caller's promise.
     */
    @Override
    VoidChannelFuture connect(SocketAddress socketAddress, SocketAddress socketAddress2, ChannelPromise promise);

    @Override
    VoidChannelFuture connect(SocketAddress socketAddress, ChannelPromise promise);

    @Override
    VoidChannelFuture deregister();

    @Override
    VoidChannelFuture deregister(ChannelPromise promise);

    @Override
    VoidChannelFuture disconnect();

    @Override
    VoidChannelFuture disconnect(ChannelPromise promise);

    ResolverConfig executor();

    /**
     * The return type is narrowed to ChannelContext so a chain such as
     * fireChannelActiveChannelContext().fireChannelReadChannelContext(msg) stays on context
     * methods.
     */
    ChannelContext fireChannelActiveChannelContext();

    @Override
    InboundInvoker fireChannelActive();

    ChannelContext fireChannelInactiveChannelContext();

    @Override
    InboundInvoker fireChannelInactive();

    /**
     * The obj is passed on as given, with no type check at this level.
     */
    ChannelContext fireChannelReadChannelContext(Object obj);

    @Override
    InboundInvoker fireChannelRead(Object obj);

    ChannelContext fireChannelReadCompleteChannelContext();

    @Override
    InboundInvoker fireChannelReadComplete();

    ChannelContext fireChannelRegisteredChannelContext();

    @Override
    InboundInvoker fireChannelRegistered();

    ChannelContext fireChannelUnregisteredChannelContext();

    @Override
    InboundInvoker fireChannelUnregistered();

    ChannelContext fireChannelWritabilityChangedChannelContext();

    @Override
    InboundInvoker fireChannelWritabilityChanged();

    ChannelContext fireExceptionCaughtChannelContext(Throwable th);

    @Override
    InboundInvoker fireExceptionCaught(Throwable th);

    ChannelContext fireUserEventTriggeredChannelContext(Object obj);

    @Override
    InboundInvoker fireUserEventTriggered(Object obj);

    @Override
    OutboundInvoker flush();

    /**
     * This is the chainable twin of flush, which returns OutboundInvoker.
     */
    ChannelContext flushChannelContext();

    RequestHandler handler();

    @Override
    @Deprecated
    <T> boolean hasAttr(AttributeKey<T> attributeKey);

    boolean isRemoved();

    String name();

    @Override
    VoidChannelFuture newFailedFuture(Throwable th);

    @Override
    ChannelProgressivePromise newProgressivePromise();

    @Override
    ChannelPromise newPromise();

    @Override
    VoidChannelFuture newSucceededFuture();

    ChannelPipeline pipeline();

    @Override
    OutboundInvoker read();

    /**
     * This is the chainable twin of read, which returns OutboundInvoker.
     */
    ChannelContext readChannelContext();

    @Override
    ChannelPromise voidPromise();

    @Override
    VoidChannelFuture write(Object obj);

    @Override
    VoidChannelFuture write(Object obj, ChannelPromise promise);

    @Override
    VoidChannelFuture writeAndFlush(Object obj);

    @Override
    VoidChannelFuture writeAndFlush(Object obj, ChannelPromise promise);
}
