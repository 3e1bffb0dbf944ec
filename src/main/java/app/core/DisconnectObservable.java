/*
 * Disconnects a live client connection as a Completable. On subscription it reads the raw
 * connection config from the client config and looks up the channel pipeline handler registered as
 * "disconnect". It then hands that handler the stored reason together with a flow object that
 * wraps the observer. If either lookup comes back null, the observer gets a not-connected error
 * instead.
 */
package app.core;

import io.reactivex.internal.disposables.EmptyDisposable;

public final class DisconnectObservable extends CompletableBase {

    public final ClientConfig clientConfig;
    public final DisconnectMessage reason;

    public DisconnectObservable(
            final ClientConfig clientConfig, final DisconnectMessage reason) {
        this.clientConfig = clientConfig;
        this.reason = reason;
    }

    @Override
    public final void subscribeActual(final CompletableObserver observer) {
        final RawConnectionConfig rawClientConfig = clientConfig.getRawConnectionConfig();
        // A null raw config means there is no current connection, so the error is delivered
        // through EmptyDisposable.
        if (rawClientConfig == null) {
            EmptyDisposable.error(ClientStateExceptions.notConnected(), observer);
            return;
        }

        final DisconnectHandler disconnectHandler =
                (DisconnectHandler) rawClientConfig.getChannel().pipeline().get("disconnect");
        if (disconnectHandler == null) {
            EmptyDisposable.error(ClientStateExceptions.notConnected(), observer);
            return;
        }

        final CompletableObserverFlow disconnector = new CompletableObserverFlow(observer);
        // onSubscribe must reach the observer before the handler can signal completion or an error
        // through the flow.
        observer.onSubscribe(disconnector);
        disconnectHandler.disconnect(reason, disconnector);
    }
}
