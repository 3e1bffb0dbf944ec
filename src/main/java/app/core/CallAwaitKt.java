/*
 * Suspends a coroutine until an OkHttp call finishes, enqueuing the call through
 * FirebasePerfOkHttpClient. A failure resumes the continuation with a failure result, a response
 * resumes it with the Response, and cancelling the coroutine cancels the call. The caller gets
 * either an immediate result or the suspended marker.
 */
package app.core;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.IOException;

import kotlin.Unit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class CallAwaitKt {
    public static final Object await(final Call call, SuspendContinuation<? super Response> continuation) {
        SuspendContinuation intercepted = CoroutineIntrinsicsKt.intercepted(continuation);
        final CancellableAwaiter cancellableContinuation = new CancellableAwaiter(intercepted, 1);
        cancellableContinuation.initCancellability();
        FirebasePerfOkHttpClient.enqueue(call, new Callback() {
            @Override
            public void onFailure(Call failedCall, IOException e) {
                ParameterChecks.checkNotNullParameter(failedCall, "call");
                ParameterChecks.checkNotNullParameter(e, "e");
                SuspendContinuation pendingContinuation = cancellableContinuation;
                // A cancelled continuation is not resumed, so the IOException is discarded.
                if (((CancellableResumer) pendingContinuation).isCancelled()) {
                    return;
                }
                ResultBox.Companion companion = ResultBox.Companion;
                ((CancellableResumer) pendingContinuation).resumeWith(ResultBox.constructor_impl(ResultFailures.createFailure(e)));
            }

            @Override
            public void onResponse(Call respondedCall, Response response) {
                ParameterChecks.checkNotNullParameter(respondedCall, "call");
                ParameterChecks.checkNotNullParameter(response, "response");
                // There is no isCancelled check here, so resumeWith receives the response whatever
                // the cancellation state.
                SuspendContinuation pendingContinuation = cancellableContinuation;
                ((CancellableResumer) pendingContinuation).resumeWith(ResultBox.constructor_impl(response));
            }
        });
        // Cancels the HTTP call when the coroutine is cancelled
        final class CancelOnCancellation extends ArityLambda implements UnaryFunction {
            public CancelOnCancellation() {
                super(1);
            }

            @Override
            public Object invoke(Object arg) {
                invoke((Throwable) arg);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable cause) {
                // Any exception from cancel is swallowed so that it cannot escape the cancellation
                // handler.
                try {
                    call.cancel();
                } catch (Throwable ignored) {
                }
            }
        }
        // This is registered after enqueue, so the call may already be running or finished when
        // cancellation arrives; cancel is invoked either way.
        cancellableContinuation.invokeOnCancellation(new CancelOnCancellation());
        // Yields the value, or throws the failure, if a callback has already resumed the
        // continuation; otherwise it yields COROUTINE_SUSPENDED and the callback resumes the
        // coroutine later.
        Object result = cancellableContinuation.getResult();
        // Only a real suspension is reported to the probes.
        if (result == CoroutineSuspension.getCOROUTINE_SUSPENDED()) {
            CoroutineProbes.probeCoroutineSuspended(continuation);
        }
        return result;
    }
}
