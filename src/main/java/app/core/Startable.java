/*
 * Single-method contract for anything that can be started through start.
 */
package app.core;

public interface Startable {
    void start();
}
