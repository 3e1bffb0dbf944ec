package app.core

/** The passkey's signed answer to the server's challenge, in WebAuthn's form. */
data class LoginVerifyRequest(
    @GJ1("client_id") val clientId: String,
    @GJ1("client_secret") val clientSecret: String,
    @GJ1("id") val id: String,
    @GJ1("rawId") val rawId: String,
    @GJ1("type") val type: String,
    @GJ1("response") val response: AuthenticatorAssertionData,
)
