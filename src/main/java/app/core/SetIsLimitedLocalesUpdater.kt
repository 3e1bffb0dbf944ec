package app.core

/** Hides the language choice when the config allows Arabic alone (no Kurdish). */
internal class SetIsLimitedLocalesUpdater(private val isLimitedLocales: Boolean, private val kind: Int) : (SettingUiState) -> SettingUiState {
    override fun invoke(state: SettingUiState): SettingUiState = state.copy(isKurdishDisabled = isLimitedLocales)
}
