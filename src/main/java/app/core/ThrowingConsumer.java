/*
 * Consumer of one value whose accept may throw any checked Exception.
 */
package app.core;

public interface ThrowingConsumer<T> {
   void accept(T value) throws Exception;
}
