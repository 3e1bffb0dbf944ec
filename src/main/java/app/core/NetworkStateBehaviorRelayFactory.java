/*
 * Supplies the network state BehaviorRelay for dependency injection. Each get call asks the stored
 * ApiModule for the relay and passes the result to Preconditions.checkNotNullFromProvides, so a
 * null from the module throws instead of being injected; the static method does the same for a
 * module already in hand.
 */
package app.core;

import cab.snapp.driver.network.models.NetworkState;

import com.jakewharton.rxrelay2.BehaviorRelay;
import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class NetworkStateBehaviorRelayFactory implements Factory<BehaviorRelay<NetworkState>> {
    public final ApiModule module;

    public NetworkStateBehaviorRelayFactory(ApiModule module) {
        this.module = module;
    }

    public static NetworkStateBehaviorRelayFactory create(ApiModule module) {
        return new NetworkStateBehaviorRelayFactory(module);
    }

    public static BehaviorRelay<NetworkState> provideNetworkStateBehaviorRelay(ApiModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideNetworkStateBehaviorRelay());
    }

    @Override
    public BehaviorRelay<NetworkState> get() {
        return provideNetworkStateBehaviorRelay(this.module);
    }
}
