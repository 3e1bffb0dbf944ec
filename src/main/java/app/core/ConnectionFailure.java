/*
 * Event-manager action holding the MQTT connection that failed and its error; the connection is
 * checked non-null at construction, while the throwable may be null.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectionFailure implements EventManagerAction {
    public final MqttConnection connection;
    public final Throwable throwable;

    public ConnectionFailure(MqttConnection connection, Throwable throwable) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        this.connection = connection;
        this.throwable = throwable;
    }

    public final MqttConnection getConnection() {
        return connection;
    }

    public final Throwable getThrowable() {
        return throwable;
    }
}
