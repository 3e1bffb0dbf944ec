/*
 * Dagger bindings for the ride chat screen, built around the RideChatPresenter interactor: it
 * feeds the router, the state producer, the view and the text resolver. One ComposableHolders
 * binding is handed to both the router and the view.
 */
package app.core

import cab.snapp.driver.ride.units.chatScreen.dehkhoda.RideChatScreenTexts
import cab.snapp.driver.ride.units.online.dehkhoda.RideDehkhodaKeys

import dagger.Module
import dagger.Provides

import kotlinx.coroutines.flow.MutableSharedFlow

@Module
abstract class RideChatModule {

    @Module
    companion object {

        /**
         * Unscoped, so each request gets a new flow with no replay or buffer; values emitted while
         * nothing collects are dropped.
         */
        @Provides
        @JvmStatic
        fun sendButtonClick(): MutableSharedFlow<String> =
            MutableSharedFlow()

        @Provides
        @JvmStatic
        fun messageItemClick(): MutableSharedFlow<Pair<Int, String>> =
            MutableSharedFlow()

        @Provides
        @JvmStatic
        fun composableHolders(): ComposableHolders =
            ComposableHolderImpl()

        @Provides
        @JvmStatic
        fun router(
            component: RideChatComponent,
            interactor: RideChatPresenter,
            composableHolders: ComposableHolders,
        ): RideChatRouter {
            return RideChatRouter(
                component,
                interactor,
                composableHolders,
            )
        }

        @Provides
        @JvmStatic
        fun stateProducer(
            initialState: RideChatScreenState,
            interactor: RideChatPresenter,
        ): StateProducer<RideChatScreenState, RideChatAction> =
            StateProducerImpl(
                initialState,
                InteractorActionBinder(interactor),
            )

        @Provides
        @JvmStatic
        fun presenterContract(
            composableHolders: ComposableHolders,
            interactor: RideChatPresenter,
        ): RideChatPresenter.RideChatView = RideChatViewImpl(
            composableHolderWrapper = ComposableHolderWrapperImpl(composableHolders),
            actionProducer = interactor.uiState.presenterHandler,
        )

        @Provides
        @JvmStatic
        fun provideTextProvider(interactor: RideChatPresenter): DehkhodaTextResolver<RideChatScreenTexts, RideDehkhodaKeys> =
            DehkhodaTextResolver(
                interactor.resourceProvider!!,
                RideDehkhodaKeys(),
                RideChatScreenTexts::class,
            )
    }
}
