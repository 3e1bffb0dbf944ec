/*
 * Abstract supplier of a long nanoTime reading that subclasses define.
 */
package app.core;

public abstract class TickSource {
   public abstract long nanoTime();
}
