package app.core;

import com.hivemq.client.mqtt.datatypes.MqttQos;
import com.hivemq.client.mqtt.mqtt5.message.subscribe.Mqtt5RetainHandling;

/**
 * Builder for an MQTT 5 subscription.
 */
public interface TopicSubscribeBuilder extends SubscriptionBuilder2 {

    /**
     * Overridden only to narrow the return type, so a chain can set subscription options straight
     * after the topic filter.
     */
    @Override
    SubscriptionOptionsBuilder topicFilter(String topicFilterUtf8);

    @Override
    SubscriptionOptionsBuilder topicFilter(TopicFilter topicFilterByteArray);

    /**
     * Builder for an MQTT 5 subscription that returns to a parent builder.
     * 
     * @param <P> The return type of {@link TypedSubscribeBuilder#applySubscription()}.
     */
    interface TypedTopicSubscribeBuilder<P> extends SubscriptionBuilder2 {

        /**
         * Builder for an MQTT 5 subscription with subscription options that returns to a parent builder.
         * 
         * @param <P> The return type of {@link #applySubscription()}.
         */
        interface TypedSubscribeBuilder<P>
                extends TypedTopicSubscribeBuilder, SubscriptionOptionsBuilder {

            @Override
            SubscriptionOptionsBuilder topicFilter(TopicFilter topicFilterByteArray);

            @Override
            SubscriptionOptionsBuilder topicFilter(String topicFilterUtf8);

            /**
             * Starts a nested filter builder instead of taking a finished filter.
             */
            @Override
            TopicFilterBuilder.NestedBuilder topicFilter();

            /**
             * Every option setter returns this builder, so options can be chained in any
             * order before applySubscription.
             */
            @Override
            TypedSubscribeBuilder<P> qos(MqttQos qos);

            @Override
            TypedSubscribeBuilder<P> noLocal(boolean noLocal);

            @Override
            TypedSubscribeBuilder<P> retainAsPublished(boolean retainAsPublished);

            @Override
            TypedSubscribeBuilder<P> retainHandling(Mqtt5RetainHandling retainHandling);

            /**
             * @return The parent object of this builder.
             */
            P applySubscription();
        }

        @Override
        SubscriptionOptionsBuilder topicFilter(TopicFilter topicFilterByteArray);

        @Override
        SubscriptionOptionsBuilder topicFilter(String topicFilterUtf8);

        @Override
        TopicFilterBuilder.NestedBuilder topicFilter();
    }

    /**
     * Builder for an MQTT 5 subscription with subscription options.
     */
    interface SubscribeBuilder extends TopicSubscribeBuilder, SubscriptionOptionsBuilder {

        @Override
        SubscriptionOptionsBuilder topicFilter(TopicFilter topicFilterByteArray);

        @Override
        SubscriptionOptionsBuilder topicFilter(String topicFilterUtf8);

        @Override
        TopicFilterBuilder.NestedBuilder topicFilter();

        @Override
        SubscribeBuilder qos(MqttQos qos);

        @Override
        SubscribeBuilder noLocal(boolean noLocal);

        @Override
        SubscribeBuilder retainAsPublished(boolean retainAsPublished);

        @Override
        SubscribeBuilder retainHandling(Mqtt5RetainHandling retainHandling);

        /**
         * @return The configured subscription.
         */
        TopicSubscription build();
    }

    @Override
    TopicFilterBuilder.NestedBuilder topicFilter();
}
