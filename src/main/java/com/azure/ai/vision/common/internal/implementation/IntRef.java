package com.azure.ai.vision.common.internal.implementation;

/**
 * Int wrapper holding a long value.
 *
 */
public final class IntRef {
    /**
     * Current value.
     */
    public long value;

    /**
     * Ctor.
     *
     * @param value initial value.
     */
    public IntRef(final long value) {
        this.value = value;
    }

    /**
     * Get internal stored value.
     *
     * @return the stored value.
     */
    public long getValue() {
        return value;
    }

    /**
     * Set current value.
     *
     * @param value the wanted value.
     */
    public void setValue(final long value) {
        this.value = value;
    }
}
