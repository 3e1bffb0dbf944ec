package app.core

import cab.snapp.driver.settings.dehkhoda.SettingTexts

/**
 * Kind 10: the interactor's languages, the chosen one and whether the driver has a phone number a
 * passkey can be for; kind 11: the dictionary's texts.
 */
internal class SettingsStateUpdater(private val arg: Any, private val kind: Int) : (SettingUiState) -> SettingUiState {
    override fun invoke(state: SettingUiState): SettingUiState = when (kind) {
        10 -> {
            val dataProvider = (arg as SettingsInteractor).dataProvider
            val locales = dataProvider.locales.ifEmpty { state.supportedLocales }
            state.copy(
                supportedLocales = locales,
                localeSelectedIndex = dataProvider.selectedLocaleIndex.coerceIn(0, locales.lastIndex),
                isPasskeyEnabled = dataProvider.profileCellphone != null,
            )
        }
        else -> state.copy(texts = arg as SettingTexts)
    }
}
