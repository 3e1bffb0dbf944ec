/*
 * Reports an exception from a coroutine that has nowhere else to go: cancellations are ignored,
 * other exceptions go to ErrorReporter2.onError, and only if that reporter itself throws is the
 * exception passed to the coroutine context's exception handling.
 */
package app.core;

import java.util.concurrent.CancellationException;

/**
 * 处理无法投递的异常信息
 */
public final class UndeliverableExceptions {
    /**
     * 处理无法投递的异常信息
     * @param throwable 无法投递的异常信息
     * @param context 协程上下文
     */
    public static final void handleUndeliverableException(Throwable throwable, CoroutineContext context) {
        // 如果异常信息是CancellationException类型，则直接返回，不做处理
        if (throwable instanceof CancellationException) {
            return;
        }
        // The reporter's own failure is kept as a suppressed exception on the original, so neither
        // is lost when the original is handed on.
        try {
            // 调用ErrorReporter2.onError(Throwable)方法来处理异常
            ErrorReporter2.onError(throwable);
        } catch (Throwable suppressed) {
            // 如果处理异常的方法出现异常，则添加该异常信息
            ThrowablesKt.addSuppressed(throwable, suppressed);
            // 调用kotlinx.coroutines.CoroutineExceptionHandlerKt.handleCoroutineException(CoroutineContext, Throwable)方法来处理协程异常
            kotlinx.coroutines.CoroutineExceptionHandlerKt.handleCoroutineException(context, throwable);
        }
    }
}
