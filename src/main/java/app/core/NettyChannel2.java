/*
 * Restates the full operation set of Nn as an interface, with each method marked @Override so a
 * change to a matching signature in Nn stops this from compiling. The operations cover binding,
 * connecting, disconnecting, closing and deregistering by SocketAddress, writing and flushing
 * messages, querying open, active, registered and writable state, reading attributes by key, and
 * creating promise and future objects.
 */
package app.core;

import java.net.SocketAddress;

import app.core.Do;
import app.core.Fo;
import app.core.Ho;
import app.core.Io;
import app.core.Lg;
import app.core.Nn;
import app.core.Qn;
import app.core.Z00;
import app.core.go;
import app.core.l7;
import app.core.m7;
import app.core.mo;
import app.core.yo;

public interface NettyChannel2
        extends Nn {

    @Override
    go bind(SocketAddress socketAddress);

    /**
     * Like close, deregister, disconnect, write and writeAndFlush, bind comes as a pair: one form
     * without and one with a trailing Io argument.
     */
    @Override
    go bind(SocketAddress socketAddress,
            Io promise);

    @Override
    long bytesBeforeUnwritable();

    @Override
    long bytesBeforeWritable();

    @Override
    go close();

    @Override
    go close(Io promise);

    @Override
    Qn config();

    @Override
    go connect(SocketAddress address);

    @Override
    go connect(SocketAddress address,
            Io promise);

    /**
     * connect also accepts a second SocketAddress, giving four overloads that combine an optional
     * remoteAddress with an optional Io.
     */
    @Override
    go connect(SocketAddress address,
            SocketAddress remoteAddress);

    @Override
    go connect(SocketAddress address,
            SocketAddress remoteAddress,
            Io promise);

    @Override
    go deregister();

    @Override
    go deregister(Io promise);

    @Override
    go disconnect();

    @Override
    go disconnect(Io promise);

    @Override
    Do flush();

    @Override
    boolean hasAttr(
            m7 key);

    @Override
    mo id();

    @Override
    boolean isActive();

    @Override
    boolean isOpen();

    @Override
    boolean isRegistered();

    @Override
    boolean isWritable();

    @Override
    SocketAddress localAddress();

    @Override
    Lg alloc();

    @Override
    yo metadata();

    @Override
    Z00 eventLoop();

    @Override
    Nn parent();

    @Override
    Fo pipeline();

    @Override
    SocketAddress remoteAddress();

    @Override
    Nn.a unsafe();

    @Override
    l7 attr(
            m7 key);

    @Override
    go closeFuture();

    @Override
    Io voidPromise();

    @Override
    go newFailedFuture(Throwable cause);

    @Override
    go newSucceededFuture();

    @Override
    Io newPromise();

    @Override
    Ho newProgressivePromise();

    @Override
    Do read();

    @Override
    go write(Object message);

    @Override
    go write(Object message,
            Io promise);

    @Override
    go writeAndFlush(Object message);

    @Override
    go writeAndFlush(Object message,
            Io promise);

    /**
     * flush_2 and read_2 return Nn, while flush and read return Do.
     */
    @Override
    Nn flush_2();

    @Override
    Nn read_2();
}
