package app.core;

/**
 * Has a single abstract method, so a lambda can serve as the listener.
 */
@FunctionalInterface
public interface ConnectedListener {
    /**
     * Called when a connection has been established.
     *
     * @param setupData the connection setup data of this connection.
     */
    void onConnected(ConnectionSetupHandle setupData);
}
