/*
 * An immutable event that pairs an MqttConnection with one of its topics and is sent as an
 * EventManagerAction. The constructor rejects a null connection or topic through
 * Intrinsics.checkNotNullParameter before assigning either field.
 */
package app.core;
import kotlin.jvm.internal.Intrinsics;


public final class ConnectionTopicEvent implements EventManagerAction {

    public final MqttConnection connection;
    public final MqttConnection.Topic topic;

    public ConnectionTopicEvent(MqttConnection connection, MqttConnection.Topic topic) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        Intrinsics.checkNotNullParameter(topic, "topic");
        this.connection = connection;
        this.topic = topic;
    }

    public final MqttConnection getConnection() {
        return connection;
    }

    public final MqttConnection.Topic getTopic() {
        return topic;
    }
}
