/*
 * Adapts DashboardModule's call-bridge action flow binding to Dagger's Factory contract. get()
 * takes the incoming-call MutableSharedFlow from the injected provider and passes it to the static
 * provideCallBridgeActionFlow. That method delegates to DashboardModule and checks the result for
 * null.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;

import javax.inject.Provider;

/**
 * Dagger factory for the binding of {@link DashboardModule#provideCallBridgeActionFlow}.
 */
public final class CallBridgeActionFlowFactory implements Factory<Flow<? extends CallBridgeAction>> {
  public final Provider<MutableSharedFlow<SealedCallState>> providesIncomingCallFlowProvider;

  public CallBridgeActionFlowFactory(
      Provider<MutableSharedFlow<SealedCallState>> providesIncomingCallFlowProvider) {
    this.providesIncomingCallFlowProvider = providesIncomingCallFlowProvider;
  }

  @Override
  public Flow<? extends CallBridgeAction> get() {
    // The provider is asked again on every get() call, so each call builds the action flow afresh
    // from whatever flow the provider returns.
    return provideCallBridgeActionFlow(providesIncomingCallFlowProvider.get());
  }

  public static CallBridgeActionFlowFactory create(
      Provider<MutableSharedFlow<SealedCallState>> providesIncomingCallFlowProvider) {
    return new CallBridgeActionFlowFactory(providesIncomingCallFlowProvider);
  }

  public static Flow<? extends CallBridgeAction> provideCallBridgeActionFlow(
      MutableSharedFlow<SealedCallState> providesIncomingCallFlow) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // injection fails here rather than handing null to a consumer.
    return Preconditions.checkNotNullFromProvides(DashboardModule.provideCallBridgeActionFlow(providesIncomingCallFlow));
  }
}
