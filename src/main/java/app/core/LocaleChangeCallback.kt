package app.core

import android.app.Activity
import android.content.Intent
import cab.snapp.arch2.android.ActivityHost

/**
 * Runs once the locale manager has applied a new locale: restarts the activity that
 * [activityStarter] stands for, so that the screen is drawn again in the new language.
 */
class LocaleChangeCallback(private val activityStarter: ActivityStarter) : () -> Unit {
    override fun invoke() {
        val activity = (activityStarter as? ActivityHost)?.context as? Activity ?: return
        activityStarter.finish()
        activityStarter.startActivity(Intent(activity, activity.javaClass))
    }
}
