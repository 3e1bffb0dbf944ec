/*
 * Dagger module whose companion object supplies the car-specs editing bindings: a composable
 * holder, a shared action flow, the presenter, a text resolver, the router block and a state
 * producer. The presenter, text resolver, router and state producer providers all draw on the
 * injected EditVehicleInfoInteractor, so the interactor must be available in the graph before any
 * of them are requested.
 */
package app.core

import cab.snapp.driver.profile.dehkhoda.ProfileDehkhodaKeys
import cab.snapp.driver.profile.units.carspecs.api.EditCarSpecsActions
import cab.snapp.driver.profile.units.vehicleinfo.dehkhoda.EditVehicleInfoTexts

import dagger.Module
import dagger.Provides

import kotlinx.coroutines.flow.MutableSharedFlow

@Module
abstract class EditCarSpecsModule {

    @Module
    companion object {

        @JvmStatic
        @Provides
        fun composableHolders(): ComposableHolders = ComposableHolderImpl()

        @JvmStatic
        @Provides
        fun editCarSpecsActions(): MutableSharedFlow<EditCarSpecsActions> = MutableSharedFlow()

        @JvmStatic
        @Provides
        fun presenterContract(
            composableHolders: ComposableHolders,
            interactor: EditVehicleInfoInteractor
        ) : EditVehicleInfoInteractor.EditVehicleInfoView {
            // The presenter gets the holders wrapped and the handler taken from the interactor's
            // current state.
            return EditVehicleInfoPresenter(ComposableHolderWrapper(composableHolders),interactor.state.presenterHandler)
        }

        @JvmStatic
        @Provides
        fun provideTextProvider(
            interactor: EditVehicleInfoInteractor,
        ): DehkhodaTextResolver<EditVehicleInfoTexts, ProfileDehkhodaKeys> {
            // The non-null assertion throws if resourceProvider is still null when this binding is
            // requested.
            return DehkhodaTextResolver(interactor.resourceProvider!!, ProfileDehkhodaKeys(), EditVehicleInfoTexts::class)
        }

        @JvmStatic
        @Provides
        fun router(
            component : EditVehicleInfoComponent,
            interactor: EditVehicleInfoInteractor,
            composableHolders: ComposableHolders,
        ): EditCarSpecsBlock {
            return EditCarSpecsBlock(
                component,
                interactor,
                composableHolders,
                EditCarSpecsBuilder(component)
            )
        }

        @JvmStatic
        @Provides
        fun stateProducer(
            initialState: EditVehicleInfoUiState,
            interactor: EditVehicleInfoInteractor,
        ): StateProducer<EditVehicleInfoUiState, SealedChoice> {
            // Production starts from the injected initial state, with actions bound to the
            // interactor.
            return StateProducerImpl(initialState, InteractorActionBinder(interactor))
        }

    }

}
