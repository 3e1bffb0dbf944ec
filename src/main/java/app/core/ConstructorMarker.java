package app.core;

/**
 * The marker type of the synthetic constructors that take it as their last parameter (Kotlin's
 * DefaultConstructorMarker); only null is ever passed.
 */
public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
