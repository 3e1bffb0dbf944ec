/*
 * Single-method contract for triggering component discovery; implementations decide what is found.
 */
package app.core;

public interface ComponentDiscoverer {
    void discoverComponents();
}
