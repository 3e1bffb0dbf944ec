/*
 * Adapts a Runnable into a Kotlin function with no arguments: invoke runs it and returns Unit.
 */
package app.core;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class RunnableInvoker extends Lambda implements Function0 {
    public final Runnable runnable;

    public RunnableInvoker(Runnable runnable) {
        super(0);
        this.runnable = runnable;
    }

    @Override
    public Object invoke() {
        invokeRunnable();
        return Unit.INSTANCE;
    }

    public final void invokeRunnable() {
        runnable.run();
    }
}
