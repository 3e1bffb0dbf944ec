package app.core;

import javax.inject.Provider;

import app.core.Factory;
import dagger.internal.Preconditions;
import app.core.I11;
import app.core.Q90;

/**
 * Dagger factory for the post-ride events stream. Each get() pulls a fresh I11 from the provider
 * and builds a new Q90 from it.
 */
public final class PostRideEventsFactory implements Factory<Q90<PairHolder<String, Object>>> {
    public final Provider<I11<PairHolder<String, Object>>> eventsProvider;

    public PostRideEventsFactory(Provider<I11<PairHolder<String, Object>>> eventsProvider) {
        this.eventsProvider = eventsProvider;
    }

    public static PostRideEventsFactory create(Provider<I11<PairHolder<String, Object>>> provider) {
        return new PostRideEventsFactory(provider);
    }

    public static Q90<PairHolder<String, Object>> providePostRideEventsObservable(I11<PairHolder<String, Object>> events) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, because a provided binding may not be null.
        return Preconditions.checkNotNullFromProvides(RideUnitModule.providePostRideEventsObservable(events));
    }

    @Override // javax.inject.Provider
    public Q90<PairHolder<String, Object>> get() {
        return providePostRideEventsObservable(eventsProvider.get());
    }
}
