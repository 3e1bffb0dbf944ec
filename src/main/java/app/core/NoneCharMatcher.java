/*
 * Base class for a char matcher whose toString always returns the fixed text "CharMatcher.none()".
 */
package app.core;

public abstract class NoneCharMatcher extends CharMatcherBase {
    public final String description;

    public NoneCharMatcher() {
        description = "CharMatcher.none()";
    }

    @Override
    public final String toString() {
        return description;
    }
}
