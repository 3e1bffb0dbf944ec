/*
 * Holds the client config, disconnect source, cause and reconnector of one disconnect as immutable
 * fields, with getters that return them unchanged. The static factory chooses the concrete type
 * from the client's MQTT version.
 */
package app.core;

import com.hivemq.client.mqtt.MqttVersion;
import com.hivemq.client.mqtt.lifecycle.MqttDisconnectSource;

/**
 * Default implementation of {@link DisconnectEvent}.
 */
public final class MqttDisconnectInfo implements DisconnectEvent {

    /**
     * For MQTT_3_1_1 clients this delegates to Mqtt3DisconnectInfo.of with the same four
     * arguments. Every other version gets a MqttDisconnectInfo.
     */
    public static DisconnectedContext of(
            final ClientConfig clientConfig, final MqttDisconnectSource source, final Throwable cause,
            final Reconnector reconnector) {
        if (clientConfig.getMqttVersion() == MqttVersion.MQTT_3_1_1) {
            return Mqtt3DisconnectInfo.of(clientConfig, source, cause, reconnector);
        } else {
            return new MqttDisconnectInfo(clientConfig, source, cause, reconnector);
        }
    }

    public final ClientConfig clientConfig;
    public final MqttDisconnectSource source;
    /**
     * May be null when a disconnect has no cause; neither the constructor nor getCause checks it.
     */
    public final Throwable cause;
    public final Reconnector reconnector;

    public MqttDisconnectInfo(
            final ClientConfig clientConfig, final MqttDisconnectSource source,
            final Throwable cause, final Reconnector reconnector) {
        this.clientConfig = clientConfig;
        this.source = source;
        this.cause = cause;
        this.reconnector = reconnector;
    }

    @Override
    public Throwable getCause() {
        return cause;
    }

    @Override
    public MqttDisconnectSource getSource() {
        return source;
    }

    @Override
    public ClientConfig getClientConfig() {
        return clientConfig;
    }

    @Override
    public Reconnector getReconnector() {
        return reconnector;
    }
}
