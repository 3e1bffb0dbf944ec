/*
 * Dagger factory for the transaction history list API service. get takes a NetworkServiceBuilder
 * from its provider and passes it to SupportTransactionHistoryListApiModule, and the module's
 * result is checked for null before it is returned.
 */
package app.core;

import cab.snapp.driver.support.units.supportTransactionHistoryList.network.BalyNetworkSupportTransactionHistoryListApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SupportTransactionHistoryListApiFactory implements Factory<BalyNetworkSupportTransactionHistoryListApiService> {
	public final Provider<NetworkServiceBuilder> providerProvider;

	public SupportTransactionHistoryListApiFactory(
			Provider<NetworkServiceBuilder> providerProvider) {
		this.providerProvider = providerProvider;
	}

	@Override
	public BalyNetworkSupportTransactionHistoryListApiService get() {
		// Each call reads the builder provider and asks the module again, and no instance is kept
		// here.
		return supportTransactionHistoryListApi(providerProvider.get());
	}

	public static SupportTransactionHistoryListApiFactory create(
			Provider<NetworkServiceBuilder> providerProvider) {
		return new SupportTransactionHistoryListApiFactory(providerProvider);
	}

	public static BalyNetworkSupportTransactionHistoryListApiService supportTransactionHistoryListApi(
			NetworkServiceBuilder provider) {
		// A null from the module throws here, since a provides method may not put null into the
		// graph.
		return Preconditions.checkNotNullFromProvides(SupportTransactionHistoryListApiModule.supportTransactionHistoryListApi(provider));
	}
}
