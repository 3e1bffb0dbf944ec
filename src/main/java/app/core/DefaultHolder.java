/*
 * Provides the single DefaultHolder instance; the private constructor keeps other code from
 * creating more.
 */
package app.core;

public final class DefaultHolder {
    public static final DefaultHolder INSTANCE;

    static {
        DefaultHolder defaultHolder = new DefaultHolder();
        INSTANCE = defaultHolder;
    }

    private DefaultHolder() {
    }
}
