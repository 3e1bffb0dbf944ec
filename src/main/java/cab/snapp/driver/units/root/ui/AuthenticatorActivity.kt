/*
 * Acts as an account-authenticator entry point that shows no screen of its own. If the user is
 * already authorized it just closes. Otherwise it opens MainActivity with an extra marking an
 * add-account request from settings, then closes.
 */
package cab.snapp.driver.units.root.ui

import android.accounts.AccountAuthenticatorActivity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import app.core.UserAuthorizationState
import cab.snapp.driver.MainActivity

@StabilityInferred(parameters = 1)
class AuthenticatorActivity : AccountAuthenticatorActivity() {

    public override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (UserAuthorizationState.isUserAuthorized()) {
            finish()
        } else {
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("SNAPP_ADD_ACCOUNT_FROM_SETTINGS", true)
            // CLEAR_TOP closes any activities above an existing MainActivity in the task instead
            // of stacking another copy on them.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            startActivity(intent)
            finish()
        }
    }
}
