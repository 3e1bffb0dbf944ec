/*
 * Concurrency helpers: an identity-based set, a lock wrapper, and a way to turn on
 * ScheduledThreadPoolExecutor's remove-on-cancel policy. That policy is applied through a Method
 * looked up reflectively once, when the class loads. If the lookup throws, the cached Method stays
 * null and removeFutureOnCancel reports false.
 */
package app.core;
import kotlin.jvm.internal.InlineMarker;
import kotlin.jvm.functions.Function0;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.locks.ReentrantLock;

public final class ConcurrencyUtilsKt {
    public static final Method setRemoveOnCancelMethod;

    static {
        Method method = null;
        try {
            Class[] parameterTypes = {Boolean.TYPE};
            method = ScheduledThreadPoolExecutor.class.getMethod("setRemoveOnCancelPolicy", parameterTypes);
        } catch (Throwable unused) {
            // method not available; leave it null
        }
        setRemoveOnCancelMethod = method;
    }

    public static void ReentrantLock$annotations() {
    }

    /**
     * Membership uses reference identity rather than equals, so two equal but distinct objects are
     * both kept. expectedSize only sizes the backing IdentityHashMap.
     */
    public static final <E> Set<E> identitySet(int expectedSize) {
        return Collections.newSetFromMap(new IdentityHashMap(expectedSize));
    }

    /**
     * Returns true only when the executor is a ScheduledThreadPoolExecutor, the Method was found,
     * and the reflective call completed. Any Throwable from the call yields false.
     */
    public static final boolean removeFutureOnCancel(Executor executor) {
        try {
            ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = null;
            if (executor instanceof ScheduledThreadPoolExecutor) {
                scheduledThreadPoolExecutor = (ScheduledThreadPoolExecutor) executor;
            }
            if (scheduledThreadPoolExecutor == null) {
                return false;
            }
            Method method = setRemoveOnCancelMethod;
            if (method == null) {
                return false;
            }
            method.invoke(scheduledThreadPoolExecutor, true);
            return true;
        } catch (Throwable unused) {
            return false;
        }
    }

    public static final <T> T withLock(final ReentrantLock reentrantLock, final Function0<? extends T> action) {
        // The lock is taken before the try, so unlock runs only once the lock is held, and the
        // finally block releases it even when the action throws.
        reentrantLock.lock();

        try {
            return action.invoke();
        } finally {
            InlineMarker.finallyStart(1);
            reentrantLock.unlock();
            InlineMarker.finallyEnd(1);
        }
    }
}
