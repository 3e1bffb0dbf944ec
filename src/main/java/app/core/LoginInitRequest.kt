package app.core

/** Asks the server for the challenge of the passkey kept under [keyId] (the driver's number). */
data class LoginInitRequest(
    @GJ1("client_id") val clientId: String,
    @GJ1("client_secret") val clientSecret: String,
    @GJ1("key_id") val keyId: String,
)
