/*
 * Dagger factory for PostRideDataProvider. get builds it from a RideSession and an Integer
 * BehaviorRelay, then sets its PostRideData through PostRideDataInjector before returning it.
 */
package app.core;

import com.jakewharton.rxrelay2.BehaviorRelay;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PostRideDataFactory implements Factory<PostRideDataProvider> {
    public final Provider<PostRideData> dataBuilderProvider;
    public final Provider<RideSession> sessionProvider;
    public final Provider<BehaviorRelay<Integer>> yieldProvider;

    public PostRideDataFactory(Provider<RideSession> provider, Provider<BehaviorRelay<Integer>> provider2, Provider<PostRideData> provider3) {
        this.sessionProvider = provider;
        this.yieldProvider = provider2;
        this.dataBuilderProvider = provider3;
    }

    public static PostRideDataFactory create(Provider<RideSession> provider, Provider<BehaviorRelay<Integer>> provider2, Provider<PostRideData> provider3) {
        return new PostRideDataFactory(provider, provider2, provider3);
    }

    /**
     * newInstance runs only the constructor; get adds the member injection step, so a caller who
     * uses newInstance directly must inject the PostRideData itself.
     */
    public static PostRideDataProvider newInstance(RideSession session, BehaviorRelay<Integer> behaviorRelay) {
        return new PostRideDataProvider(session, behaviorRelay);
    }

    @Override
    public PostRideDataProvider get() {
        PostRideDataProvider newInstance = newInstance(this.sessionProvider.get(), this.yieldProvider.get());
        // PostRideData is set on the finished object after construction, not passed to the
        // constructor.
        PostRideDataInjector.injectPostRideData(newInstance, this.dataBuilderProvider.get());
        return newInstance;
    }
}
