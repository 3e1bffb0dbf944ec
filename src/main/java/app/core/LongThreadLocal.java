/*
 * Gives each thread its own value, which starts as the boxed Long 0 until that thread sets it.
 */
package app.core;

public final class LongThreadLocal extends ThreadLocal {
    @Override
    public final Object initialValue() {
        return 0L;
    }
}
