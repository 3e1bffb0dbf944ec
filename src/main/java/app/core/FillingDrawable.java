package app.core;

/**
 * A drawing that follows a SnappButton's filling and is cleared when the filling resets.
 */
public interface FillingDrawable {
    void reset();
}
