/*
 * Single-method contract for anything that can give out an UpstreamSource of T.
 */
package app.core;

public interface SourceProvider<T> {
    UpstreamSource<T> source();
}
