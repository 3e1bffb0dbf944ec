package app.core

/** Hands each event of the create-passkey screen to [handle]. */
class CreatePasskeyObserver<T>(private val handle: suspend (T) -> Unit) : suspend (T) -> Unit {
    override suspend fun invoke(event: T) = handle(event)
}
