/*
 * Deferred callback over a FinancialInteractor whose mode picks the work. Mode 0 pushes a
 * FinancialStateReducer update into the owner's state and returns Unit. Any other mode returns the
 * owner's presenter scope.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DeferredAction implements Function0<Object> {
  public final FinancialInteractor owner;

  public final int mode;

  @Override
  public final Object invoke() {
    switch (mode) {
      case 0: {
        FinancialInteractor this$0=owner;
        Intrinsics.checkNotNullParameter(this$0,"this$0");
        this$0.getState().update(new FinancialStateReducer(13));
        return Unit.INSTANCE;
      }
      default: {
        BaseViewModel interactor=owner;
        Intrinsics.checkNotNullParameter(interactor,"$interactor");
        return interactor.getPresenterScope();
      }
    }
  }

  public DeferredAction(final FinancialInteractor owner, final int mode) {
    this.mode=mode;
    this.owner=owner;
  }
}
