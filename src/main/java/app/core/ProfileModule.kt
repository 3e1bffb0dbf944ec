/*
 * Dagger provisions for the profile unit, most of them built around the injected
 * UserInformationPresenter. The router and the presenter contract both receive the
 * ComposableHolders binding, and the presenter contract also observes the presenter's uiState
 * handler. Text resolution and the Dehkhoda provider read the presenter's resourceProvider and
 * interactorScope, so both must be ready when those bindings are first requested.
 */
package app.core

import cab.snapp.driver.profile.dehkhoda.ProfileDehkhodaKeys
import cab.snapp.driver.profile.units.edit.api.ProfileEditActions
import cab.snapp.driver.profile.units.petrol.api.PetrolActions
import cab.snapp.driver.profile.units.profile.dehkhoda.ProfileTexts
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.flow.MutableSharedFlow

@Module
internal abstract class ProfileModule {
    @Module
    companion object {
        /**
         * The navigator and the flow router are created here from the same component rather than
         * injected.
         */
        @JvmStatic
        @Provides
        fun router(
            component: ProfileUnitComponent,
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
         * Builds a new ComposableHolderImpl on each call; ProfileComponent keeps one in a
         * DoubleCheck, so the router and presenter contract share it.
         */
        @JvmStatic
        @Provides
        fun composableHolders(): ComposableHolders = ComposableHolderImpl()

        /**
         * Events reach the presenter through InteractorActionBinder, starting from the injected
         * initial state.
         */
        @JvmStatic
        @Provides
        fun stateProducer(
            initialState: ProfileUiState,
            interactor: UserInformationPresenter,
        ): StateProducer<ProfileUiState, ProfileEvent> = StateProducerImpl(
            initialState,
            InteractorActionBinder(interactor),
        )

        @JvmStatic
        @Provides
        fun presenterContract(
            composableHolders: ComposableHolders,
            interactor: UserInformationPresenter,
        ): UserInformationPresenter.UserInformationView = PresenterContractImpl(
            composableHolders = ComposableHolderWrapper(composableHolders),
            observable = interactor.uiState.presenterHandler,
        )

        // Dehkhoda
        @JvmStatic
        @Provides
        fun provideTextProvider(
            interactor: UserInformationPresenter
        ): DehkhodaTextResolver<ProfileTexts, ProfileDehkhodaKeys> = DehkhodaTextResolver(
            resourceProvider = interactor.resourceProvider!!,
            ProfileDehkhodaKeys(),
            ProfileTexts::class,
        )

        /**
         * The provider lives on the presenter's interactorScope, under the feature tag bound
         * below.
         */
        @JvmStatic
        @Provides
        fun provideDehkhoda(dehkhodaContainer: DehkhodaContainer, featureTag: String, interactor: UserInformationPresenter): DehkhodaProvider {
            return dehkhodaContainer.Factory().create(
                featureTag = featureTag,
                scope = interactor.interactorScope,
            )
        }

        /**
         * This is an unqualified String binding, so any plain String request resolved through this
         * module receives this tag.
         */
        @JvmStatic
        @Provides
        fun provideFeatureTag(): String {
            return "profile"
        }

        /**
         * Each call yields a new flow with no replay or buffer, so an emit waits for current
         * collectors, and an emit with no collectors is dropped.
         */
        @JvmStatic
        @Provides
        fun petrolActions(): MutableSharedFlow<PetrolActions> = MutableSharedFlow()

        @JvmStatic
        @Provides
        fun userInformationEditActions(): MutableSharedFlow<ProfileEditActions> = MutableSharedFlow()
    }

}
