/*
 * Supplies the edit-personal-info unit's collaborators to Dagger through static provider methods.
 * Most of them draw on the EditPersonalInfoUnit interactor: its resource provider feeds the text
 * resolver, its scope feeds the state producer, and its state's presenter handler feeds the
 * screen. The composable holders go to both the screen and the router. The router also builds the
 * phone-number child from the profile component.
 */
package app.core

import cab.snapp.driver.profile.dehkhoda.ProfileDehkhodaKeys
import cab.snapp.driver.profile.units.personalinfo.dehkhoda.EditPersonalInfoTexts
import cab.snapp.driver.profile.units.phonenumber.api.EditPhoneNumberActions
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.flow.MutableSharedFlow

@Module
abstract class EditPersonalInfoModule {

    @Module
    companion object {

        @Provides
        @JvmStatic
        fun provideTextProvider(interactor: EditPersonalInfoUnit): DehkhodaTextResolver<EditPersonalInfoTexts, ProfileDehkhodaKeys> {
            // The non-null assertion throws during injection if the interactor's resource provider
            // is still null.
            return DehkhodaTextResolver(
                interactor.resourceProvider!!,
                ProfileDehkhodaKeys(),
                EditPersonalInfoTexts::class
            )
        }

        @Provides
        @JvmStatic
        fun stateProducer(
            initialState: EditPhoneNumberState,
            interactor: EditPersonalInfoUnit
        ): StateProducer<EditPhoneNumberState, PhoneNumberAction> {
            // The lambda runs only when the producer asks for a scope, so the interactor's scope
            // is not read at provision time.
            return StateProducerImpl(initialState) { interactor.interactorScope }
        }

        @Provides
        @JvmStatic
        fun composableHolders(): ComposableHolders =
            ComposableHolderImpl()

        @Provides
        @JvmStatic
        fun editPhoneNumberActions() =
            MutableSharedFlow<EditPhoneNumberActions>()

        @Provides
        @JvmStatic
        fun presenterContract(
            composableHolders: ComposableHolders,
            interactor: EditPersonalInfoUnit
        ): EditPersonalInfoUnit.EditPersonalInfoHost {
            return EditPhoneNumberScreen(
                ComposableHolderWrapper(composableHolders),
                interactor.state.presenterHandler
            )
        }


        @Provides
        @JvmStatic
        fun router(
            component: ProfileComponentApi,
            interactor: EditPersonalInfoUnit,
            composableHolders: ComposableHolders
        ): EditPersonalInfoRouter =
            EditPersonalInfoRouter(
                component,
                interactor,
                EditPhoneNumberBuilder(component),
                composableHolders
            )
    }
}
