/*
 * Dagger factory that provides the network-state Observable by passing a BehaviorRelay of
 * NetworkState from its provider to the ApiModule.
 */
package app.core;

import cab.snapp.driver.network.models.NetworkState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import io.reactivex.Observable;
import com.jakewharton.rxrelay2.BehaviorRelay;

public final class NetworkStateObservableFactory implements Factory<Observable<NetworkState>> {
  public final ApiModule module;

  public final Provider<BehaviorRelay<NetworkState>> networkStateProvider;

  public NetworkStateObservableFactory(ApiModule module,
      Provider<BehaviorRelay<NetworkState>> networkStateProvider) {
    this.module = module;
    this.networkStateProvider = networkStateProvider;
  }

  @Override
  public Observable<NetworkState> get() {
    // The relay is requested from the provider on every get, so that provider decides whether the
    // same relay is reused.
    return provideNetworkStateObservable(module, networkStateProvider.get());
  }

  public static NetworkStateObservableFactory create(ApiModule module,
      Provider<BehaviorRelay<NetworkState>> networkStateProvider) {
    return new NetworkStateObservableFactory(module, networkStateProvider);
  }

  public static Observable<NetworkState> provideNetworkStateObservable(ApiModule instance,
      BehaviorRelay<NetworkState> networkStateSubject) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkStateObservable(networkStateSubject));
  }
}
