/*
 * Interface for a transport-config builder. It redeclares each setter inherited from
 * TransportConfigBuilderBase with the base type as its return, so calls can be chained, and
 * build() produces a ClientTransportConfig. The nested TransportConfigStage repeats the same
 * setters but ends in applyTransportConfig, which returns a parent type P instead of a finished
 * config. That lets the transport setup be written inside a larger builder chain.
 */
package app.core;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.TimeUnit;

public interface MqttClientConfigBuilder extends TransportConfigBuilderBase {

    /**
     * Ends the chain and returns the finished transport config; the setters before it only
     * accumulate values.
     */
    ClientTransportConfig build();

    /**
     * The three localAddress overloads take the address as a String, an InetAddress or an
     * InetSocketAddress.
     */
    @Override
    TransportConfigBuilderBase localAddress(String localAddress);

    @Override
    TransportConfigBuilderBase localAddress(InetAddress localAddress);

    @Override
    TransportConfigBuilderBase localAddress(InetSocketAddress localAddress);

    @Override
    TransportConfigBuilderBase localPort(int port);

    /**
     * Both timeouts here and socketConnectTimeout below take a count plus a TimeUnit rather than a
     * fixed unit.
     */
    @Override
    TransportConfigBuilderBase mqttConnectTimeout(long timeout, TimeUnit timeUnit);

    @Override
    TransportConfigBuilderBase proxyConfig(ProxyConfig proxyConfig);

    /**
     * This no-argument form returns a nested builder for the proxy settings; the overload above
     * takes a ready ProxyConfig.
     */
    @Override
    ProxyConfigBuilder.NestedBuilder proxyConfig();

    @Override
    TransportConfigBuilderBase serverAddress(InetSocketAddress serverAddress);

    @Override
    TransportConfigBuilderBase serverHost(String serverHost);

    @Override
    TransportConfigBuilderBase serverHost(InetAddress serverHost);

    @Override
    TransportConfigBuilderBase serverPort(int serverPort);

    @Override
    TransportConfigBuilderBase socketConnectTimeout(long timeout, TimeUnit timeUnit);

    /**
     * Same split as for proxy: a nested builder here, or a complete SslConfig, or
     * sslWithDefaultConfig with no arguments.
     */
    @Override
    SslConfigBuilder.NestedBuilder sslConfig();

    @Override
    TransportConfigBuilderBase sslConfig(SslConfig sslConfig);

    @Override
    TransportConfigBuilderBase sslWithDefaultConfig();

    @Override
    TransportConfigBuilderBase webSocketConfig(WebSocketClientConfig webSocketConfig);

    /**
     * The web socket settings follow the same three forms: nested builder, complete object, or
     * default config.
     */
    @Override
    WebSocketConfigBuilder.NestedBuilder webSocketConfig();

    @Override
    TransportConfigBuilderBase webSocketWithDefaultConfig();

    /**
     * Stage type whose finishing call returns P instead of building a config directly.
     */
    interface TransportConfigStage<P> extends TransportConfigBuilderBase {

        /**
         * Ends this stage and hands control back to the enclosing builder of type P.
         */
        P applyTransportConfig();

        @Override
        TransportConfigBuilderBase localAddress(String localAddress);

        @Override
        TransportConfigBuilderBase localAddress(InetAddress localAddress);

        @Override
        TransportConfigBuilderBase localAddress(InetSocketAddress localAddress);

        @Override
        TransportConfigBuilderBase localPort(int port);

        @Override
        TransportConfigBuilderBase mqttConnectTimeout(long timeout, TimeUnit timeUnit);

        @Override
        TransportConfigBuilderBase proxyConfig(ProxyConfig proxyConfig);

        @Override
        ProxyConfigBuilder.NestedBuilder proxyConfig();

        @Override
        TransportConfigBuilderBase serverAddress(InetSocketAddress serverAddress);

        @Override
        TransportConfigBuilderBase serverHost(String serverHost);

        @Override
        TransportConfigBuilderBase serverHost(InetAddress serverHost);

        @Override
        TransportConfigBuilderBase serverPort(int serverPort);

        @Override
        TransportConfigBuilderBase socketConnectTimeout(long timeout, TimeUnit timeUnit);

        @Override
        SslConfigBuilder.NestedBuilder sslConfig();

        @Override
        TransportConfigBuilderBase sslConfig(SslConfig sslConfig);

        @Override
        TransportConfigBuilderBase sslWithDefaultConfig();

        @Override
        TransportConfigBuilderBase webSocketConfig(WebSocketClientConfig webSocketConfig);

        @Override
        WebSocketConfigBuilder.NestedBuilder webSocketConfig();

        @Override
        TransportConfigBuilderBase webSocketWithDefaultConfig();
    }
}
