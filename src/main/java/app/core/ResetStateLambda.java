/*
 * Suspend lambda for a bottom-sheet callback that takes a coroutine scope and a float. It ignores
 * both and sets the captured Boolean state to false. Each invocation builds a fresh instance
 * around the same state and runs it straight away.
 */
package app.core;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

// Suspend lambda that sets the given state to false when invoked.
@DebugMetadata(c = "cab.snapp.driver.ride.units.inride.view.components.InRideDetailBottomSheetKt$InRideBottomSheet$1$3$1", f = "InRideDetailBottomSheet.kt", i = {}, l = {}, m = "invokeSuspend", n = {}, s = {})
public final class ResetStateLambda extends ArityLambdaImpl implements ComposableFunction3 {

    public final MutableState<Boolean> state;

    public ResetStateLambda(MutableState<Boolean> mutableState, Continuation continuation) {
        super(3, continuation);
        this.state = mutableState;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // The untyped entry point unboxes the second argument as a Number, so it has to be numeric
        // or this cast fails.
        return invoke((CoroutineScope) obj, ((Number) obj2).floatValue(), (Continuation) obj3);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The suspension marker is fetched and not used; the body never suspends.
        CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        // Rethrows if the coroutine was resumed with a failure, so the state is left unchanged in
        // that case.
        ResultKt.throwOnFailure(obj);
        this.state.setValue(Boxing.boxBoolean(false));
        return Unit.INSTANCE;
    }

    public final Object invoke(CoroutineScope coroutineScope, float f, Continuation continuation) {
        // A new instance is used for each call, so each continuation is used once. The scope and
        // the float argument are dropped.
        return new ResetStateLambda(this.state, continuation).invokeSuspend(Unit.INSTANCE);
    }
}
