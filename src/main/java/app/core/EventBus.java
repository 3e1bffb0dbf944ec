/*
 * Declares how a ResultHandler subscribes to an event class, optionally with an Executor to call
 * it on, and how it is removed again using the same class and handler pair.
 */
package app.core;

import java.util.concurrent.Executor;

public interface EventBus {

    <T> void subscribe(
            final Class<T> event, final ResultHandler<? super T> cb);

    <T> void subscribe(
            final Class<T> eventType, final Executor epExecutor, final ResultHandler<? super T> callback);

    <T> void unsubscribe(
            final Class<T> eventIdentity, final ResultHandler<? super T> retrieverCallback);
}
