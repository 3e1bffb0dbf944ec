/*
 * Packs a block, its flag, an error callback and a completion callback into a no-argument
 * function. When invoked, it hands all four to ActionsKt.runAction and returns whatever that
 * returns.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelegatedAction extends Lambda implements Function0 {
    public final Function0<Unit> block;
    public final boolean flag;
    public final Function1<Exception, Unit> onError;
    public final Function0<Unit> onComplete;

    public DelegatedAction(Function0<Unit> block, boolean flag, Function1<? super Exception, Unit> onError, Function0<Unit> onComplete) {
        // Arity 0 matches the no-argument invoke below.
        super(0);
        this.block = block;
        this.flag = flag;
        this.onError = (Function1<Exception, Unit>) onError;
        this.onComplete = onComplete;
    }

    @Override
    public final Object invoke() {
        return ActionsKt.runAction(this.block, this.flag, this.onError, this.onComplete);
    }
}
