/*
 * String helpers for UTF-8 conversion in both directions, plus one that runs a block while holding
 * a given monitor and returns the block's value.
 */
package app.core;

import kotlin.jvm.functions.Function0;

public final class StringUtilsKt {
    public static final byte[] asUtf8ToByteArray(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        byte[] bytes = str.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        return bytes;
    }

    public static final <R> R synchronized_(Object lock, Function0<? extends R> block) {
        R r;
        Intrinsics.checkNotNullParameter(lock, "lock");
        Intrinsics.checkNotNullParameter(block, "block");
        try {
            // The monitor is released whether the block returns or throws, so an exception from
            // block propagates only after unlocking.
            synchronized (lock) {
                try {
                    r = block.invoke();
                } finally {
                    InlineMarkers.finallyStart(1);
                }
            }
        } finally {
            InlineMarkers.finallyEnd(1);
        }
        return r;
    }

    /**
     * Malformed byte sequences become replacement characters instead of raising errors, which is
     * how String's charset constructor behaves.
     */
    public static final String toUtf8String(byte[] bytes) {
        Intrinsics.checkNotNullParameter(bytes, "<this>");
        return new String(bytes, Charsets.UTF_8);
    }
}
