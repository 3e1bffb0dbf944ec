/*
 * Specializes Netty's GenericFutureListener to Future<V>, redeclaring operationComplete for that
 * future type.
 */
package app.core;

import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.GenericFutureListener;

public interface FutureCompletionListener<V> extends GenericFutureListener<Future<V>> {
    @Override
    void operationComplete(Future<V> future) throws Exception;
}
