/*
 * Base class for a connection that polls the network with a single request at a time. Each poll
 * skips if a request is already in flight. Otherwise it lets every registered visitor adjust the
 * request built by the subclass, enqueues the resulting Retrofit call, and reports the outcome on
 * the action stream. A successful response is converted by the subclass into an event for the
 * event stream. The networkRequesting flag is shared by poll, both callbacks and onStop, and every
 * write to it happens under requestLock.
 */
package app.core;

import cab.snapp.eventmanager.Event;
import cab.snapp.eventmanager.connection.Connection;

import java.util.LinkedHashSet;
import java.util.concurrent.locks.ReentrantLock;

import retrofit2.Call;

abstract public class EventPoller<R extends BaseResponse> extends PollingConnection {

    public interface RequestBuilderVisitor<Response extends BaseResponse> {
        void visit(EventPollingRequestApi<Response> requestBuilder);
    }


    public final BalyTypeReader typeReader;
    public final ReentrantLock requestLock;
    /**
     * Set only inside poll and cleared when the response arrives, when there is no call to send,
     * or on stop. While it is true, further poll calls return at once.
     */
    public volatile boolean networkRequesting;
    public Call<R> pollingCall;
    /**
     * A LinkedHashSet visits in insertion order and ignores a visitor that is added twice.
     */
    public final LinkedHashSet<RequestBuilderVisitor<R>> visitors;

    public EventPoller(final String key, BalyTypeReader balyTypeReader, ErrorHandler pollingConfig) {
        super(key, pollingConfig);
        typeReader = balyTypeReader;
        requestLock = new ReentrantLock();
        visitors = new LinkedHashSet<>();
    }

    abstract public Event onSuccessResponse(R inputResponse);

    abstract public EventPollingRequestApi<R> getEventPollingRequestApi();

    @Override
    synchronized public void poll() {
        // The check and the set happen together under the lock, so two callers cannot both see
        // false and both start a request.
        requestLock.lock();
        try {
            if (this.networkRequesting) {
                return;
            }
            this.networkRequesting = true;
        } finally {
            requestLock.unlock();
        }

        final EventPollingRequestApi<R> apiRequest = getEventPollingRequestApi();
        // Visitors get the request before the call is taken from it, so any changes they make go
        // into the call that is sent.
        for (RequestBuilderVisitor<R> visitor : visitors) {
            visitor.visit(apiRequest);
        }
        pollingCall = apiRequest == null ? null : apiRequest.getUpdateLocationRequest();
        if (pollingCall != null) {
            pollingCall.enqueue(new ApiResponseCallback<R>(typeReader) {
                @Override
                public void onFailure(final BalyErrorModel errorModel, final ErrorCause failureData) {
                    // A failure that arrives while stopping or stopped is dropped without clearing
                    // the flag; onStop clears it itself.
                    if (getState() == Connection.State.Stopping || getState() == Connection.State.Stopped) return;
                    actionStreamHost.notify(new PollingFailureAction(errorModel, failureData));
                    requestLock.lock();
                    try {
                        networkRequesting = false;
                    } finally {
                        requestLock.unlock();
                    }
                }

                @Override
                public void onSuccess(R response) {
                    // A success counts only in the Started state. In any other state the response
                    // is ignored, so no event is emitted after a stop.
                    if (getState() != Connection.State.Started) return;
                    actionStreamHost.notify(PollingSuccessAction.INSTANCE);
                    requestLock.lock();
                    try {
                        // The flag is cleared before the response is converted, so a poll started
                        // from an event listener is not rejected.
                        networkRequesting = false;
                    } finally {
                        requestLock.unlock();
                    }
                    final Event event = onSuccessResponse(response);
                    if (event != null) {
                        eventStreamHost.notify(event);
                    }
                }
            });
        } else {
            // With no request or no call, nothing was sent, so the flag is reset here; otherwise
            // every later poll would be skipped.
            requestLock.lock();
            try {
                networkRequesting = false;
            } finally {
                requestLock.unlock();
            }
        }
    }

    public final void addRequestBuilderVisitor(RequestBuilderVisitor<R> visitor) {
        this.visitors.add(visitor);
    }

    public final void removeRequestBuilderVisitor(RequestBuilderVisitor<R> visitor) {
        this.visitors.remove(visitor);
    }

    public final boolean getNetworkRequesting() {
        return networkRequesting;
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Cancelling the call stops its response from arriving. The flag is reset as well, so a
        // poll after a restart can send a new request.
        if (pollingCall != null) {
            pollingCall.cancel();
        }
        requestLock.lock();
        try {
            networkRequesting = false;
        } finally {
            requestLock.unlock();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // onStop runs again after super.onDestroy, so the in-flight call is cancelled before the
        // call and the visitors are dropped.
        onStop();
        pollingCall = null;
        visitors.clear();
    }
}
