package app.core

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * Lends the system the account authenticator of the app's account type (res/xml/authenticator.xml,
 * declared in the manifest).
 */
class AuthenticatorService : Service() {
    private val authenticator by lazy { AccountAuthenticator(this) }

    override fun onBind(intent: Intent?): IBinder? = authenticator.iBinder
}
