package app.core

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import java.util.Locale

/**
 * Applies the locale saved in localeHolder (or fixedLocale, when given) to contexts and resources.
 * onLocaleChanged runs after changeAppLocale has saved and applied a new locale.
 */
class AppLocaleManager(
    private val fixedLocale: Locale?,
    private val localeHolder: LocaleSelector,
    private val onLocaleChanged: () -> Unit
) : LocaleManager {

    private fun localeConfiguration(base: Configuration): Configuration {
        val locale = fixedLocale ?: localeHolder.savedLocale.toLocale()
        Locale.setDefault(locale)
        return Configuration(base).apply {
            setLocale(locale)
            setLayoutDirection(locale)
        }
    }

    @Suppress("DEPRECATION")
    private fun applyTo(resources: Resources): Configuration =
        localeConfiguration(resources.configuration).also {
            resources.updateConfiguration(it, resources.displayMetrics)
        }

    /**
     * Applies the locale to the context's own resources and returns a context built for it.
     */
    fun changeLocaleInContext(context: Context): Context =
        context.createConfigurationContext(applyTo(context.resources))

    /**
     * Returns a context whose resources use the current locale.
     */
    fun updateConfigurationWithNewLocale(context: Context): Context =
        context.createConfigurationContext(localeConfiguration(context.resources.configuration))

    override fun changeAppLocale(index: Int, resources: Resources, callback: () -> Unit) {
        localeHolder.changeLocale(localeHolder.supportedLocales[index], index)
        applyTo(resources)
        onLocaleChanged()
        callback()
    }
}
