/*
 * Bundles a ClientConfig, a ConnectableSource and a ConnAck for one connection and exposes them
 * unchanged through the ConnectionSetupApi getters.
 */
package app.core;

public final class ConnectionSetup implements ConnectionSetupApi {

    public final ClientConfig clientConfig;

    public final ConnectableSource connect;

    public final ConnAck connAck;

    public static ConnectionSetupHandle of(
            final ClientConfigData clientConfigData,
            final ConnectParams connect,
            final ConnAckParams connAck) {

        // The raw parameter objects are wrapped first, ClientConfig through its constructor and
        // the other two through their of methods, and the new setup is returned typed as a
        // ConnectionSetupHandle.
        return new ConnectionSetup(new ClientConfig(clientConfigData), ConnectableSource.of(connect), ConnAck.of(connAck));
    }

    public ConnectionSetup(
            final ClientConfig clientConfig,
            final ConnectableSource connect,
            final ConnAck connAck) {
        this.clientConfig = clientConfig;
        this.connect = connect;
        this.connAck = connAck;
    }

    @Override
    public ConnAck getConnAck() {
        return connAck;
    }

    @Override
    public ConnectableSource getConnect() {
        return connect;
    }

    @Override
    public ClientConfig getClientConfig() {
        return clientConfig;
    }
}
