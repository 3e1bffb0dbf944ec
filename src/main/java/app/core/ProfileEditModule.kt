package app.core

import cab.snapp.driver.profile.dehkhoda.ProfileDehkhodaKeys
import cab.snapp.driver.profile.units.documentinfo.api.EditDocumentInfoActions
import cab.snapp.driver.profile.units.edit.dehkhoda.ProfileEditTexts
import cab.snapp.driver.profile.units.personalinfo.api.EditPersonalInfoActions
import cab.snapp.driver.profile.units.vehicleinfo.api.EditVehicleInfoActions

import dagger.Module
import dagger.Provides

import kotlinx.coroutines.flow.MutableSharedFlow

@Module
abstract class ProfileEditModule {

    @Module
    companion object {

        @Provides
        @JvmStatic
        fun router(
            component: ProfileEditComponent,
            interactor: ProfileEditInteractor,
            composableHolders: ComposableHolders
        ): ProfileEditRouter = ProfileEditRouter(
            component,
            interactor,
            EditPersonalInfoBuilder(component),
            EditVehicleInfoBuilder(component),
            EditDocumentInfoBuilder(component),
            composableHolders
        )

        @Provides
        @JvmStatic
        fun stateProducer(
            initialState: ProfileEditUiState,
            interactor: ProfileEditInteractor
        ): StateProducer<ProfileEditUiState, ProfileEditAction> {
            // Every action dispatched through the producer goes to the interactor's onAction.
            return StateProducerImpl(initialState, InteractorActionBinder(interactor))
        }

        @Provides
        @JvmStatic
        fun provideTextProvider(interactor: ProfileEditInteractor): DehkhodaTextResolver<ProfileEditTexts, ProfileDehkhodaKeys> {
            // Throws NullPointerException if the interactor's resourceProvider is still null when
            // this is first requested.
            return DehkhodaTextResolver(
                interactor.resourceProvider!!,
                ProfileDehkhodaKeys(),
                ProfileEditTexts::class
            )
        }

        @Provides
        @JvmStatic
        fun presenterContract(
            composableHolders: ComposableHolders,
            interactor: ProfileEditInteractor
        ): ProfileEditPresenter.ProfileEditView = EditProfileScreen(
            ComposableHoldersWrapper(composableHolders),
            interactor.state.presenterHandler
        )

        /**
         * Builds a new KComposableHolder on each call; DaggerProfileEditComponent keeps one in a
         * DoubleCheck, so the router and the presenter contract share it.
         */
        @Provides
        @JvmStatic
        fun composableHolders(): ComposableHolders = KComposableHolder()

        /**
         * Each builds a new flow on each call; DaggerProfileEditComponent keeps one of each in a
         * DoubleCheck, so the presenter and the child units share it. The default
         * MutableSharedFlow has no replay, so a collector that starts late misses values emitted
         * before it.
         */
        @Provides
        @JvmStatic
        fun editPersonalInfoActions(): MutableSharedFlow<EditPersonalInfoActions> = MutableSharedFlow()

        @Provides
        @JvmStatic
        fun editVehicleInfoActions(): MutableSharedFlow<EditVehicleInfoActions> = MutableSharedFlow()

        @Provides
        @JvmStatic
        fun editDocumentInfoActions(): MutableSharedFlow<EditDocumentInfoActions> = MutableSharedFlow()
    }
}
