package app.core

import cab.snapp.driver.auth.units.loggedout.dehkhoda.AuthDehkhodaKeys
import cab.snapp.driver.auth.units.loggedout.dehkhoda.LoggedOutTexts
import dagger.Module
import dagger.Provides

/**
 * Dagger module for the logged-out authentication unit: router, presenter contract,
 * state producer, text provider and Dehkhoda instance.
 */
@Module
internal abstract class AuthLoggedOutModule {

    @Module
    companion object {
        /**
         * The two navigators share the router's component, and the container info comes from the
         * parent dependencies.
         */
        @JvmStatic
        @Provides
        fun router(
            component: AppComponent4,
            interactor: LoggedOutFragment,
            parentComponent: LoggedOutDependencies,
            networkLocaleProvider: NetworkLocaleProvider,
            composableHolders: ComposableHolders
        ): LoggedOutRouter {
            return LoggedOutRouter(
                component,
                interactor,
                parentComponent.parentContainerInfoProvider(),
                LoggedOutNavigator(component),
                LoggedOutComponentNavigator(component),
                networkLocaleProvider = networkLocaleProvider,
                composableHolders = composableHolders
            )
        }

        @JvmStatic
        @Provides
        fun presenterContract(
            composableHolders: ComposableHolders,
            interactor: LoggedOutFragment,
        ): LoggedOutFragment.LoggedOutView {
            // UI callbacks are forwarded to the presenter handler held in the fragment's state.
            return LoggedOutView(
                navigatorContainer = ComposableHolderWrapper(composableHolders),
                presenterHandler = interactor.state.presenterHandler,
            )
        }

        @JvmStatic
        @Provides
        fun stateProducer(
            initialState: LoggedOutUiState,
            interactor: LoggedOutFragment
        ): StateProducer<LoggedOutUiState, LocaleEvent> {
            // Event collectors run in the fragment's presenter scope, and events are typed as LocaleEvent.
            return StateProducerImpl(
                initialState,
                InteractorActionBinder(interactor)
            )
        }

        @JvmStatic
        @Provides
        fun composableHolders(): ComposableHolders {
            return ComposableHoldersImpl()
        }

        /**
         * Provides the text provider for resolving auth-related UI strings.
         */
        @JvmStatic
        @Provides
        fun provideTextProvider(interactor: LoggedOutFragment): DehkhodaTextResolver<LoggedOutTexts, AuthDehkhodaKeys> {
            // The !! throws NullPointerException if the fragment's resourceProvider is null at
            // injection time.
            return DehkhodaTextResolver(
                resourceProvider = interactor.resourceProvider!!,
                keys = AuthDehkhodaKeys(),
                LoggedOutTexts::class
            )
        }

        /**
         * Provides the feature tag identifier for the auth feature.
         */
        @JvmStatic
        @Provides
        fun provideFeatureTag(): String {
            // This is an unqualified String binding that feeds the Dehkhoda tag below.
            return "auth"
        }

        /**
         * Creates the Dehkhoda instance for this feature, bound to the interactor's scope.
         */
        @JvmStatic
        @Provides
        fun provideDehkhoda(
            dehkhodaContainer: DehkhodaContainer,
            featureTag: String,
            interactor: LoggedOutFragment
        ): DehkhodaProvider {
            // The Dehkhoda lifetime follows the fragment's interactorScope.
            return dehkhodaContainer.Factory().create(
                featureTag = featureTag,
                scope = interactor.interactorScope
            )
        }
    }
}
