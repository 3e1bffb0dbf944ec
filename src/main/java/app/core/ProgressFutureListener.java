/*
 * Netty future listener that also receives progress reports, giving the current progress and the
 * total for the typed future.
 */
package app.core;

import io.netty.util.concurrent.Future;

public interface ProgressFutureListener<F extends NettyChannelFuture<?>> extends NettyFutureListener {
    @Override
    void operationComplete(Future future) throws Exception;

    void operationProgressed(F future, long progress, long total) throws Exception;
}
