package app.core;

/**
 * Counter contract that leaves overflow and thread safety of the long value to implementations.
 */
public interface LongCounter {
    /**
     * Adds the specified value to the current value of this counter.
     *
     * @param delta the value to add.
     */
    void add(long delta);

    /**
     * Increments this counter by one.
     */
    void increment();

    /**
     * Decrements this counter by one.
     */
    void decrement();

    /**
     * Returns the current value of this counter.
     *
     * @return The current value.
     */
    long value();
}
