/*
 * Reconnect policy for the MQTT client. After each disconnect not started by the user, it
 * schedules a reconnect whose delay doubles with the reconnector's attempt count, is capped at a
 * maximum and is spread by random jitter. DEFAULT uses a 1 s initial delay and a 120 s maximum.
 */
package app.core;

import com.hivemq.client.mqtt.lifecycle.MqttDisconnectSource;

import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.TimeUnit;

public final class ExponentialBackoffConfig implements AutoReconnectConfig {

    public static final ExponentialBackoffConfig DEFAULT;
    public static final long DEFAULT_INITIAL_DELAY;
    public static final long DEFAULT_MAX_DELAY;
    /**
     * Both delays are stored in nanoseconds. The getters convert them to the caller's unit,
     * truncating, so 1500 ms read as seconds gives 1.
     */
    public final long initialDelay;
    public final long maxDelay;

    static {
        TimeUnit timeUnit = TimeUnit.SECONDS;
        DEFAULT_INITIAL_DELAY = timeUnit.toNanos(1L);
        DEFAULT_MAX_DELAY = timeUnit.toNanos(120L);
        DEFAULT = new ExponentialBackoffConfig(DEFAULT_INITIAL_DELAY, DEFAULT_MAX_DELAY);
    }

    public ExponentialBackoffConfig(long initialDelay, long maxDelay) {
        this.initialDelay = initialDelay;
        this.maxDelay = maxDelay;
    }

    @Override
    public long getInitialDelay(TimeUnit timeUnit) {
        return timeUnit.convert(this.initialDelay, TimeUnit.NANOSECONDS);
    }

    @Override
    public long getMaxDelay(TimeUnit timeUnit) {
        return timeUnit.convert(this.maxDelay, TimeUnit.NANOSECONDS);
    }

    @Override
    public void onDisconnected(DisconnectContext context) {
        // A user-initiated disconnect leaves the reconnector untouched, so no reconnect is
        // scheduled.
        if (context.getSource() != MqttDisconnectSource.USER) {
            Reconnector reconnector = context.getReconnector();
            double initial = this.initialDelay;
            // doubles per attempt up to the maximum, then a random jitter of up to a quarter either way
            long delay = (long) Math.min(Math.pow(2.0d, reconnector.getAttempts()) * initial, this.maxDelay);
            // nextInt spans the whole int range, so dividing by Integer.MAX_VALUE gives roughly -1
            // to 1. At a 120 s delay this adds between about -30 s and +30 s.
            long jitter = (long) (delay / 4.0d / 2.147483647E09 * ThreadLocalRandom.current().nextInt());
            reconnector.reconnect(true).delay(delay + jitter, TimeUnit.NANOSECONDS);
        }
    }

    @Override
    public AutoReconnectConfigBuilder.Default extend() {
        return new AutoReconnectConfigBuilder.Default(this);
    }
}
