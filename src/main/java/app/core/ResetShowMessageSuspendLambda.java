/*
 * Coroutine body that, when run, updates the presenter's state once with a StateReducer and
 * returns without suspending. invoke first creates a fresh copy bound to the same presenter and
 * the given continuation, then runs invokeSuspend on that copy.
 */
package app.core;

import kotlin.Unit;

@DebugMetadata(c = "cab.snapp.driver.support.units.supportTicketChat.SupportTicketingChatInteractor$resetShowMessage$1", f = "SupportTicketingChatInteractor.kt", i = {}, l = {}, m = "invokeSuspend", n = {}, s = {})
public final class ResetShowMessageSuspendLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final SupportTicketingChatPresenter interactor;

    public ResetShowMessageSuspendLambda(SupportTicketingChatPresenter supportTicketingChatPresenter, Continuation<? super ResetShowMessageSuspendLambda> continuation) {
        // Arity 2 matches Function2: a CoroutineScope plus the continuation.
        super(2, (Continuation) continuation);
        this.interactor = supportTicketingChatPresenter;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ResetShowMessageSuspendLambda) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ResetShowMessageSuspendLambda(this.interactor, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // If the resumed value carries a failure, it is rethrown here, before any state change.
        ResultKt.throwOnFailure(obj);
        // update applies StateReducer(15) to the presenter's state holder; this is the whole
        // effect of the coroutine.
        this.interactor.getState().update(new StateReducer(15));
        return Unit.INSTANCE;
    }
}
