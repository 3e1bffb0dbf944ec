/*
 * Dagger module whose companion supplies the support subcategory screen's wiring, with
 * SupportSubcategoryController at the centre: the view contract reads its presenter handler, the
 * state producer binds events to it, and the router component and text resolver are built from it.
 * ComposableHolders goes both into the view contract, wrapped in ComposableHolderWrapper, and into
 * the router component. That component in turn supplies the WindowPreferencesApplier2.
 */
package app.core

import cab.snapp.driver.support.dehkhoda.SupportDehkhodaKey
import cab.snapp.driver.support.units.supportSubcategory.textResource.SupportSubcategoryTextResource
import cab.snapp.driver.support.units.supportSubcategoryDetail.api.SupportSubcategoryDetailActions
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableSharedFlow

@Module
abstract class SupportSubcategoryModule {

    @Module
    companion object {
        /**
         * The presenter handler is read from the controller's state when the contract is provided,
         * and the window applier is injected as a Provider, so it is not created along with the
         * contract.
         */
        @Provides
        @JvmStatic
        fun presenterContract(
            composableHolders: ComposableHolders,
            supportSubcategoryInteractor: SupportSubcategoryController,
            windowPreferencesApplier: Provider<WindowPreferencesApplier>
        ): SupportSubcategoryController.SupportSubcategoryViewContract = SupportSubcategoryDetailScreen(
            navigatorContainer = ComposableHolderWrapper(composableHolders),
            presenterHandler = supportSubcategoryInteractor.state.presenterHandler,
            windowPreferencesApplier = windowPreferencesApplier
        )

        /**
         * A new flow with no replay and no buffer: emit suspends until every current subscriber
         * has taken the value, and the value is dropped when no one is subscribed.
         */
        @Provides
        @JvmStatic
        fun supportSubcategoryDetailActions(): MutableSharedFlow<SupportSubcategoryDetailActions> =
            MutableSharedFlow()

        @Provides
        @JvmStatic
        fun stateProducer(
            initialState: SupportSubcategoryUiState,
            interactor: SupportSubcategoryController
        ): StateProducer<SupportSubcategoryUiState, SubcategoryEvents> = StateProducerImpl(
            initialState,
            InteractorActionBinder(interactor))

        @Provides
        @JvmStatic
        fun windowPreferencesApplier(supportSubcategoryRouter: SupportSubcategoryDetailComponent): WindowPreferencesApplier2 =
            supportSubcategoryRouter.windowPreferencesApplier

        @Provides
        @JvmStatic
        fun router(
            component: SupportSubcategoryListComponent,
            interactor: SupportSubcategoryController,
            composableHolders: ComposableHolders
        ): SupportSubcategoryDetailComponent = SupportSubcategoryDetailComponent(
            component,
            interactor,
            composableHolders,
            SupportSubcategoryRouterBuilder(component)
        )

        /**
         * The !! throws NullPointerException during injection if the controller's resourceProvider
         * is still null, so it must be set before this resolver is requested.
         */
        @Provides
        @JvmStatic
        fun provideTextProvider(interactor: SupportSubcategoryController): DehkhodaTextResolver<SupportSubcategoryTextResource, SupportDehkhodaKey> =
            DehkhodaTextResolver(
                resourceProvider = interactor.resourceProvider!!,
                keys = SupportDehkhodaKey(),
                texts = SupportSubcategoryTextResource::class
            )

        /**
         * Builds a new ComposableHoldersImpl on each call; SupportSubcategoryListComponent keeps
         * one, so the presenter and the router share it.
         */
        @Provides
        @JvmStatic
        fun composableHolders(): ComposableHolders = ComposableHoldersImpl()
    }
}
