/*
 * Static setters that assign the phone number editor's dependencies into an existing
 * EditPhoneNumberUnit: its action flow, its state producer, the DehkhodaProvider and a lazily
 * built text resolver.
 */
package app.core;

import cab.snapp.driver.profile.dehkhoda.ProfileDehkhodaKeys;
import cab.snapp.driver.profile.units.phonenumber.api.EditPhoneNumberActions;
import cab.snapp.driver.profile.units.phonenumber.dehkhoda.EditPhoneNumberTexts;

import dagger.Lazy;
import kotlinx.coroutines.flow.MutableSharedFlow;

/** Sets the injected fields of the phone number editor's unit. */
public final class EditPhoneNumberUnitInjector {
    private EditPhoneNumberUnitInjector() {
    }

    public static void injectEditPhoneNumberActions(EditPhoneNumberUnit instance, MutableSharedFlow<EditPhoneNumberActions> actions) {
        instance.editPhoneNumberActions = actions;
    }

    /**
     * Set this before any view is built, because EditPhoneNumberModule.presenterContract reads
     * instance.state.presenterHandler.
     */
    public static void injectState(EditPhoneNumberUnit instance, StateProducer<DocumentUploaderScreenState, EditPhoneNumberEvent> state) {
        instance.state = state;
    }

    public static void injectDehkhoda(EditPhoneNumberUnit instance, DehkhodaProvider dehkhoda) {
        instance.dehkhoda = dehkhoda;
    }

    /**
     * Lazy defers building the resolver, and with it the module's resourceProvider!! check, until
     * the first get.
     */
    public static void injectTextProvider(EditPhoneNumberUnit instance, Lazy<DehkhodaTextResolver<EditPhoneNumberTexts, ProfileDehkhodaKeys>> textProvider) {
        instance.textProvider = textProvider;
    }
}
