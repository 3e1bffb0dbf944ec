/*
 * Dagger module that wires the post-ride screen: view, router, state producer, text resolver and
 * feature lookup. All of them take the same PostRideInteractor, and the view and router also share
 * ComposableHolders.
 */
package app.core

import cab.snapp.driver.ride.units.online.dehkhoda.RideDehkhodaKeys
import cab.snapp.driver.ride.units.postride.api.PostRideBottomSheetActions
import cab.snapp.driver.ride.units.postride.dehkhoda.PostRideTexts
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.flow.MutableSharedFlow

@Module
abstract class PostRideModule {
    @Module
    companion object {
        @Provides
        fun composableHolders(): ComposableHolders = ComposableHolderImpl()

        @JvmStatic
        @Provides
        fun postRideBottomSheetActions(): MutableSharedFlow<PostRideBottomSheetActions> {
            // With replay = 1, a collector that subscribes late still receives the last emitted
            // action. The method has no scope, so each injection gets its own flow.
            return MutableSharedFlow(replay = 1)
        }

        @JvmStatic
        @Provides
        fun presenterContract(
            composableHolders: ComposableHolders,
            interactor: PostRideInteractor
        ): PostRideInteractor.PostRideView {
            // The view renders through the wrapped holders and reports to the presenterHandler
            // held in the interactor's state.
            return PostRideView(ComposableHoldersWrapper(composableHolders), interactor.state.presenterHandler)
        }

        @JvmStatic
        @Provides
        fun router(
            postRideComponent: PostRideComponentImpl,
            interactor: PostRideInteractor,
            composableHolders: ComposableHolders
        ): PostRideRouter {
            // All three child builders get the same component, so child screens share its
            // dependency graph.
            return PostRideRouter(
                postRideComponent,
                interactor,
                composableHolders,
                RideFeedbackBuilder(postRideComponent),
                CashAdjustmentBuilder(postRideComponent),
                RatingBuilder(postRideComponent)
            )
        }

        @JvmStatic
        @Provides
        fun stateProducer(
            initialState: PostRideUiState,
            interactor: PostRideInteractor,
        ): StateProducer<PostRideUiState, DialogState2> =
            StateProducerImpl(initialState, InteractorActionBinder(interactor))

        @JvmStatic
        @Provides
        fun providerTextProvider(interactor: PostRideInteractor): DehkhodaTextResolver<PostRideTexts, RideDehkhodaKeys> = DehkhodaTextResolver(
            resourceProvider = interactor.resourceProvider!!,
            keys = RideDehkhodaKeys(),
            texts = PostRideTexts::class
        )

        @JvmStatic
        @Provides
        fun provideCashAdjustmentFeature(features: FeatureRegistry): ConfigurableInitializer {
            // Returns whichever ConfigurableInitializer the registry holds for that class.
            return features.getFeature(ConfigurableInitializer::class)
        }
    }
}
