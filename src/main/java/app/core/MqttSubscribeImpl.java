/*
 * Presents a SubscribeData through the SubscribeMessage interface. The data is kept as the
 * delegate, subscriptions are exposed as views built on demand, and extend() starts a builder
 * seeded with this object.
 */
package app.core;

public final class MqttSubscribeImpl implements SubscribeMessage {
    public final SubscribeData delegate;

    public MqttSubscribeImpl(SubscribeData subscribe) {
        this.delegate = subscribe;
    }

    public static MqttSubscribeImpl of(SubscribeData subscribe) {
        return new MqttSubscribeImpl(subscribe);
    }

    /**
     * Builds a new list on every call, sized up front to the delegate's count. Each
     * SubscriptionData is wrapped in a SubscriptionView in the same order.
     */
    public ImmutableItemList<SubscriptionView> getSubscriptions() {
        ImmutableItemList<SubscriptionData> subscriptions = this.delegate.getSubscriptions();
        ImmutableItemList.Builder<SubscriptionView> builder = ImmutableItemList.builder(subscriptions.size());
        for (int i = 0; i < subscriptions.size(); i++) {
            builder.add(new SubscriptionView(subscriptions.get(i)));
        }
        return builder.build();
    }

    public SubscribeData getDelegate() {
        return this.delegate;
    }

    public SubscribeBuilders.ExtendBuilder extend() {
        return new SubscribeBuilders.ExtendBuilder(this);
    }

    /**
     * Equality and hash depend only on the wrapped SubscribeData, so two wrappers around equal
     * data are equal.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MqttSubscribeImpl)) {
            return false;
        }
        return this.delegate.equals(((MqttSubscribeImpl) o).delegate);
    }

    public int hashCode() {
        return this.delegate.hashCode();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("subscriptions=");
        sb.append(getSubscriptions());
        return "MqttSubscribe{" + sb + "}";
    }
}
