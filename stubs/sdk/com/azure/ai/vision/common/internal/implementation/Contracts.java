// Stand-in for a part of the Azure AI Vision SDK for Android (its Java layer; the SDK is not served
// by the Maven registry, the rest of its wrappers are in src/main/java/com/azure).
package com.azure.ai.vision.common.internal.implementation;

/** Argument and result checks of the SDK's wrappers. */
public final class Contracts {
    private Contracts() {
    }

    public static void throwIfNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
    }

    public static void throwIfNullOrWhitespace(String value, String name) {
        throwIfNull(value, name);
        if (value.trim().isEmpty()) {
            throw new IllegalArgumentException(name);
        }
    }

    public static void throwIfTrue(boolean condition, String message) {
        if (condition) {
            throw new IllegalStateException(message);
        }
    }

    /** A nonzero status from the engine is a failure. */
    public static void throwIfFail(long status) {
        if (status != 0) {
            throw new RuntimeException("Vision SDK failure: 0x" + Long.toHexString(status));
        }
    }
}
