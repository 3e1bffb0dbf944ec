/*
 * Single-method abstraction for looking up a system service by its name string.
 */
package app.core;

public interface SystemServiceAccessor {
    Object getSystemService(String name);
}
