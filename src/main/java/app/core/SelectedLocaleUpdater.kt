package app.core

/** Shows the language at [index] as the chosen one. */
internal class SelectedLocaleUpdater(private val index: Int, private val kind: Int) : (SettingUiState) -> SettingUiState {
    override fun invoke(state: SettingUiState): SettingUiState = state.copy(localeSelectedIndex = index)
}
