/*
 * Sealed set of app-check failures, each wrapping the underlying client error in clientThrowable,
 * so callers can branch on the failure kind with an exhaustive when and still reach the original
 * cause.
 */
package app.galdeto.guardian.sdk

sealed class BalyAppCheckException(val clientThrowable: Throwable?): Throwable() {

    class NetworkError(clientThrowable: Throwable): BalyAppCheckException(clientThrowable)

    class AppCheckApiNotAvailable(clientThrowable: Throwable): BalyAppCheckException(clientThrowable)

    class CannotBindToAppCheckService(clientThrowable: Throwable): BalyAppCheckException(clientThrowable)

    class AppCheckPlatformNotFound(clientThrowable: Throwable): BalyAppCheckException(clientThrowable)

    class AppCheckPlatformAccountNotFound(clientThrowable: Throwable): BalyAppCheckException(clientThrowable)

    class AppCheckPlatformInvalidAccount(clientThrowable: Throwable): BalyAppCheckException(clientThrowable)

    class AppCheckTimeout(clientThrowable: Throwable): BalyAppCheckException(clientThrowable)

    /**
     * Only UnknownError allows a missing cause; its throwable defaults to null.
     */
    class UnknownError(clientThrowable: Throwable? = null) : BalyAppCheckException(clientThrowable)
}
