package app.core

import cab.snapp.driver.settings.publics.NightModeEnum

/** Shows [nightMode] as the chosen night mode ([kind] tells the saved one, 0, from a new choice, 1). */
internal class NightModeUpdater(private val nightMode: NightModeEnum, private val kind: Int) : (SettingUiState) -> SettingUiState {
    override fun invoke(state: SettingUiState): SettingUiState = state.copy(nightMode = nightMode)
}
