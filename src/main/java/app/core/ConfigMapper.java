/*
 * Forwards a config object to one of three builder setters, chosen by kind, and returns whatever
 * that setter returns.
 */
package app.core;

import java.util.function.Function;

/**
 * Applies a config to the client builder; {@code kind} selects which config is applied.
 */
public final class ConfigMapper implements Function {
    public final int kind;
    public final ClientBuilder builder;

    public ConfigMapper(ClientBuilder builder, int kind) {
        this.kind = kind;
        this.builder = builder;
    }

    @Override
    public final Object apply(Object config) {
        // Kind 0 casts to AutomaticReconnectConfig and 1 to ExecutorConfig; any other value casts
        // to TransportConfig. A config of the wrong type fails with ClassCastException.
        switch (kind) {
            case 0:
                return builder.automaticReconnect((AutomaticReconnectConfig) config);
            case 1:
                return builder.executorConfig((ExecutorConfig) config);
            default:
                return builder.transportConfig((TransportConfig) config);
        }
    }
}
