/*
 * Pairs a raw native handle value with the HandleReleaser that frees it; close() hands the current
 * value to that releaser, so a value changed through setValue or the public field is what gets
 * released.
 */
package com.azure.ai.vision.common.internal.implementation;

import app.core.HandleReleaser;

public final class SafeHandle implements AutoCloseable {
    public long value;
    public final HandleReleaser releaser;

    public SafeHandle(long value, HandleReleaser releaser) {
        this.value = value;
        this.releaser = releaser;
    }

    @Override
    public void close() {
        this.releaser.release(value);
    }

    public long getValue() {
        return this.value;
    }

    public void setValue(long value) {
        this.value = value;
    }
}
