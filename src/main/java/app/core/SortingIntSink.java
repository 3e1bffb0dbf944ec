/*
 * Stream stage that buffers every int it receives, sorts the buffer when the upstream ends, then
 * passes the values on in ascending order.
 */
package app.core;

import java.util.Arrays;

public final class SortingIntSink extends java9.util.stream.x {

    public int[] values;

    public int count;

    public SortingIntSink(java9.util.stream.u sink) {
        super(sink);
    }

    @Override
    public void begin(long size) {
        // Sizes at or above Integer.MAX_VALUE - 8 are rejected before allocating; e.g. a size of 5
        // gives a 5-slot buffer that accept fills from index 0.
        if (size >= Integer.MAX_VALUE - 8) {
            throw new IllegalArgumentException("Stream size exceeds max array size");
        }
        values = new int[(int) size];
    }

    @Override
    public void end() {
        Arrays.sort(values, 0, count);
        a.begin(count);
        // When the inherited flag is set, replay stops early once cancellationRequested reports
        // true.
        if (!b) {
            for (int i = 0; i < count; i++) {
                a.accept(values[i]);
            }
        } else {
            for (int i = 0; i < count && !a.cancellationRequested(); i++) {
                a.accept(values[i]);
            }
        }
        a.end();
        values = null;
    }

    @Override
    public void accept(int value) {
        values[count++] = value;
    }
}
