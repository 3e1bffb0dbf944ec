/*
 * Declares a socket-backed duplex channel contract that narrows its supertypes' return types.
 * config() yields a SocketChannelConfig, the address methods yield InetSocketAddress, and most I/O
 * operations return VoidChannelFuture. The redeclared members cover state queries,
 * bind/connect/disconnect/close/deregister with and without a caller-supplied Promise,
 * read/write/flush, future and promise factories, and attribute access.
 */
package app.core;

import java.net.InetSocketAddress;
import java.net.SocketAddress;

public interface NettyChannel extends DuplexChannel {

  @Override
  ChannelMetadata metadata();

  /**
   * Return the assigned socket channel configuration of this channel.
   *
   * @return the configuration
   */
  @Override
  SocketChannelConfig config();

  @Override
  boolean isOpen();

  @Override
  boolean isRegistered();

  @Override
  boolean isActive();

  @Override
  boolean isWritable();

  @Override
  long bytesBeforeUnwritable();

  @Override
  long bytesBeforeWritable();

  /**
   * Narrowed to InetSocketAddress, so callers get the host and port without casting.
   */
  @Override
  InetSocketAddress localAddress();

  @Override
  InetSocketAddress remoteAddress();

  @Override
  VoidChannelFuture closeFuture();

  @Override
  VoidChannelFuture bind(SocketAddress localAddress);

  @Override
  VoidChannelFuture connect(SocketAddress remoteAddress);

  @Override
  VoidChannelFuture connect(SocketAddress remoteAddress, SocketAddress localAddress);

  @Override
  VoidChannelFuture disconnect();

  @Override
  VoidChannelFuture close();

  @Override
  VoidChannelFuture deregister();

  /**
   * These overloads take a Promise from the caller; the matching ones above take no Promise
   * argument.
   */
  @Override
  VoidChannelFuture bind(SocketAddress localAddress, Promise promise);

  @Override
  VoidChannelFuture connect(SocketAddress remoteAddress, Promise promise);

  @Override
  VoidChannelFuture connect(
      SocketAddress remoteAddress, SocketAddress localAddress, Promise promise);

  @Override
  VoidChannelFuture disconnect(Promise promise);

  @Override
  VoidChannelFuture close(Promise promise);

  @Override
  VoidChannelFuture deregister(Promise promise);

  /**
   * read() returns the Channel rather than a future, so it can be chained, for example
   * channel.read().flush().
   */
  @Override
  Channel read();

  @Override
  VoidChannelFuture write(Object msg);

  @Override
  VoidChannelFuture write(Object msg, Promise promise);

  /**
   * flush() also returns the Channel, unlike write(), which returns a future.
   */
  @Override
  Channel flush();

  @Override
  VoidChannelFuture writeAndFlush(Object msg, Promise promise);

  @Override
  VoidChannelFuture writeAndFlush(Object msg);

  @Override
  ChannelPipeline pipeline();

  @Override
  ByteBufAllocator alloc();

  /**
   * newPromise, newSucceededFuture and newFailedFuture create futures tied to this channel;
   * newFailedFuture carries the given cause.
   */
  @Override
  Promise newPromise();

  @Override
  ChannelPromise newProgressivePromise();

  @Override
  VoidChannelFuture newSucceededFuture();

  @Override
  VoidChannelFuture newFailedFuture(Throwable cause);

  @Override
  Promise voidPromise();

  @Override
  Attribute attr(AttributeKey key);

  /**
   * hasAttr lets callers test for an attribute key without calling attr().
   */
  @Override
  boolean hasAttr(AttributeKey key);

  /** Returns the identifier of this channel. */
  @Override
  ChannelId id();

  /** Returns the event loop which is assigned to this channel. */
  @Override
  EventLoop eventLoop();

  /** Returns the parent channel of this channel. */
  @Override
  Channel parent();

  /** Returns the unsafe operations of this channel. */
  @Override
  Channel.Unsafe unsafe();
}
