/*
 * Holds the passkey-login flag as a ConfigEntity and moves it to and from a ConfigStoreApi under a
 * single key.
 */
package app.core

data class PasskeyEntity(
    var passkeyLoginEnabled: Boolean? = null,
) : ConfigEntity {

    override fun store(configStoreApi: ConfigStoreApi) {
        // A null flag makes no write at all.
        passkeyLoginEnabled?.let {
            configStoreApi.write(PASSKEY_LOGIN_ENABLED_KEY, it)
        }
    }

    companion object {
        const val PASSKEY_LOGIN_ENABLED_KEY = "passkey_login_enabled"

        fun newInstance(configStoreApi: ConfigStoreApi): PasskeyEntity? {
            // When no boolean is stored this returns null, so callers get no entity rather than
            // one with a null flag.
            return configStoreApi.readBoolean(PASSKEY_LOGIN_ENABLED_KEY)?.let { passkeyLoginEnabled ->
                PasskeyEntity(
                    passkeyLoginEnabled = passkeyLoginEnabled
                )
            }
        }
    }
}
