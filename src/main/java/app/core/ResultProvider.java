/*
 * Declares a single method that returns a ProvidedResult.
 */
package app.core;

public interface ResultProvider {
    ProvidedResult provideResult();
}
