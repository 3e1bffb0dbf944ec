/*
 * Dagger factory that produces SupportTicketingChatPresenter.View through
 * SupportTicketingChatModule.Companion. On each get, the ComposableHolders and the presenter are
 * taken from their providers right away. The WindowPreferencesApplier provider is handed to the
 * module unresolved.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PresenterContractFactory
    implements Factory<SupportTicketingChatPresenter.View> {
  public final Provider<ComposableHolders> provideWindowManagerProvider;

  public final Provider<SupportTicketingChatPresenter> presenterProvider;

  /**
   * Passed on as a provider and never resolved by this factory.
   */
  public final Provider<WindowPreferencesApplier> viewProvider;

  public PresenterContractFactory(
      Provider<ComposableHolders> provideWindowManagerProvider,
      Provider<SupportTicketingChatPresenter> presenterProvider,
      Provider<WindowPreferencesApplier> viewProvider
  ) {
    this.provideWindowManagerProvider = provideWindowManagerProvider;
    this.presenterProvider = presenterProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SupportTicketingChatPresenter.View get() {
    return presenterContract(provideWindowManagerProvider.get(), presenterProvider.get(), viewProvider);
  }

  public static PresenterContractFactory create(
      Provider<ComposableHolders> provideWindowManagerProvider,
      Provider<SupportTicketingChatPresenter> presenterProvider,
      Provider<WindowPreferencesApplier> viewProvider) {
    return new PresenterContractFactory(provideWindowManagerProvider, presenterProvider, viewProvider);
  }

  public static SupportTicketingChatPresenter.View presenterContract(
      ComposableHolders provideWindowManager, SupportTicketingChatPresenter presenter,
      Provider<WindowPreferencesApplier> view) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, instead
    // of returning null to the graph.
    return Preconditions.checkNotNullFromProvides(SupportTicketingChatModule.Companion.presenterContract(provideWindowManager, presenter, view));
  }
}
