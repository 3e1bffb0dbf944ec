/*
 * Drives the settings screen through a shared state producer. On attach it seeds that state with
 * the saved night mode, the locale limits and the texts, then registers SettingsEventCollector to
 * handle events. The handle* methods each update state, emit a menu action on a shared flow,
 * route, or change data through the data provider. Text updates arrive later through
 * onDehkhodaTextNotify and feed the same state.
 */
package app.core

import android.annotation.SuppressLint
import android.os.Bundle
import cab.snapp.driver.models.actions.MenuUnitsActions
import cab.snapp.driver.settings.dehkhoda.SettingKeys
import cab.snapp.driver.settings.dehkhoda.SettingTexts
import cab.snapp.driver.settings.publics.NightModeEnum
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class SettingsInteractor :
    UnitPresenterBase<
        SettingsInteractor,
        SettingsRouter,
        SettingsInteractor.SettingsView,
        SettingsDataProvider,
        SettingTexts,
        SettingKeys
        >() {

    @Inject
    lateinit var state: StateProducer<SettingUiState, SettingUiUpdate>

    @Inject
    lateinit var checkCredentialDataUseCase: CheckCredentialDataUseCase

    @Inject
    lateinit var settingsActions: MutableSharedFlow<MenuUnitsActions>

    @Inject
    lateinit var settingMainActions: MutableSharedFlow<SettingAction>

    @Inject
    lateinit var localeManager: LocaleManager

    @Inject
    override lateinit var dehkhoda: DehkhodaProvider

    @Inject
    override lateinit var textProvider: Lazy<DehkhodaTextResolver<SettingTexts, SettingKeys>>

    @SuppressLint("CheckResult")
    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)

        // Only applied when a night mode was saved; otherwise the state keeps its initial value.
        dataProvider.savedNightMode?.let { nightMode ->
            state.update(NightModeUpdater(nightMode, 0))
        }
        dataProvider.supportedLocales()?.let { supportedLocales ->
            val isLimitedLocales = !supportedLocales.contains("ku-IQ")
            state.update(SetIsLimitedLocalesUpdater(isLimitedLocales, 19))
        }

        state.update(SettingsStateUpdater(this, 10))

        // Registered after the initial state updates above.
        state.collectEvents(SettingsEventCollector(this))
    }

    internal fun handleBackButtonClick() {
        // emit is a suspending call, so it runs in interactorScope.
        interactorScope.launch {
            settingsActions.emit(MenuUnitsActions.NAVIGATE_BACK)
        }
    }

    internal fun handleFontSizeClick() {
        router.routeToDisplaySettings()
    }

    internal fun handleLocaleChange(locale: Int) {
        val resources = resourceProvider?.resources
        val activityStarter = router.activityStarter
        // Needs both resources and an activity starter; if either is missing nothing happens, and
        // the selected locale in state stays unchanged.
        if (resources != null && activityStarter != null) {
            localeManager.changeAppLocale(locale, resources, LocaleChangeCallback(activityStarter))
            state.update(SelectedLocaleUpdater(locale, 8))
        }
    }

    internal fun handleNightModeChange(nightMode: NightModeEnum) {
        // The mode is applied first, then persisted, and only then reflected in the screen state.
        dataProvider.setDefaultNightMode(nightMode)
        dataProvider.saveNightMode(nightMode)
        state.update(NightModeUpdater(nightMode, 1))
    }

    internal fun handlePasskeyClick() {
        val profileCellphone = dataProvider.profileCellphone
        // The passkey flow starts only when a profile cellphone is known.
        if (profileCellphone != null) {
            interactorScope.launch {
                passkeyClick(profileCellphone)
            }
        }
    }

    internal fun handleSignout() {
        // Report config is cleared before the account is removed.
        dataProvider.clearReportConfig()
        dataProvider.removeAccount()
    }

    override fun onDehkhodaTextNotify(texts: SettingTexts) {
        super.onDehkhodaTextNotify(texts)
        state.update(SettingsStateUpdater(texts, 11))
    }

    override fun onDetach() {
        interactorScope.launch {
            // super.onDetach() runs inside the launched coroutine, just before the DETACHED emit,
            // so it isn't guaranteed to finish before this method returns.
            super.onDetach()
            settingsActions.emit(MenuUnitsActions.DETACHED)
        }
    }

    override val savedInstanceTag get() = "Settings_TAG"

    // Always null, so this screen never supplies saved state of its own.
    override val savedInstanceState: Bundle? get() = null

    interface SettingsView : BaseView {
        override val navigatorContainer: NavigatorContainer

        override val composeViewConstructor: ComposeViewConstructor

        override fun onAttach()

        override fun onDetach()
    }
}
