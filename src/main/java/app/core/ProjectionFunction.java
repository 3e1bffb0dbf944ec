/*
 * Adapts one of three SubscribeRequestBuilder methods to java.util.function.Function, chosen by id
 * and applied to the argument cast to that method's parameter type.
 */
package app.core;

import java.util.function.Function;

public final class ProjectionFunction implements Function {

    public final int id;
    public final SubscribeRequestBuilder delegate;

    public ProjectionFunction(SubscribeRequestBuilder delegate, int id) {
        this.id = id;
        this.delegate = delegate;
    }

    // Dispatches to the builder method selected by id.
    @Override
    public final Object apply(Object arg) {
        switch (id) {
            case 0: return delegate.userProperties((UserPropertyList)arg);
            case 1: return delegate.addSubscription((SubscriptionEntry)arg);
            // Any id other than 0 or 1 calls topicFilter.
            default: return delegate.topicFilter((TopicFilterValue)arg);
        }
    }

}
