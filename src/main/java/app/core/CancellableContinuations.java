/*
 * Builds the cancellable continuations that suspending calls run on. suspendCancellableCoroutine
 * always creates a new one with the value 1 around the intercepted continuation, initialises it,
 * runs the caller's block on it and returns its result. The reusable variant first tries to claim
 * and reset an instance held by a DispatchedContinuation, and otherwise creates one with the value
 * 2. Both notify the debug probe only when the result is the suspended marker.
 */
package app.core;

import kotlin.Unit;

public final class CancellableContinuations {
    public static final void disposeOnCancellation(CancellationAwareContinuation<?> continuation, Disposable disposable) {
        // The disposable is wrapped in a DisposeOnCancel handler and registered through
        // invokeOnCancellation.
        continuation.invokeOnCancellation(new DisposeOnCancel(disposable));
    }

    public static final <T> CancellableContinuation<T> getOrCreateCancellableContinuation(Continuation<? super T> continuation) {
        // Only a DispatchedContinuation can supply a claimed instance, so any other continuation
        // gets a fresh one built with 1.
        if (!(continuation instanceof DispatchedContinuation)) {
            return new CancellableContinuation<>(continuation, 1);
        }
        // Reuse the claimed continuation only if its state can be reset.
        CancellableContinuation cancellableContinuation = ((DispatchedContinuation) continuation).claimReusableCancellableContinuation$kotlinx_coroutines_core();
        if (cancellableContinuation != null) {
            // If the reset fails, the claimed instance is dropped and execution falls through to
            // create a new one with 2.
            if (!cancellableContinuation.resetStateReusable()) {
                cancellableContinuation = null;
            }
            if (cancellableContinuation != null) {
                return cancellableContinuation;
            }
        }
        return new CancellableContinuation<>(continuation, 2);
    }

    public static final <T> Object suspendCancellableCoroutine(Function1<? super CancellationAwareContinuation<? super T>, Unit> function1, Continuation<? super T> continuation) {
        CancellableContinuation cancellableContinuation = new CancellableContinuation<>(CoroutineIntrinsicsKt.intercepted(continuation), 1);
        // Cancellability is set up before the block is invoked, and getResult is read only after
        // the block returns.
        cancellableContinuation.initCancellability();
        ((Function1) function1).invoke(cancellableContinuation);
        Object result = cancellableContinuation.getResult();
        // The suspended marker means the block did not complete at once, and only then is the
        // probe given the original continuation.
        if (result == CoroutineIntrinsics.getCOROUTINE_SUSPENDED()) {
            CoroutineDebugKt.probeCoroutineSuspended(continuation);
        }
        return result;
    }

    public static final <T> Object suspendCancellableCoroutineReusable(Function1<? super CancellableContinuation<? super T>, Unit> function1, Continuation<? super T> continuation) {
        CancellableContinuation orCreateCancellableContinuation = getOrCreateCancellableContinuation(CoroutineIntrinsicsKt.intercepted(continuation));
        try {
            ((Function1) function1).invoke(orCreateCancellableContinuation);
        } catch (Throwable th) {
            // If the block throws, the claimed instance is handed back before the same throwable
            // is rethrown.
            orCreateCancellableContinuation.releaseClaimedReusableContinuation$kotlinx_coroutines_core();
            throw th;
        }
        Object result = orCreateCancellableContinuation.getResult();
        if (result == CoroutineIntrinsics.getCOROUTINE_SUSPENDED()) {
            CoroutineDebugKt.probeCoroutineSuspended(continuation);
        }
        return result;
    }
}
