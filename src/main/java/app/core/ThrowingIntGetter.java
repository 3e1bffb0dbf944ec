/*
 * Like IntSupplier, but get may throw any checked Exception.
 */
package app.core;

public interface ThrowingIntGetter {
    int get() throws Exception;
}
