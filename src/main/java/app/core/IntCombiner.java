package app.core;

/**
 * Combines two int values into one int result.
 */
public interface IntCombiner {
    int applyAsInt(int t, int u);
}
