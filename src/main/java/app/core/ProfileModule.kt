package app.core

import cab.snapp.driver.profile.dehkhoda.ProfileDehkhodaKeys
import cab.snapp.driver.profile.units.edit.api.ProfileEditActions
import cab.snapp.driver.profile.units.petrol.api.PetrolActions
import cab.snapp.driver.profile.units.profile.dehkhoda.ProfileTexts
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableSharedFlow

@Module
internal abstract class ProfileModule {
    @Module
    companion object {
        @JvmStatic
        @Provides
        fun router(
            component: ProfileComponent,
            interactor: UserInformationPresenter,
            composableHolders: ComposableHolders,
        ): ProfileRouter = ProfileRouter(
            component,
            interactor,
            ProfileNavigator(component),
            ProfileFlowRouter(component),
            composableHolders,
        )

        /**
         * Unscoped, so each injection builds a new ComposableHolderImpl, and the router and
         * presenter contract hold separate instances.
         */
        @JvmStatic
        @Provides
        fun composableHolders(): ComposableHolders = ComposableHolderImpl()

        @JvmStatic
        @Provides
        fun stateProducer(
            initialState: ProfileUiState,
            interactor: UserInformationPresenter,
        ): StateProducer<ProfileUiState, ProfileEvent> = StateProducerImpl(
            state = initialState,
            binder = InteractorActionBinder(interactor),
        )

        /**
         * The applier comes from ProfileRouter, so a Provider delays building the router until
         * get() is called.
         */
        @JvmStatic
        @Provides
        fun presenterContract(
            composableHolders: ComposableHolders,
            interactor: UserInformationPresenter,
            windowPreferencesApplier: Provider<WindowPreferencesApplier>,
        ): UserInformationPresenter.UserInformationView = PresenterContractImpl(
            composableHolders = ComposableHolderWrapper(composableHolders),
            actionFlow = interactor,
            windowPreferencesApplierProvider = windowPreferencesApplier,
            observable = interactor.uiState.presenterHandler,
        )

        // Dehkhoda
        @JvmStatic
        @Provides
        fun provideTextProvider(
            interactor: UserInformationPresenter
        ): DehkhodaTextResolver<ProfileTexts, ProfileDehkhodaKeys> = DehkhodaTextResolver(
            resourceProvider = interactor.resourceProvider!!,
            KTextKeys = ProfileDehkhodaKeys(),
            KTextsImpl = ProfileTexts::class,
        )

        @JvmStatic
        @Provides
        fun provideDehkhoda(dehkhodaContainer: DehkhodaContainer, featureTag: String, interactor: UserInformationPresenter): DehkhodaProvider {
            return dehkhodaContainer.Factory().create(
                featureTag = featureTag,
                scope = interactor.interactorScope,
            )
        }

        /**
         * This binds a bare String, so every unqualified String injected from this graph resolves
         * to "profile".
         */
        @JvmStatic
        @Provides
        fun provideFeatureTag(): String {
            return "profile"
        }

        /**
         * No replay or buffer: emits made with no collector are dropped, and each injection gets a
         * new flow.
         */
        @JvmStatic
        @Provides
        fun petrolActions(): MutableSharedFlow<PetrolActions> = MutableSharedFlow()

        @JvmStatic
        @Provides
        fun userInformationEditActions(): MutableSharedFlow<ProfileEditActions> = MutableSharedFlow()

        @JvmStatic
        @Provides
        fun windowPreferencesApplier(profileRouter: ProfileRouter): WindowPreferencesApplier {
            return profileRouter.windowPreferencesApplier
        }
    }

}
