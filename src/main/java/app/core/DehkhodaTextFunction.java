/*
 * Adapts a Kotlin Function1 call to a bound method call on a host. The untyped invoke casts its
 * argument to DehkhodaTexts, passes it to the receiver, and returns Unit.
 */
package app.core;

import app.galdeto.dehkhoda.publics.contract.DehkhodaTexts;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function reference to DehkhodaHost.onDehkhodaTextNotify on the bound host.
 */
public final class DehkhodaTextFunction extends FunctionReference implements Function1 {

    /**
     * The receiver must be a DehkhodaHost, because invoke casts it on every call; DehkhodaHost
     * passes arity 1 and the target's name and JVM signature.
     */
    public DehkhodaTextFunction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public Object invoke(Object texts) {
        invoke((DehkhodaTexts) texts);
        return Unit.INSTANCE;
    }

    public final void invoke(DehkhodaTexts p0) {
        // A null texts value throws here, before the host is reached.
        Intrinsics.checkNotNullParameter(p0, "p0");
        ((DehkhodaHost) this.receiver).onDehkhodaTextNotify(p0);
    }
}
