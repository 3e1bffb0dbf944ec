/*
 * Records why an MQTT connection ended: the cause and the side that closed it. The nested user
 * event builds its cause from the client's own DISCONNECT message, wrapped with fixed text, sets
 * the source to USER, and also keeps the disconnect flow.
 */
package app.core;

import com.hivemq.client.mqtt.lifecycle.MqttDisconnectSource;
import com.hivemq.client.mqtt.mqtt5.exceptions.Mqtt5DisconnectException;

public class DisconnectEvent2 {

    public final Throwable cause;
    public final MqttDisconnectSource source;

    public DisconnectEvent2(final Throwable cause, final MqttDisconnectSource source) {
        this.cause = cause;
        this.source = source;
    }

    public Throwable getCause() {
        return cause;
    }

    public MqttDisconnectSource getSource() {
        return source;
    }

    public final static class UserDisconnectEvent extends DisconnectEvent2 {

        public final DisconnectFlow flow;

        public UserDisconnectEvent(
                final DisconnectMessage disconnect, final DisconnectFlow flow) {

            // The superclass constructor must run first, so the exception is built inline from the
            // message.
            super(
                    new Mqtt5DisconnectException(
                            disconnect, "Client sent DISCONNECT"),
                    MqttDisconnectSource.USER);
            this.flow = flow;
        }

        public DisconnectFlow getFlow() {
            return flow;
        }
    }
}
