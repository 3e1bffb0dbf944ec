package app.core;

/**
 * Combines two long values into one long result.
 */
public interface LongCombiner {
   long applyAsLong(long left, long right);
}
