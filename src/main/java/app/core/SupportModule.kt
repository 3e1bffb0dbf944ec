/*
 * Builds the dependencies of the ride-details support unit for Dagger. The router, the screen
 * contract, the state producer and the text resolver are all made from the injected interactor.
 * Three shared flows carry the selected category, the selected subcategory and the subcategory
 * actions between units. The screen and text providers read the interactor's `state` and
 * `resourceProvider`, so those must already be set when these providers run.
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.SupportCategory
import cab.snapp.driver.models.dataAccessLayer.entities.SupportSubcategory
import cab.snapp.driver.support.dehkhoda.SupportDehkhodaKey
import cab.snapp.driver.support.units.supportRideDetails.textResource.SupportRideDetailsTextResource
import cab.snapp.driver.support.units.supportSubcategory.api.SupportSubcategoryActions
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.flow.MutableSharedFlow

@Module
abstract class SupportModule {
    @Module
    companion object {

        @Provides
        @JvmStatic
        fun composableHolders(): ComposableHolders {
            // Returns a new `ComposableHoldersImpl` on each call.
            return ComposableHoldersImpl()
        }

        @Provides
        @JvmStatic
        fun router(
            component: SupportRideDetailsComponent,
            interactor: SupportRideDetailsInteractor,
            composableHolders: ComposableHolders
        ): SupportRideDetailsRouter {
            // `SubcategoryBuilder` is given this same component, so the subcategory child unit
            // takes its dependencies from it.
            return SupportRideDetailsRouter(
                component,
                interactor,
                composableHolders,
                SubcategoryBuilder(component)
            )
        }

        @Provides
        @JvmStatic
        fun presenterContract(
            composableHolders: ComposableHolders,
            interactor: SupportRideDetailsInteractor
        ): SupportRideDetailsInteractor.RideDetailsScreen {
            // The screen is handed the interactor's `presenterHandler`, which is how its events
            // reach this unit's state.
            return SupportRideDetailsScreen(
                ComposableHolderWrapper(composableHolders),
                interactor.state.presenterHandler
            )
        }

        @Provides
        @JvmStatic
        fun stateProducer(
            initialState: SupportRideDetailsUiState,
            interactor: SupportRideDetailsInteractor
        ): StateProducer<SupportRideDetailsUiState, SupportRideDetailsEvent> {
            // Starts from the injected `initialState` and binds the producer to the interactor
            // through `InteractorActionBinder`.
            return StateProducerImpl(
                initialState,
                InteractorActionBinder(interactor)
            )
        }

        @Provides
        @JvmStatic
        fun provideTextProvider(
            interactor: SupportRideDetailsInteractor
        ): DehkhodaTextResolver<SupportRideDetailsTextResource, SupportDehkhodaKey> {
            return DehkhodaTextResolver(
                interactor.resourceProvider!!,
                SupportDehkhodaKey(),
                SupportRideDetailsTextResource::class
            )
        }

        @Provides
        @JvmStatic
        fun selectedCategory() = MutableSharedFlow<SupportCategory?>(replay = 1)

        @Provides
        @JvmStatic
        fun selectedSubcategory() = MutableSharedFlow<SupportSubcategory?>(replay = 1)

        @Provides
        @JvmStatic
        fun supportSubcategoryActions() = MutableSharedFlow<SupportSubcategoryActions>()
    }
}
