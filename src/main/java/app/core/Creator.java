/*
 * Builds a T from a RetrieverContext.
 */
package app.core;

public interface Creator<T> {
    T create(RetrieverContext retrievableContext);
}
