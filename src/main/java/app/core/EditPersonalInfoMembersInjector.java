/*
 * Static setters that assign the personal-info unit's dependencies straight into its fields: two
 * action flows, a state producer, the DehkhodaProvider and a lazily built text resolver. Each
 * takes an existing instance, so these calls must run after the unit is constructed and before any
 * code reads those fields.
 */
package app.core;

import cab.snapp.driver.profile.dehkhoda.ProfileDehkhodaKeys;
import cab.snapp.driver.profile.units.personalinfo.api.EditPersonalInfoActions;
import cab.snapp.driver.profile.units.personalinfo.dehkhoda.EditPersonalInfoTexts;
import cab.snapp.driver.profile.units.phonenumber.api.EditPhoneNumberActions;

import dagger.Lazy;
import kotlinx.coroutines.flow.MutableSharedFlow;

/** Sets the injected fields of the personal-info page's unit. */
public final class EditPersonalInfoMembersInjector {
    /**
     * Never instantiated; the class holds static methods and nothing else.
     */
    private EditPersonalInfoMembersInjector() {
    }

    public static void injectEditPersonalInfoActions(EditPersonalInfoUnit instance, MutableSharedFlow<EditPersonalInfoActions> actions) {
        instance.editPersonalInfoActions = actions;
    }

    /**
     * Both action flows are MutableSharedFlow, so the unit can emit into them as well as collect
     * from them.
     */
    public static void injectEditPhoneNumberActions(EditPersonalInfoUnit instance, MutableSharedFlow<EditPhoneNumberActions> actions) {
        instance.editPhoneNumberActions = actions;
    }

    /**
     * The state here is EditPhoneNumberState, the personal-info page's confirm-dialog state, and
     * PhoneNumberAction is its input type.
     */
    public static void injectState(EditPersonalInfoUnit instance, StateProducer<EditPhoneNumberState, PhoneNumberAction> state) {
        instance.state = state;
    }

    public static void injectDehkhoda(EditPersonalInfoUnit instance, DehkhodaProvider dehkhoda) {
        instance.dehkhoda = dehkhoda;
    }

    /**
     * Wrapped in Dagger's Lazy, so the resolver is created on the first get rather than at
     * injection.
     */
    public static void injectTextProvider(EditPersonalInfoUnit instance, Lazy<DehkhodaTextResolver<EditPersonalInfoTexts, ProfileDehkhodaKeys>> textProvider) {
        instance.textProvider = textProvider;
    }
}
