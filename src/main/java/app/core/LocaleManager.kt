package app.core

import android.content.res.Resources

/**
 * Changes the app's language at run time; units get it from App.provideLocaleManager().
 */
interface LocaleManager {
    /**
     * Saves the enabled locale at index as the app locale, applies it to resources and then calls
     * callback (LocaleChangeCallback restarts the screen with it).
     */
    fun changeAppLocale(index: Int, resources: Resources, callback: () -> Unit)
}
