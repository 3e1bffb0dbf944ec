package app.core

/**
 * Gives the app-check (attestation) token that the code request carries, and frees what getting
 * it held.
 */
interface AppCheckFetcher {
    suspend fun getToken(): String

    suspend fun releaseResources()
}
