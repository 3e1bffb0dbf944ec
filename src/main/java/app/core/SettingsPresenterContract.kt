/*
 * Connects the settings screen to the interactor through presenterHandler. View collects uiState
 * as Compose state, so each new state recomposes the screen. Each user action becomes a
 * SettingUiEvent sent to handleEvent. TextContainer supplies the state's texts to the screen,
 * where getSettingTexts reads them.
 */
package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

/** The settings view: the settings screen over the state, with its texts. */
class SettingsPresenterContract(
    override val navigatorContainer: NavigatorContainer,
    private val presenterHandler: PresenterHandler<SettingUiState, SettingUiEvent>,
) : SettingsInteractor.SettingsView {
    /**
     * Created once with the contract; its View runs on every recomposition.
     */
    override val composeViewConstructor: ComposeViewConstructor = object : ComposeViewConstructor {
        @Composable
        override fun View() {
            val uiState by presenterHandler.uiState.collectAsState()
            TextContainer(uiState.texts) {
                // isKurdishDisabled, set by SetIsLimitedLocalesUpdater, hides the language choice.
                // isPasskeyEnabled controls whether the security section is shown.
                SettingScreen(
                    nightMode = uiState.nightMode,
                    isLanguageHidden = uiState.isKurdishDisabled,
                    isSecurityVisible = uiState.isPasskeyEnabled,
                    supportedLocales = uiState.supportedLocales,
                    selectedLocaleIndex = uiState.localeSelectedIndex,
                    onBackButtonClick = { presenterHandler.handleEvent(SettingUiEvent.BackClicked) },
                    onFontSizeClick = { presenterHandler.handleEvent(SettingUiEvent.FontSizeClicked) },
                    onNightModeClick = { presenterHandler.handleEvent(SettingUiEvent.NightModeClicked(it)) },
                    onLocaleChange = { presenterHandler.handleEvent(SettingUiEvent.LocaleChanged(it)) },
                    onPasskeyButtonClick = { presenterHandler.handleEvent(SettingUiEvent.PasskeyClicked) },
                    onLogout = { presenterHandler.handleEvent(SettingUiEvent.SignOutClicked) },
                )
            }
        }
    }

    /**
     * Nothing to set up here; state collection starts and stops with the composition.
     */
    override fun onAttach() {
    }

    override fun onDetach() {
    }
}
