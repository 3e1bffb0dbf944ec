/*
 * Dagger module that wires the create-passkey feature. Its companion provides the network service,
 * composable holders, view, state producer, router, text resolver and a DehkhodaProvider tagged
 * for this feature. The abstract part binds the repository implementation to
 * RegistrationDataSource. Most providers take the CreatePasskeyPresenter as interactor, so the
 * view, state producer, router, text resolver and provider are each built from it.
 */
package app.core

import app.galdeto.passkey.network.BalyNetworkPasskeyRegisterApiService
import app.galdeto.passkey.units.createPasskey.dehkhoda.CreatePasskeyKeyResource
import app.galdeto.passkey.units.createPasskey.dehkhoda.CreatePasskeyTextResource
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
abstract class PasskeyModule {
    @Module
    companion object {

        /**
         * Builds the API service from the NetworkServiceBuilder, keyed by the service interface
         * class.
         */
        @Provides
        fun providePasskeyRegisterApiService(networkServiceBuilder: NetworkServiceBuilder): BalyNetworkPasskeyRegisterApiService =
            networkServiceBuilder.build(BalyNetworkPasskeyRegisterApiService::class.java)

        @JvmStatic
        @Provides
        fun composableHolders(): ComposableHolders = ComposableHoldersImpl()

        /**
         * The view wraps the composable holders and takes its handler from interactor.state. That
         * state is read when the view is provided, not later.
         */
        @JvmStatic
        @Provides
        fun presenterContract(
            composableHolders: ComposableHolders,
            interactor: CreatePasskeyPresenter
        ): CreatePasskeyPresenter.CreatePasskeyView {
            var wrapperObj = ComposableHolderWrapper(composableHolders)
            return PasskeyPresenter(
                wrapperObj,
                interactor.state.presenterHandler
            )
        }

        @JvmStatic
        @Provides
        fun stateProducer(
            initialState: CreatePasskeyUiState,
            interactor: CreatePasskeyPresenter
        ): StateProducer<CreatePasskeyUiState, FeatureState> {
            var actionListenerInstance = ActionListener(interactor)
            var producerImpl =
                StateProducerImpl<CreatePasskeyUiState, FeatureState>(initialState, actionListenerInstance)
            return producerImpl
        }

        @JvmStatic
        @Provides
        fun router(
            component: CreatePasskeyComponent,
            interactor: CreatePasskeyPresenter,
            composableHolders: ComposableHolders
        ): PasskeyRouter {
            return PasskeyRouter(
                component,
                interactor,
                composableHolders
            )
        }

        @JvmStatic
        @Provides
        fun provideDehkhoda(
            dehkhodaContainer: DehkhodaContainer,
            featureTag: String,
            interactor: CreatePasskeyPresenter
        ): DehkhodaProvider {
            val factory = dehkhodaContainer.Factory()
            val job = interactor.interactorScope
            return factory.create(featureTag, job)
        }

        @JvmStatic
        @Provides
        fun provideFeatureTag(): String = "passkey"

        @Provides
        fun provideTextProvider(interactor: CreatePasskeyPresenter): DehkhodaTextResolver<CreatePasskeyTextResource, CreatePasskeyKeyResource> {
            // The !! throws if the presenter has no resourceProvider when the resolver is created.
            return DehkhodaTextResolver(
                resourceProvider = interactor.resourceProvider!!,
                keys = CreatePasskeyKeyResource(),
                texts = CreatePasskeyTextResource::class
            )
        }
    }

    /**
     * Lets Dagger hand out PasskeyRegisterRepositoryImpl wherever a RegistrationDataSource is
     * requested.
     */
    @Binds
    abstract fun provideRegisterDatalayer(impl: PasskeyRegisterRepositoryImpl): RegistrationDataSource
}
