package app.core

import android.content.Intent
import android.net.Uri
import cab.snapp.driver.App

/**
 * Run after the app locale changed: opens the app's screen again in a fresh task, so it is drawn
 * in the new locale.
 */
class LocaleChangeCallback(private val activityStarter: ActivityStarter) : () -> Unit {
    override fun invoke() {
        activityStarter.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("balydriver://open"))
                .setPackage(App.appContext.packageName)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION)
        )
    }
}
