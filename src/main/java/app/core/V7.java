package app.core;

import kotlin.jdk7.AutoCloseableKt;

/** Kotlin's closing of an AutoCloseable at the end of a use block (the tree's short name for it). */
public final class V7 {
    private V7() {
    }

    public static void closeFinally(AutoCloseable closeable, Throwable cause) {
        AutoCloseableKt.closeFinally(closeable, cause);
    }
}
