/*
 * Immutable event describing an MQTT connection failure, delivered as an EventManagerAction: the
 * connection, a message, an optional cause and the topic involved. The constructor rejects a null
 * connection, message or topic through Kotlin's null checks, while throwable may be null when no
 * exception caused the error.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectionErrorEvent implements EventManagerAction {
    public final MqttConnection connection;

    public final String message;

    public final Throwable throwable;

    public final MqttConnection.Topic topic;

    public ConnectionErrorEvent(MqttConnection connection, String message, Throwable throwable, MqttConnection.Topic topic) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(topic, "topic");

        this.connection = connection;
        this.message = message;
        this.throwable = throwable;
        this.topic = topic;
    }

    public final MqttConnection getConnection() {
        return connection;
    }

    public final String getMessage() {
        return message;
    }

    public final Throwable getThrowable() {
        return throwable;
    }

    public final MqttConnection.Topic getTopic() {
        return topic;
    }
}
