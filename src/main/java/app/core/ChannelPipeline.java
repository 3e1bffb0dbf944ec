/*
 * An ordered chain of named RequestHandler objects attached to a NettyChannel, joining the inbound
 * and outbound invoker contracts with handler management. Handlers are added at either end or next
 * to a named sibling, optionally with a HandlerExecutor, and are looked up, replaced or removed by
 * name, class or instance. Every fire method and flush has a _2 twin that returns the pipeline
 * itself so calls chain, while the inherited forms return the invoker types. Iteration yields name
 * and handler entries.
 */
package app.core;

import java.net.SocketAddress;
import java.util.List;
import java.util.Map;

public interface ChannelPipeline extends InboundInvoker, OutboundInvoker, Iterable<Map.Entry<String, RequestHandler>> {
    /**
     * sibling names a handler already in the pipeline, and the new handler is registered under
     * name next to it; the pipeline is returned so further additions can chain.
     */
    ChannelPipeline addAfter(String sibling, String name, RequestHandler handler);

    ChannelPipeline addAfter(HandlerExecutor executor, String sibling, String name, RequestHandler handler);

    ChannelPipeline addBefore(String sibling, String name, RequestHandler handler);

    ChannelPipeline addBefore(HandlerExecutor executor, String sibling, String name, RequestHandler handler);

    ChannelPipeline addFirst(String name, RequestHandler handler);

    ChannelPipeline addFirst(HandlerExecutor executor, String name, RequestHandler handler);

    /**
     * The varargs forms take no name argument for the handlers they add.
     */
    ChannelPipeline addFirst(HandlerExecutor executor, RequestHandler... handlers);

    ChannelPipeline addFirst(RequestHandler... handlers);

    ChannelPipeline addLast(String name, RequestHandler handler);

    ChannelPipeline addLast(HandlerExecutor executor, String name, RequestHandler handler);

    ChannelPipeline addLast(HandlerExecutor executor, RequestHandler... handlers);

    ChannelPipeline addLast(RequestHandler... handlers);

    /**
     * bind, connect, close, disconnect, deregister and the write forms are narrowed here to return
     * VoidChannelFuture, and each has an overload that takes a Promise.
     */
    @Override
    VoidChannelFuture bind(SocketAddress socketAddress);

    @Override
    VoidChannelFuture bind(SocketAddress socketAddress, Promise promise);

    NettyChannel channel();

    @Override
    VoidChannelFuture close();

    @Override
    VoidChannelFuture close(Promise promise);

    @Override
    VoidChannelFuture connect(SocketAddress socketAddress);

    @Override
    VoidChannelFuture connect(SocketAddress socketAddress, SocketAddress socketAddress2);

    @Override
    VoidChannelFuture connect(SocketAddress socketAddress, SocketAddress socketAddress2, Promise promise);

    @Override
    VoidChannelFuture connect(SocketAddress socketAddress, Promise promise);

    /**
     * A handler's ChannelContext can be found by handler class, by name or by the handler
     * instance.
     */
    ChannelContext context(Class<? extends RequestHandler> cls);

    ChannelContext context(String str);

    ChannelContext context(RequestHandler handler);

    @Override
    VoidChannelFuture deregister();

    @Override
    VoidChannelFuture deregister(Promise promise);

    @Override
    VoidChannelFuture disconnect();

    @Override
    VoidChannelFuture disconnect(Promise promise);

    /**
     * Returns the pipeline instead of InboundInvoker, so several events can be fired in one
     * chained expression.
     */
    ChannelPipeline fireChannelActive_2();

    @Override
    InboundInvoker fireChannelActive();

    ChannelPipeline fireChannelInactive_2();

    @Override
    InboundInvoker fireChannelInactive();

    ChannelPipeline fireChannelRead_2(Object obj);

    @Override
    InboundInvoker fireChannelRead(Object obj);

    ChannelPipeline fireChannelReadComplete_2();

    @Override
    InboundInvoker fireChannelReadComplete();

    ChannelPipeline fireChannelRegistered_2();

    @Override
    InboundInvoker fireChannelRegistered();

    ChannelPipeline fireChannelUnregistered_2();

    @Override
    InboundInvoker fireChannelUnregistered();

    ChannelPipeline fireChannelWritabilityChanged_2();

    @Override
    InboundInvoker fireChannelWritabilityChanged();

    ChannelPipeline fireExceptionCaught_2(Throwable th);

    @Override
    InboundInvoker fireExceptionCaught(Throwable th);

    ChannelPipeline fireUserEventTriggered_2(Object obj);

    @Override
    InboundInvoker fireUserEventTriggered(Object obj);

    /**
     * first and last give the end handlers, while firstContext and lastContext give their
     * contexts.
     */
    RequestHandler first();

    ChannelContext firstContext();

    @Override
    OutboundInvoker flush();

    ChannelPipeline flush_2();

    <T extends RequestHandler> T get(Class<T> cls);

    RequestHandler get(String str);

    RequestHandler last();

    ChannelContext lastContext();

    List<String> names();

    /**
     * Future and promise factories, narrowed to the pipeline's own future and promise types.
     */
    @Override
    VoidChannelFuture newFailedFuture(Throwable th);

    @Override
    ChannelPromise newProgressivePromise();

    @Override
    Promise newPromise();

    @Override
    VoidChannelFuture newSucceededFuture();

    @Override
    OutboundInvoker read();

    /**
     * Removing by instance returns the pipeline, while removing by class, by name or from either
     * end returns a RequestHandler.
     */
    ChannelPipeline remove(RequestHandler handler);

    <T extends RequestHandler> T remove(Class<T> cls);

    RequestHandler remove(String str);

    RequestHandler removeFirst();

    RequestHandler removeLast();

    /**
     * Replacement mirrors removal: by instance it returns the pipeline, by class or old name it
     * returns a handler, and newName registers the replacement.
     */
    ChannelPipeline replace(RequestHandler handler, String name, RequestHandler newHandler);

    <T extends RequestHandler> T replace(Class<T> cls, String str, RequestHandler handler);

    RequestHandler replace(String oldName, String newName, RequestHandler newHandler);

    /**
     * Exposes the handlers as a map keyed by name.
     */
    Map<String, RequestHandler> toMap();

    @Override
    Promise voidPromise();

    @Override
    VoidChannelFuture write(Object obj);

    @Override
    VoidChannelFuture write(Object obj, Promise promise);

    @Override
    VoidChannelFuture writeAndFlush(Object obj);

    @Override
    VoidChannelFuture writeAndFlush(Object obj, Promise promise);
}
