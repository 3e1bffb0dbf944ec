/*
 * Keeps the client's subscription records. Topic subscriptions go to a TopicSubscriptions store,
 * and global flows go into one linked list per global publish filter, each created on first use.
 * subscribe, subAck and unsubscribe pass each topic filter of a message to the store, using the
 * broker's reason codes to decide errors and removals. clear errors every subscriber with one
 * Throwable and empties the global slots. copyGlobalSubscribers adds one filter's global flows to
 * a MatchingFlows result.
 */
package app.core;

import com.hivemq.client.mqtt.MqttGlobalPublishFilter;
import com.hivemq.client.mqtt.mqtt5.message.subscribe.suback.Mqtt5SubAckReasonCode;
import com.hivemq.client.mqtt.mqtt5.message.unsubscribe.unsuback.Mqtt5UnsubAckReasonCode;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public final class SubscriptionManager {

    @Inject
    public SubscriptionManager() {
        super();
    }

    public final TopicSubscriptions subscriptionStore = new TopicSubscriptions();

    /** Global subscribers, indexed by the ordinal of their global publish filter. */
    public final SubscriberList<GlobalFlow>[] globalSubscribers =
            new SubscriberList[MqttGlobalPublishFilter.values().length];

    public static void copyGlobalSubscribers(
            final MatchingFlows copy, final SubscriberList<GlobalFlow> globalSubscribers) {
        // A null list means no global flow has registered for that filter since the last clear, so
        // nothing is added.
        if (globalSubscribers != null) {
            LinkedNodeList.Node cur = globalSubscribers.getFirst();
            while (cur != null) {
                final SubscriberList.Entry entry = (SubscriberList.Entry) cur;
                copy.add((IncomingFlow) entry.getElement());
                cur = entry.getNext();
            }
        }
    }

    /**
     * Hands the error to the store first, then to every global flow. Every slot is set to null
     * afterwards, so the next subscribeGlobal starts a new list.
     */
    public void clear(final Throwable error) {
        subscriptionStore.clear(error);
        for (int i = 0; i < globalSubscribers.length; i++) {
            final LinkedNodeList subscribers = globalSubscribers[i];
            if (subscribers != null) {
                LinkedNodeList.Node cur = subscribers.getFirst();
                while (cur != null) {
                    final SubscriberList.Entry entry = (SubscriberList.Entry) cur;
                    ((GlobalFlow) entry.getElement())
                            .onError(error);
                    cur = entry.getNext();
                }
            }
            globalSubscribers[i] = null;
        }
    }

    public Map<Integer, List<TopicSubscription>> getSubscriptions() {
        return subscriptionStore.getSubscriptions();
    }

    public void subAck(
            final SubscribeMessage subscribeMessage,
            final int sequenceNumber,
            final ReadOnlyList<Mqtt5SubAckReasonCode> reasonCodes) {
        final ReadOnlyList<TopicSubscription> subscriptions = subscribeMessage.getSubscriptions();
        // Having fewer reason codes than subscriptions marks every filter as failed and keeps
        // get(i) in range. For example, 3 subscriptions with 2 codes sends error true for all 3.
        final boolean reasonCodeMissing = subscriptions.size() > reasonCodes.size();
        for (int i = 0; i < subscriptions.size(); i++) {
            final TopicFilter topicFilter = subscriptions.get(i)
                    .getTopicFilter();
            final boolean error = reasonCodeMissing || reasonCodes.get(i)
                    .isError();
            subscriptionStore.suback(topicFilter, sequenceNumber, error);
        }
    }

    public void subscribe(
            final SubscribeMessage subscribeMessage,
            final int packetIdentifier,
            final SubscribedFlow retained) {
        final ReadOnlyList<TopicSubscription> subscriptions = subscribeMessage.getSubscriptions();
        for (int i = 0; i < subscriptions.size(); i++) {
            final TopicSubscription subscription = subscriptions.get(i);
            subscriptionStore.subscribe(subscription, packetIdentifier, retained);
        }
    }

    public void subscribeGlobal(final GlobalFlow subscriber) {
        // The filter's ordinal picks the slot. The array is sized to the number of
        // MqttGlobalPublishFilter values, so every ordinal fits.
        final int ordinal = subscriber.filter
                .ordinal();
        SubscriberList<GlobalFlow> globalSubscribers = this.globalSubscribers[ordinal];
        if (globalSubscribers == null) {
            globalSubscribers = new SubscriberList<>();
            this.globalSubscribers[ordinal] = globalSubscribers;
        }
        // The handle returned by add is stored on the flow itself.
        subscriber.handle = globalSubscribers.add(subscriber);
    }

    public void unsubscribe(
            final UnsubscribeMessage unsubscribeMessage,
            final ReadOnlyList<Mqtt5UnsubAckReasonCode> reasonCodes) {
        final ReadOnlyList<TopicFilter> topicFilters = unsubscribeMessage.getTopicFilters();
        // An identity comparison against the shared all-success list. Matching it means every
        // filter is removed without reading the per-filter codes.
        final boolean reasonCodeMissing = reasonCodes == UnsubAck.REASON_CODES_ALL_SUCCESS;
        for (int i = 0; i < topicFilters.size(); i++) {
            // A filter whose unsubscribe failed is left in the store.
            if (reasonCodeMissing || !reasonCodes.get(i)
                    .isError()) {
                final TopicFilter topicFilter = topicFilters.get(i);
                subscriptionStore.unsubscribe(topicFilter);
            }
        }
    }

}
