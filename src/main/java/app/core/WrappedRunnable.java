/*
 * Exposes the Runnable held by an implementing object.
 */
package app.core;

public interface WrappedRunnable {

  Runnable getWrappedRunnable();

}
