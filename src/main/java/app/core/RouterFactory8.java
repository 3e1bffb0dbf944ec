/*
 * Dagger factory that yields a SupportRouter. Each call to get pulls a view, an interactor and a
 * parent view from their providers and passes them to SupportRouterModule.router.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RouterFactory8 implements Factory<SupportRouter> {
  public final Provider<ParentView> parentProvider;
  public final Provider<SupportInteractor> interactorProvider;
  public final Provider<SupportView> viewProvider;

  /**
   * The constructor takes view, interactor, parent in that order, which differs from the order the
   * fields are declared in.
   */
  public RouterFactory8(Provider<SupportView> viewProvider, Provider<SupportInteractor> interactorProvider, Provider<ParentView> parentProvider) {
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.parentProvider = parentProvider;
  }
  public static RouterFactory8 create(Provider<SupportView> viewProvider, Provider<SupportInteractor> interactorProvider, Provider<ParentView> parentProvider) {
    return new RouterFactory8(
        viewProvider,
        interactorProvider,
        parentProvider);
  }

  public static SupportRouter router(SupportView view, SupportInteractor interactor, ParentView parent) {
    // A null result from the module method throws here, so it never enters the graph.
    return Preconditions.checkNotNullFromProvides(SupportRouterModule.router(view, interactor, parent));
  }

  @Override
  public SupportRouter get() {
    // Nothing is cached: every call asks all three providers again and calls the module again.
    return router(viewProvider.get(), interactorProvider.get(), parentProvider.get());
  }
}
