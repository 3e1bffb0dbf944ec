package app.galdeto.passkey.units.createPasskey.api

/** Set when the driver reaches the dashboard right after signing in. */
enum class FlagComeFromLogin {
    FROM_LOGIN,
}
