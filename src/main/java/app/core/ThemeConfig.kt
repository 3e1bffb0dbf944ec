package app.core

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Whether the config turns dark mode on ("dark_mode"). Building one from the config sets the flag
 * that [isDarkMode] gives to its readers.
 */
data class ThemeConfig(val darkMode: Boolean) : ConfigEntity {
    init {
        darkModeEnabled.set(darkMode)
    }

    override fun store(configStoreApi: ConfigStoreApi) {
        configStoreApi.write(DARK_MODE, darkMode)
    }

    companion object {
        const val DARK_MODE = "dark_mode"

        private val darkModeEnabled = AtomicBoolean(false)

        fun isDarkMode(): AtomicBoolean = darkModeEnabled
    }
}
