/*
 * Hand-built dependency graph for the settings unit, created only through create because its
 * constructor is private. The composable holders, state, router and dictionary are lazy, so each
 * is made on first use and then shared by everything that reads it. Inject wraps every input in a
 * lambda for SettingMembersInjector and injects the interactor with them.
 */
package app.core

/**
 * The settings unit's component: its router, state, view and dictionary once per component, the
 * rest from the dashboard's [SettingsDependencies] (see SettingMembersInjector).
 */
class SettingsComponent private constructor(
    private val interactor: SettingsInteractor,
    uiState: SettingUiState,
    private val dependencies: SettingsDependencies,
) : Component2<SettingsInteractor, SettingsDataProvider> {
    /**
     * Shared by the router and the presenter contract, so both work on the same holders.
     */
    private val composableHolders by lazy { SettingsModule.composableHolders() }
    private val state by lazy { SettingsModule.stateProducer(uiState, interactor) }
    /**
     * Passes this component to the router; in Router, dispatchAttach calls component.Inject on the
     * interactor.
     */
    private val router by lazy { SettingsModule.router(this, interactor, composableHolders) }
    /**
     * Lazy like the others, so the dictionary is built at most once per component.
     */
    private val dehkhoda by lazy {
        SettingsModule.provideDehkhoda(dependencies.dehkhodaContainer(), SettingsModule.provideFeatureTag(), interactor)
    }

    fun router(): SettingsRouter = router

    override fun Inject(interactor: SettingsInteractor) {
        SettingMembersInjector.create(
            {
                // Built inside the lambda, so a fresh data provider is made each time the injector
                // calls it.
                SettingsDataProvider(
                    SettingsRepositoryImpl(dependencies.sharedPreferencesManager()),
                    dependencies.localeHolder(),
                    dependencies.supportedLocales(),
                    dependencies.profileRepository(),
                    dependencies.accountManager(),
                )
            },
            { SettingsModule.presenterContract(composableHolders, interactor) },
            { dependencies.settingsActions() },
            { dependencies.settingsMainActions() },
            { dependencies.checkCredentialDataUseCase() },
            { dependencies.localeManager() },
            { dehkhoda },
            { SettingsModule.provideTextProvider(interactor) },
            { state },
        ).injectMembers(interactor)
    }

    /** The data provider is built whole in [Inject]. */
    override fun Inject(dataProvider: SettingsDataProvider) {
    }

    companion object {
        fun create(interactor: SettingsInteractor, uiState: SettingUiState, dependencies: SettingsDependencies) =
            SettingsComponent(interactor, uiState, dependencies)
    }
}
