/*
 * Continuation that lets OtpInteractor's suspend function getAppCheckToken resume after it
 * suspends: it stores the resumed result and re-enters that function through its accessor.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "cab.snapp.driver.auth.units.otp.OTPInteractor", f = "OTPInteractor.kt", i = { 0 }, l = { 559 }, m = "getAppCheckToken", n = { "this" }, s = { "L$0" })
public final class GetAppCheckTokenContinuation extends ContinuationImpl {
    // Keeps the interactor across the suspension point; the annotation maps the saved variable
    // "this" to this field.
    public OtpInteractor L$0;
    public int label;
    public final OtpInteractor inctr;
    public Object result;

    public GetAppCheckTokenContinuation(final OtpInteractor interactor, final Continuation<? super GetAppCheckTokenContinuation> continuation) {
        super((Continuation) continuation);
        this.inctr = interactor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the re-entry as a resumption rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return OtpInteractor._access$getAppCheckToken(this.inctr, this);
    }
}
