/*
 * Supplies a ChatInteractor.ChatView by passing the current ComposableHolders and ChatInteractor
 * to PresenterModule5.presenterContract. get resolves both providers on every call and caches
 * nothing. The static presenterContract lets callers pass values they have already resolved. A
 * null module result ends in a NullPointerException from checkNotNullFromProvides rather than a
 * null view.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PresenterContractFactory6 implements Factory<ChatInteractor.ChatView> {
  public final Provider<ComposableHolders> composableHoldersProvider;

  public final Provider<ChatInteractor> presenterProvider;

  public PresenterContractFactory6(final Provider<ComposableHolders> composableHoldersProvider,
      final Provider<ChatInteractor> presenterProvider) {
    this.composableHoldersProvider = composableHoldersProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static equivalent of the constructor.
   */
  public static PresenterContractFactory6 create(final Provider<ComposableHolders> composableHoldersProvider,
      final Provider<ChatInteractor> presenterProvider) {
    return new PresenterContractFactory6(composableHoldersProvider, presenterProvider);
  }

  public static ChatInteractor.ChatView presenterContract(final ComposableHolders composableHolders,
      final ChatInteractor presenter) {
    // The module result is passed through Preconditions.checkNotNullFromProvides before it is
    // returned.
    return Preconditions.checkNotNullFromProvides(PresenterModule5.presenterContract(composableHolders, presenter));
  }

  @Override
  public ChatInteractor.ChatView get() {
    return presenterContract(composableHoldersProvider.get(), presenterProvider.get());
  }
}
