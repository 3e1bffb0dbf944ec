package app.core

/** The authenticator's assertion, each part in base64url. */
data class AuthenticatorAssertionData(
    @GJ1("clientDataJSON") val clientDataJSON: String,
    @GJ1("authenticatorData") val authenticatorData: String,
    @GJ1("signature") val signature: String,
    @GJ1("userHandle") val userHandle: String?,
)
