/*
 * Dagger providers for the phone number editor: new composable holders, a view bound to the unit's
 * presenterHandler, a state producer seeded with the injected DocumentUploaderScreenState that
 * wires in the unit through an InteractorActionBinder, the text resolver, and the router that
 * holds component, unit and holders.
 */
package app.core

import cab.snapp.driver.profile.dehkhoda.ProfileDehkhodaKeys
import cab.snapp.driver.profile.units.phonenumber.dehkhoda.EditPhoneNumberTexts
import dagger.Module
import dagger.Provides

@Module
abstract class EditPhoneNumberModule {

    @Module
    companion object {

        @Provides
        @JvmStatic
        fun composableHolders(): ComposableHolders = ComposableHolderImpl()

        /**
         * Reads interactor.state, so the unit's state field must already be injected when this
         * provider runs.
         */
        @Provides
        @JvmStatic
        fun presenterContract(
            composableHolders: ComposableHolders,
            interactor: EditPhoneNumberUnit,
        ): EditPhoneNumberUnit.Screen = EditPhoneNumberView(
            ComposableHolderWrapper(composableHolders),
            interactor.state.presenterHandler,
        )

        @Provides
        @JvmStatic
        fun stateProducer(
            initialState: DocumentUploaderScreenState,
            interactor: EditPhoneNumberUnit,
        ): StateProducer<DocumentUploaderScreenState, EditPhoneNumberEvent> =
            StateProducerImpl(initialState, InteractorActionBinder(interactor))

        /**
         * The !! throws NullPointerException if the unit's resourceProvider is still null when
         * this provider runs.
         */
        @Provides
        @JvmStatic
        fun provideTextProvider(interactor: EditPhoneNumberUnit): DehkhodaTextResolver<EditPhoneNumberTexts, ProfileDehkhodaKeys> =
            DehkhodaTextResolver(interactor.resourceProvider!!, ProfileDehkhodaKeys(), EditPhoneNumberTexts::class)

        @Provides
        @JvmStatic
        fun router(
            component: EditPhoneNumberComponent,
            interactor: EditPhoneNumberUnit,
            composableHolders: ComposableHolders,
        ): ComposableInteractorHolder = ComposableInteractorHolder(component, interactor, composableHolders)
    }
}
