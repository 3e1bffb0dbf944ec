package app.core;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.Pair;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.Flow;

/**
 * Dagger factory for the post-ride events stream. Each get() pulls a fresh MutableSharedFlow from the provider
 * and builds a new Flow from it.
 */
public final class PostRideEventsFactory implements Factory<Flow<Pair<String, Object>>> {
    public final Provider<MutableSharedFlow<Pair<String, Object>>> eventsProvider;

    public PostRideEventsFactory(Provider<MutableSharedFlow<Pair<String, Object>>> eventsProvider) {
        this.eventsProvider = eventsProvider;
    }

    public static PostRideEventsFactory create(Provider<MutableSharedFlow<Pair<String, Object>>> provider) {
        return new PostRideEventsFactory(provider);
    }

    public static Flow<Pair<String, Object>> providePostRideEventsObservable(MutableSharedFlow<Pair<String, Object>> events) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, because a provided binding may not be null.
        return Preconditions.checkNotNullFromProvides(RideUnitModule.providePostRideEventsObservable(events));
    }

    @Override // javax.inject.Provider
    public Flow<Pair<String, Object>> get() {
        return providePostRideEventsObservable(eventsProvider.get());
    }
}
