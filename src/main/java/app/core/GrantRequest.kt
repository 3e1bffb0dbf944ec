package app.core

/**
 * The OAuth grant asked for with a one-time code: [username] is the phone number and [password]
 * the code it received.
 */
data class GrantRequest(
    @GJ1("username") val username: String,
    @GJ1("password") val password: String,
    @GJ1("scope") val scope: String,
    @GJ1("client_id") val clientId: String,
    @GJ1("client_secret") val clientSecret: String,
)
