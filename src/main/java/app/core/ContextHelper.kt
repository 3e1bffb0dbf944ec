/*
 * Answers, through the context's system services, whether the screen is interactive and whether
 * the keyguard is locked; a missing service counts as screen on and not locked.
 */
package app.core

import android.app.KeyguardManager
import android.content.Context
import android.os.PowerManager

/** The screen's state, for the call screen. */
class ContextHelper(private val context: Context) {
    val packageName: String get() = context.packageName

    fun isScreenOn(): Boolean = (context.getSystemService(Context.POWER_SERVICE) as? PowerManager)?.isInteractive ?: true

    fun isScreenLocked(): Boolean = (context.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager)?.isKeyguardLocked ?: false
}
