package app.core

import app.galdeto.guardian.sdk.BalyAppCheckException
import java.util.concurrent.CancellationException

// Appends [other] separated by a space unless this string already contains it.
internal fun String.plusIfNotContains(other: String): String =
    if (!contains(other)) "$this $other" else this

/**
 * Checks if an Exception is an [CancellationException] or [BalyAppCheckException.UnknownError] Exception.
 */
fun Throwable.isCancelOrUnknownError() = (this is BalyAppCheckException.UnknownError ||
        this is CancellationException)
