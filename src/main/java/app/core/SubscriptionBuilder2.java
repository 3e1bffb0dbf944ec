/*
 * Defines a fluent subscription builder whose type parameter C is the concrete builder each setter
 * returns, so chained calls keep that type. The nested options interface adds no-local, QoS,
 * retain-as-published and retain-handling setters. It also redeclares the three topic-filter
 * methods with the same return types.
 */
package app.core;

import com.hivemq.client.mqtt.datatypes.MqttQos;
import com.hivemq.client.mqtt.mqtt5.message.subscribe.Mqtt5RetainHandling;

public interface SubscriptionBuilder2<C extends SubscriptionBuilder2.SubscriptionOptionsBuilder<C>> {
    C topicFilter(String topicFilter);

    C topicFilter(TopicFilter topicFilter);

    TopicFilterBuilder.Nested<? extends C> topicFilter();

    public interface SubscriptionOptionsBuilder<C extends SubscriptionOptionsBuilder<C>> extends SubscriptionBuilder2<C> {
        C noLocal(boolean noLocal);

        C qos(MqttQos qos);

        C retainAsPublished(boolean retainAsPublished);

        C retainHandling(Mqtt5RetainHandling retainHandling);

        @Override
        C topicFilter(String topicFilter);

        @Override
        C topicFilter(TopicFilter topicFilter);

        @Override
        TopicFilterBuilder.Nested<? extends C> topicFilter();
    }
}
