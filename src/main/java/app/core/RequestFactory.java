/*
 * Builds a BuiltRequest from a RequestParams.
 */
package app.core;

public interface RequestFactory {
    BuiltRequest create(RequestParams params);
}
