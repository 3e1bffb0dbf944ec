/*
 * Adapts a VendorAppCheck to the AppCheckFetcher suspend interface, handing it the stored Context
 * when fetching a token.
 */
package app.core;

import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AppCheckTokenProvider implements AppCheckFetcher {
    public final VendorAppCheck appCheck;
    public final Context context;

    public AppCheckTokenProvider(VendorAppCheck appCheck, Context context) {
        this.appCheck = appCheck;
        this.context = context;
    }

    @Override
    public Object getToken(Continuation<? super String> continuation) {
        return appCheck.fetchToken(context, continuation);
    }

    @Override
    public Object releaseResources(Continuation<? super Unit> continuation) {
        var result = appCheck.releaseResources(continuation);
        // A suspended delegate returns the COROUTINE_SUSPENDED marker, which must go back to the
        // caller so the coroutine is resumed later; a finished call's own result is dropped and
        // Unit returned.
        if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }

        return Unit.INSTANCE;
    }
}
