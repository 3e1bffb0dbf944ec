/*
 * Builds the support transaction list router. Each build call creates a fresh interactor and a
 * default initial state and passes them, with the parent dependencies, to RouterFactory.
 */
package app.core;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 1)
public final class RouterBuilder5 extends CallBuilder<SupportDependencies2> {
  public static final int $stable = 0;

  public RouterBuilder5(SupportDependencies2 parentDependency) {
    super(parentDependency);
    // The null check runs only after super has already received parentDependency, because Java
    // requires the super call first.
    Intrinsics.checkNotNullParameter(parentDependency, "parentDependency");
  }

  @Override
  public Router build() {
    return buildComposeRouter();
  }

  @Override
  public ComposeRouter<?, ?> buildComposeRouter() {
    var factory = RouterFactory.factory();
    var interactor = new SupportTransactionListInteractor();
    var initialState = new SupportTransactionListUiState(null, false, false, null, 0, null, 63, null);
    return factory.create(interactor, initialState, getParentDependency()).router();
  }
}
