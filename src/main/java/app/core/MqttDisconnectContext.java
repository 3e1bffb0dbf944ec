package app.core;

import com.hivemq.client.mqtt.lifecycle.MqttDisconnectSource;

/**
 * Context of a disconnected MQTT client.
 */
public interface MqttDisconnectContext extends kX0 {

    /**
     * Returns the source of the disconnection.
     *
     * @return the source of the disconnection.
     */
    @Override
    MqttDisconnectSource getSource();

    /**
     * Returns the cause of the disconnection.
     *
     * @return the cause of the disconnection.
     */
    @Override
    Throwable getCause();

    /**
     * Returns the {@link eS0 client config} of the disconnected client.
     *
     * @return the client config of the disconnected client.
     */
    @Override
    eS0 getClientConfig();

    /**
     * Returns the {@link pS0 reconnector}.
     *
     * @return the reconnector.
     */
    @Override
    pS0 getReconnector();
}
