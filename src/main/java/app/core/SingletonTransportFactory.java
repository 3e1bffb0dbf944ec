/*
 * Single shared Sentry TransportFactory whose create ignores both the options and the request
 * details and returns io.sentry.transport.m.getInstance().
 */
package app.core;

import io.sentry.SentryOptions;

public final class SingletonTransportFactory implements TransportFactory {
    public static final SingletonTransportFactory instance = new SingletonTransportFactory();

    private SingletonTransportFactory() {
    }

    public static SingletonTransportFactory getInstance() {
        return instance;
    }

    @Override
    public io.sentry.transport.j create(SentryOptions sentryOptions, TransportRequestDetails requestDetails) {
        return io.sentry.transport.m.getInstance();
    }
}
