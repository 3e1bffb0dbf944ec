package app.core;

import cab.snapp.driver.network.models.NetworkState;

import app.core.b50;
import com.jakewharton.rxrelay2.BehaviorRelay;

public final class NetworkStateBehaviorRelayFactory implements b50<BehaviorRelay<NetworkState>> {
    public final ApiModule module;

    public NetworkStateBehaviorRelayFactory(ApiModule module) {
        this.module = module;
    }

    public static NetworkStateBehaviorRelayFactory create(ApiModule module) {
        return new NetworkStateBehaviorRelayFactory(module);
    }

    public static BehaviorRelay<NetworkState> provideNetworkStateBehaviorRelay(ApiModule instance) {
        // Throws if the module returns null. Each get() calls the module again, and this factory
        // keeps no instance.
        return Preconditions2.checkNotNullFromProvides(instance.provideNetworkStateBehaviorRelay());
    }

    @Override
    public BehaviorRelay<NetworkState> get() {
        return provideNetworkStateBehaviorRelay(this.module);
    }
}
