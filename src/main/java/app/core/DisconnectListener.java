package app.core;

/**
 * A listener for handling disconnection events.
 */
@FunctionalInterface
public interface DisconnectListener {

    /**
     * Receives the context of one disconnection. Being a functional interface, it can be given as
     * a lambda.
     */
    void onDisconnected(DisconnectedContext context);

}
