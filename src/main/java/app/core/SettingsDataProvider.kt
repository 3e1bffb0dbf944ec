package app.core

import cab.snapp.driver.settings.publics.NightModeEnum

/**
 * The settings unit's data: the night mode saved and shown, the app's languages, the driver's
 * phone number (their passkey's user) and signing out.
 */
class SettingsDataProvider(
    private val settingsRepository: SettingsRepository,
    private val localeHolder: LocaleSelector,
    private val supportedLocalesRepository: LocaleSelectionHandler,
    private val profileRepository: ProfileRepository,
    private val accountManager: AppAccountManager,
) : DataSourceHolder() {
    val savedNightMode: NightModeEnum? get() = settingsRepository.getSavedNightMode()

    fun setDefaultNightMode(nightMode: NightModeEnum) = settingsRepository.setDefaultNightMode(nightMode)

    fun saveNightMode(nightMode: NightModeEnum) = settingsRepository.saveNightMode(nightMode)

    /** The locale tags the config allows ("ar-IQ", "ku-IQ"), or null before the config came. */
    fun supportedLocales(): List<String>? = supportedLocalesRepository.get()?.supportedLocales

    val locales: List<BalyLocale> get() = localeHolder.supportedLocales

    val selectedLocaleIndex: Int get() = localeHolder.selectedIndex

    val profileCellphone: String? get() = profileRepository.getDriverCellPhone()

    fun clearReportConfig() {
        runCatching { ReportModule.getComponentOrThrow().reportConfig().clearUser() }
    }

    /** The app's accounts listener takes the app to the logged-out screen. */
    fun removeAccount() = accountManager.removeAccount()
}
