package app.core;

import com.hivemq.client.mqtt.datatypes.MqttQos;
import com.hivemq.client.mqtt.mqtt5.message.subscribe.Mqtt5RetainHandling;

import java.util.Collection;
import java.util.stream.Stream;

/**
 * Generic builder to build {@link Subscription}s.
 *
 * @param <C> actual type of the subscription builder.
 */
public interface SubscriptionBuilder<C extends SubscriptionBuilder.Builder<C>> {
    /**
     * Add multiple subscriptions.
     *
     * @param subscriptions the subscriptions to add.
     * @return the builder.
     */
    C addSubscriptions(final Subscription... subscriptions);

    /**
     * Add multiple subscriptions.
     *
     * @param subscriptions the subscriptions to add.
     * @return the builder.
     */
    C addSubscriptions(final Collection<? extends Subscription> subscriptions);

    /**
     * Add multiple subscriptions.
     *
     * @param subscriptions the subscriptions to add.
     * @return the builder.
     */
    C addSubscriptions(final Stream<? extends Subscription> subscriptions);

    /**
     * Add a subscription.
     *
     * @param subscription the subscription to add.
     * @return the builder.
     */
    C addSubscription(final Subscription subscription);

    /**
     * Add a subscription by using a {@link TopicSubscribeBuilder}.
     *
     * @return the subscription builder.
     */
    TopicSubscribeBuilder.TypedTopicSubscribeBuilder<? extends C> addSubscription();

    /**
     * Generic builder to build {@link Subscription}s with a builder pattern.
     *
     * @param <C> actual type of the subscription builder.
     */
    interface Builder<C extends Builder<C>> extends SubscriptionBuilder<C> {
        /**
         * Adds user properties to the subscription.
         *
         * @param userProperties the user properties to add.
         * @return the builder.
         */
        C userProperties(final UserProperties userProperties);

        /**
         * Adds user properties by using a {@link UserPropertiesBuilder}.
         *
         * @return the user properties builder.
         */
        UserPropertiesBuilder.Builder<? extends C> userProperties();
    }

    /**
     * Generic builder for topic filters of subscriptions with a builder pattern.
     *
     * @param <C>  the actual type of the subscription builder.
     * @param <SC> the actual type of the subscription options builder.
     */
    interface TopicFilterBuilder<C extends SubscriptionBuilder.Builder<C>,
            SC extends SubscriptionBuilder.TopicFilterBuilder.TopicFilterBuilderBase<C, SC>> extends SubscriptionBuilder<C>, SubscriptionOptionsBuilder {

        /**
         * Sets the topic filter for this subscription.
         *
         * @param topicFilter the topic filter to set.
         * @return the subscription options builder.
         */
        SC topicFilter(final String topicFilter);

        /**
         * Sets the topic filter for this subscription.
         *
         * @param topicFilter the topic filter to set.
         * @return the subscription options builder.
         */
        SC topicFilter(final TopicFilter topicFilter);

        /**
         * Sets the topic filter for this subscription by using a {@link TopicFilterOptions.Builder}.
         *
         * @return the topic filter options builder.
         */
        TopicFilterOptions.Builder<SC> topicFilter();

        /**
         * Combines the topic filter step, the builder methods and the complete options builder
         * into one type. SC is bound back to this type, so after topicFilter the caller can set
         * options, add user properties or add more subscriptions in one chain. Because C is
         * self-bounded, each of those calls returns the caller's concrete builder type and no
         * casts are needed.
         */
        interface TopicFilterBuilderBase<C extends SubscriptionBuilder.Builder<C>, SC extends SubscriptionBuilder.TopicFilterBuilder.TopicFilterBuilderBase<C, SC>>
                extends SubscriptionBuilder.TopicFilterBuilder<C, SC>, SubscriptionBuilder.Builder<C>, SubscriptionOptionsBuilder.Complete {
        }
    }

}
