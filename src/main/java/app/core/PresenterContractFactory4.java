/*
 * Dagger factory that builds the in-call screen contract by fetching the holders and the presenter
 * from their providers and passing both to ComposableHoldersModule.presenterContract.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PresenterContractFactory4 implements Factory<InCallPresenter.InCallScreen> {
  public final Provider<ComposableHolders> holdersProvider;

  public final Provider<InCallPresenter> contractProvider;

  public PresenterContractFactory4(Provider<ComposableHolders> holdersProvider,
      Provider<InCallPresenter> contractProvider) {
    this.holdersProvider = holdersProvider;
    this.contractProvider = contractProvider;
  }

  @Override
  public InCallPresenter.InCallScreen get() {
    // Each get() fetches both dependencies again and builds a new result, with no caching.
    return presenterContract(holdersProvider.get(), contractProvider.get());
  }

  public static PresenterContractFactory4 create(Provider<ComposableHolders> holdersProvider,
      Provider<InCallPresenter> contractProvider) {
    return new PresenterContractFactory4(holdersProvider, contractProvider);
  }

  public static InCallPresenter.InCallScreen presenterContract(ComposableHolders holders,
      InCallPresenter contract) {
    // If the module returns null, a NullPointerException is thrown instead of providing null.
    return Preconditions.checkNotNullFromProvides(ComposableHoldersModule.presenterContract(holders, contract));
  }
}
