/*
 * Disconnect-context contract that redeclares the cause, client config, reconnector and source
 * getters inherited from MqttClientDisconnectedContext.
 */
package app.core;

import com.hivemq.client.mqtt.lifecycle.MqttDisconnectSource;

public interface DisconnectEvent extends MqttClientDisconnectedContext {
    @Override // app.core.MqttClientDisconnectedContext
    Throwable getCause();

    @Override // app.core.MqttClientDisconnectedContext
    ClientConfig getClientConfig();

    @Override // app.core.MqttClientDisconnectedContext
    ClientReconnector getReconnector();

    @Override // app.core.MqttClientDisconnectedContext
    MqttDisconnectSource getSource();
}
