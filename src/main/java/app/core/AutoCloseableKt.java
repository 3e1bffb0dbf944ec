/*
 * Closes a resource after a block of work while keeping the block's own failure as the primary
 * error: when th is non-null, a failure from close is attached to it as suppressed rather than
 * thrown.
 */
package app.core;

import org.jetbrains.annotations.Nullable;

public final class AutoCloseableKt {
    public static void AutoCloseable$annotations() {}

    public static final void closeFinally(@Nullable AutoCloseable autoCloseable, @Nullable Throwable th) {
        try {
            if (autoCloseable == null) {
                return;
            }
            if (th == null) {
                autoCloseable.close();
                return;
            }
            try {
                autoCloseable.close();
            } catch (Throwable th2) {
                ThrowablesKt.addSuppressed(th, th2);
            }
        } catch (Throwable undeclared) {
            // Lets checked exceptions from close pass out unchanged even though this method
            // declares no throws clause.
            throw rethrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
