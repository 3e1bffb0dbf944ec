/*
 * Dagger factory that supplies the shared MutableSharedFlow of CallEvent values. Both get() and
 * the static provide method delegate to DashboardModule.provideCallBridgeEventFlow, and a null
 * result fails the provides null check.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class CallBridgeEventFlowProvider implements Factory<MutableSharedFlow<CallEvent>> {

  /**
   * Holder idiom: the single stateless instance is built on the first call to create(), not when
   * this factory class loads.
   */
  private static final class InstanceHolder {

    private static final CallBridgeEventFlowProvider INSTANCE = new CallBridgeEventFlowProvider();
  }

  public static CallBridgeEventFlowProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static MutableSharedFlow<CallEvent> provideCallBridgeEventFlow() {
    return Preconditions.checkNotNullFromProvides(DashboardModule.provideCallBridgeEventFlow());
  }

  @Override // Provider
  public MutableSharedFlow<CallEvent> get() {
    return provideCallBridgeEventFlow();
  }
}
