/*
 * A no-argument task whose run may throw any Throwable, checked ones included.
 */
package app.core;

@FunctionalInterface
public interface ThrowingRunnable {
	void run() throws Throwable;
}
