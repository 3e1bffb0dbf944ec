package app.core

/** Why a call failed: an error answer with its HTTP [code], or a thrown [throwable]. */
sealed class ErrorCause {
    data class Http(val code: Int) : ErrorCause()

    data class Thrown(val throwable: Throwable) : ErrorCause()
}
