package app.core

import android.app.Activity
import android.content.Context

/**
 * What AppAccountManager needs: the app context and the activity that adds an account from the
 * system's account settings.
 */
class AuthenticatorConfig private constructor(
    val context: Context,
    val authenticatorActivity: Class<out Activity>
) {
    class Builder {
        private lateinit var context: Context
        private lateinit var authenticatorActivity: Class<out Activity>

        fun with(context: Context) = apply { this.context = context }

        fun setAuthenticatorActivity(activity: Class<out Activity>) = apply { authenticatorActivity = activity }

        fun build() = AuthenticatorConfig(context, authenticatorActivity)
    }
}
