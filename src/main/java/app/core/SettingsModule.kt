/*
 * Dagger module for the settings feature. It provides the "setting" feature tag and the composable
 * holders shared by the router and the presenter contract, and builds the state, text and Dehkhoda
 * providers from the SettingsInteractor.
 */
package app.core

import cab.snapp.driver.settings.dehkhoda.SettingKeys
import cab.snapp.driver.settings.dehkhoda.SettingTexts
import dagger.Module
import dagger.Provides

@Module
internal abstract class SettingsModule {
    @Module
    companion object {
        @Provides
        @JvmStatic
        fun provideFeatureTag(): String = "setting"

        @Provides
        @JvmStatic
        fun composableHolders(): ComposableHolders = ComposableHoldersImpl()

        @Provides
        @JvmStatic
        fun router(
            component: SettingsComponent, interactor: SettingsInteractor, composableHolders: ComposableHolders,
        ): SettingsRouter = SettingsRouter(component, interactor, composableHolders)

        @Provides
        @JvmStatic
        fun stateProducer(
            initialState: SettingUiState, interactor: SettingsInteractor,
        ): StateProducer<SettingUiState, SettingUiEvent> = StateProducerImpl(initialState, interactor::bindState)

        /**
         * Reads interactor.state.presenterHandler while building, so the interactor's state must
         * already exist when this contract is provided.
         */
        @Provides
        @JvmStatic
        fun presenterContract(
            composableHolders: ComposableHolders, interactor: SettingsInteractor,
        ): SettingsInteractor.SettingsView = SettingsPresenterContract(ComposableHolderWrapper(composableHolders), interactor.state.presenterHandler)

        /**
         * The String is the feature tag provided above, so the Dehkhoda provider is created for
         * "setting" within the interactor's scope.
         */
        @Provides
        @JvmStatic
        fun provideDehkhoda(
            dehkhodaContainer: DehkhodaContainer,
            featureTag: String,
            interactor: SettingsInteractor,
        ): DehkhodaProvider = dehkhodaContainer.Factory().create(featureTag, interactor.interactorScope)

        /**
         * The !! throws NullPointerException if the interactor has no resourceProvider at
         * injection time.
         */
        @Provides
        @JvmStatic
        fun provideTextProvider(interactor: SettingsInteractor): DehkhodaTextResolver<SettingTexts, SettingKeys> =
            DehkhodaTextResolver(interactor.resourceProvider!!, SettingKeys(), SettingTexts::class)
    }
}
