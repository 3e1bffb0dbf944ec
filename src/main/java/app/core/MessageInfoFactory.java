/*
 * Declares a per-class support check and an iP0 lookup for that class.
 */
package app.core;

public interface MessageInfoFactory {
    boolean isSupported(Class<?> cls);

    iP0 messageInfoFor(Class<?> cls);
}
