/*
 * Immutable pair of a timestamp in milliseconds and a CPU usage percentage, set once in the
 * constructor and read through getters.
 */
package app.core;

public final class PerformanceSample {
    public final long timestampMillis;
    public final double cpuUsagePercentage;

    public PerformanceSample(long timestampMillis, double cpuUsagePercentage) {
        this.timestampMillis = timestampMillis;
        this.cpuUsagePercentage = cpuUsagePercentage;
    }

    public double getCpuUsagePercentage() {
        return cpuUsagePercentage;
    }

    public long getTimestampMillis() {
        return timestampMillis;
    }
}
