/*
 * Callback that receives a value of type T paired with a double result.
 */
package app.core;

public interface DoubleValueConsumer<T> {

  void accept(T value, double result);
}
