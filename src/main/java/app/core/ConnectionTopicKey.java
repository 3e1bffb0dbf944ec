/*
 * Immutable pairing of an MQTT connection with one of its topics, usable wherever an
 * EventManagerAction is expected.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectionTopicKey implements EventManagerAction {
    public final MqttConnection connection;
    public final MqttConnection.Topic topic;

    public final MqttConnection.Topic getTopic() {
        return this.topic;
    }

    /**
     * Both arguments must be non-null; the checks throw before either field is assigned.
     */
    public ConnectionTopicKey(MqttConnection connection, MqttConnection.Topic topic) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        Intrinsics.checkNotNullParameter(topic, "topic");
        this.connection = connection;
        this.topic = topic;
    }

    public final MqttConnection getConnection() {
        return this.connection;
    }
}
