/*
 * Flowable that, when the client is connected or reconnecting, links an upstream of publish
 * messages to the client's outgoing QoS handler and reports publish results to the subscriber.
 * Otherwise it fails the subscriber with a not-connected error.
 */
package app.core;

import io.reactivex.internal.subscriptions.EmptySubscription;

public final class QosSubscribeFlowable extends Flowable<PublishResult> {
    public final InternalClientConfig client;
    public final Flowable<PublishMessage> upstream;

    public QosSubscribeFlowable(InternalClientConfig client, Flowable<PublishMessage> upstream) {
        this.client = client;
        this.upstream = upstream;
    }

    @Override
    public final void subscribeActual(ReactiveSubscriber<? super PublishResult> reactiveSubscriber) {
        InternalClientConfig client = this.client;
        if (client.getState().isConnectedOrReconnect()) {
            OutgoingQosHandler outgoingQosHandler = client.getClientComponent().outgoingQosHandler();
            PublishFlowables publishFlowables = outgoingQosHandler.publishFlowables;
            BufferedSubscription bufferedSubscription = new BufferedSubscription(reactiveSubscriber, client, outgoingQosHandler);
            // The subscriber receives its BufferedSubscription before the link is added to the
            // handler's publish flowables.
            reactiveSubscriber.onSubscribe(bufferedSubscription);
            publishFlowables.add(new PublishFlowableAckLink(this.upstream, bufferedSubscription));
            return;
        }
        // EmptySubscription.error calls onSubscribe with an empty subscription and then onError,
        // so even a rejected subscriber receives a subscription first.
        EmptySubscription.error(ClientStateExceptions.notConnected(), reactiveSubscriber);
    }
}
