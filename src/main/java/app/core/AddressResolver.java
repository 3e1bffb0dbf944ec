/*
 * Resolves a SocketAddress asynchronously into an address of type T through Netty futures: resolve
 * yields one address and resolveAll a list, each with an overload that takes a caller-supplied
 * promise.
 */
package app.core;

import io.netty.util.concurrent.Future;

import java.io.Closeable;
import java.net.SocketAddress;
import java.util.List;

public interface AddressResolver<T extends SocketAddress> extends Closeable {
  boolean isSupported(SocketAddress paramSocketAddress);
  
  boolean isResolved(SocketAddress paramSocketAddress);
  
  Future<T> resolve(SocketAddress paramSocketAddress);
  
  Future<T> resolve(SocketAddress paramSocketAddress, Promise3<T> paramPromise);
  
  Future<List<T>> resolveAll(SocketAddress paramSocketAddress);
  
  Future<List<T>> resolveAll(SocketAddress paramSocketAddress, Promise3<List<T>> paramPromise);
  
  /**
   * Redeclared with no throws clause, so callers can close a resolver without catching
   * IOException.
   */
  @Override
  void close();
}
