/*
 * Supplies one untyped value through getValue(), which takes no parameters.
 */
package app.core;

public interface ValueSupplier2 {
    Object getValue();
}
