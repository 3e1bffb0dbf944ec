/*
 * Dagger module that wires the support message screen. One ComposableHolders binding feeds both
 * the presenter and the router. The presenter, Dehkhoda provider, text resolver and state producer
 * each draw what they need from the SupportMessageInteractor. Providers sit in a companion object
 * marked @Module with @JvmStatic, so Dagger can call them as static methods of the abstract class.
 */
package app.core

import cab.snapp.driver.support.units.supportMessage.dehkhoda.SupportMessageDehkhodaKeys
import cab.snapp.driver.support.units.supportMessage.dehkhoda.SupportMessageTexts
import dagger.Module
import dagger.Provides

@Module
abstract class SupportMessageModule {

    @Module
    companion object {

        @JvmStatic
        @Provides
        fun composableHolders(): ComposableHolders {
            return ComposableHolderImpl()
        }

        @JvmStatic
        @Provides
        fun presenterContract(
            composableHolders: ComposableHolders,
            supportMessageInteractor: SupportMessageInteractor
        ): SupportMessageInteractor.SupportMessageView {
            return SupportMessagePresenter(ComposableHolderWrapper(composableHolders), supportMessageInteractor.state.presenterHandler)
        }

        @JvmStatic
        @Provides
        fun provideDehkhoda(
            dehkhodaContainer: DehkhodaContainer,
            featureTag: String,
            interactor: SupportMessageInteractor
        ): DehkhodaProvider {
            return dehkhodaContainer.Factory().create(featureTag, interactor.interactorScope)
        }

        @JvmStatic
        @Provides
        fun provideRatingReportFeatureTag(): String = "supportMessage"

        @JvmStatic
        @Provides
        fun provideTextProvider(interactor: SupportMessageInteractor): DehkhodaTextResolver<SupportMessageTexts, SupportMessageDehkhodaKeys> {
            // resourceProvider is asserted non-null, so the interactor must have it set before
            // this runs, or a NullPointerException is thrown.
            return DehkhodaTextResolver<SupportMessageTexts, SupportMessageDehkhodaKeys>(interactor.resourceProvider!!, SupportMessageDehkhodaKeys(), SupportMessageTexts::class)
        }

        @JvmStatic
        @Provides
        fun router(component: SupportMessageApi, interactor: SupportMessageInteractor, composableHolders: ComposableHolders): SupportMessageRouter {
            return SupportMessageRouter(component, interactor, composableHolders)
        }

        @JvmStatic
        @Provides
        fun stateProducer(
            initialState: SupportMessageUiState,
            interactor: SupportMessageInteractor
        ): StateProducer<SupportMessageUiState, SupportMessageEvent> {
            return StateProducerImpl(initialState, InteractorActionBinder(interactor))
        }
    }
}
