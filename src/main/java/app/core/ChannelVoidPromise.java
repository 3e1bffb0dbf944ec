/*
 * Gives a NettyChannel operation a fixed outcome, with subclasses supplying isSuccess and cause.
 * Every wait returns immediately, and each listener method returns this future for chaining. The
 * future is tied to its channel, whose event loop serves as the executor when the superclass holds
 * none.
 */
package app.core;

import io.netty.util.concurrent.Future;

/**
 * Future of a channel operation whose outcome is already settled: waiting returns at once and
 * listeners are handed to the superclass.
 */
public abstract class ChannelVoidPromise extends CompletedFuture<Void> implements VoidChannelFuture {

    /**
     * Set once in the constructor after checkNotNull under the name "channel"; channel() and the
     * executor fallback read it.
     */
    private final NettyChannel channel;

    public ChannelVoidPromise(NettyChannel channel, ResolverConfig executor) {
        super(executor);
        this.channel = ToolkitRequest.checkNotNull(channel, "channel");
    }

    @Override
    public VoidChannelFuture addListener(CompletionListener<? extends Future<? super Void>> listener) {
        super.addListener(listener);
        return this;
    }

    @Override
    public VoidChannelFuture addListeners(CompletionListener<? extends Future<? super Void>>... listeners) {
        super.addListeners(listeners);
        return this;
    }

    @Override
    public VoidChannelFuture await() throws InterruptedException {
        return this;
    }

    @Override
    public VoidChannelFuture awaitUninterruptibly() {
        return this;
    }

    @Override
    public NettyChannel channel() {
        return channel;
    }

    @Override
    public ResolverConfig executor() {
        // When the superclass was built with a null executor, listeners still get one: the
        // channel's event loop.
        ResolverConfig executor = super.executor();
        if (executor == null) {
            return channel().eventLoop();
        }
        return executor;
    }

    @Override
    public Void getNow() {
        // Void has no instance, so null is the only value to return, whatever isSuccess reports.
        return null;
    }

    @Override
    public VoidChannelFuture removeListener(CompletionListener<? extends Future<? super Void>> listener) {
        super.removeListener(listener);
        return this;
    }

    @Override
    public VoidChannelFuture removeListeners(CompletionListener<? extends Future<? super Void>>... listeners) {
        super.removeListeners(listeners);
        return this;
    }

    @Override
    public VoidChannelFuture sync() throws InterruptedException {
        return this;
    }

    @Override
    public VoidChannelFuture syncUninterruptibly() {
        return this;
    }

    @Override
    public boolean isVoid() {
        return false;
    }

    @Override
    public abstract Throwable cause();

    @Override
    public abstract boolean isSuccess();
}
