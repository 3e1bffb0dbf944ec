/*
 * Dagger providers for the passkey management unit, each built from its interactor. The "passkey"
 * tag and the interactor's coroutine scope go to the text-provider factory. The text resolver
 * pairs the interactor's resource provider with this unit's key and text resources.
 * ComposableHolders feeds both the router and, wrapped, the view. The state producer binds the
 * interactor's actions to the injected initial state.
 */
package app.core

import app.galdeto.passkey.units.passkeyManagement.dehkhoda.PasskeyManagementKeyResource
import app.galdeto.passkey.units.passkeyManagement.dehkhoda.PasskeyManagementTextResource
import dagger.Module
import dagger.Provides

@Module
internal abstract class PasskeyManagementModule {

    @Module
    companion object {

        @Provides
        @JvmStatic
        fun provideFeatureTag(): String {
            return "passkey"
        }

        @Provides
        @JvmStatic
        fun provideDehkhoda(
            dehkhodaContainer: DehkhodaContainer,
            featureTag: String,
            interactor: PasskeyManagementInteractor,
        ): app.core.DehkhodaProvider = dehkhodaContainer.Factory().create(featureTag, interactor.interactorScope)

        @Provides
        fun provideTextProvider(
            interactor: PasskeyManagementInteractor
        ) = app.core.DehkhodaTextResolver(
            resourceProvider = interactor.resourceProvider!!,
            keys = PasskeyManagementKeyResource(),
            texts = PasskeyManagementTextResource::class
        )

        @Provides
        @JvmStatic
        fun router(
            component: app.core.NavigationComponent,
            interactor: PasskeyManagementInteractor,
            composableHolders: ComposableHolders,
        ) = PasskeyManagementRouter(component, interactor, composableHolders)

        @Provides
        @JvmStatic
        fun stateProducer(
            initialState: PasskeyManagementState,
            interactor: PasskeyManagementInteractor,
        ): StateProducer<PasskeyManagementState, app.core.ScreenState2> = app.core.StateProducerImpl(
            initialState = initialState,
            InteractorActionBinder(interactor)
        )

        @Provides
        @JvmStatic
        fun composableHolders(): ComposableHolders = ComposableHolderImpl()

        @Provides
        @JvmStatic
        fun presenterContract(
            composableHolders: ComposableHolders,
            interactor: PasskeyManagementInteractor
        ): PasskeyManagementInteractor.PasskeyManagementView {
            // The view gets its presenter handler from the interactor's current state object.
            return PasskeyManagementView(
                ComposableHolderWrapper(composableHolders),
                interactor.state.presenterHandler
            )
        }
    }
}
