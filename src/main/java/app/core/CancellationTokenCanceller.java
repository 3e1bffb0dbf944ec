/*
 * A one-argument callback that cancels the held CancellationTokenSource each time it is invoked.
 * It ignores the Throwable it receives, so it can be registered as a completion or cancellation
 * handler.
 */
package app.core;

import com.google.android.gms.tasks.CancellationTokenSource;

import kotlin.Unit;

public final class CancellationTokenCanceller extends Lambda implements Function1 {
    public final CancellationTokenSource cancellationTokenSource;

    public CancellationTokenCanceller(CancellationTokenSource cancellationTokenSource) {
        super(1);
        this.cancellationTokenSource = cancellationTokenSource;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable th) {
        this.cancellationTokenSource.cancel();
    }
}
