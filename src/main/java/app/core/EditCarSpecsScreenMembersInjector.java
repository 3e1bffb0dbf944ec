/*
 * Offers static setters that write each injected dependency straight into a field of an
 * EditCarSpecsScreen; the class itself cannot be instantiated. Each setter assigns its field
 * exactly as given, with no null check, so a null argument is stored as is.
 */
package app.core;

import cab.snapp.driver.profile.dehkhoda.ProfileDehkhodaKeys;
import cab.snapp.driver.profile.units.carspecs.api.EditCarSpecsActions;
import cab.snapp.driver.profile.units.carspecs.dehkhoda.EditCarSpecsTexts;

import dagger.Lazy;
import kotlinx.coroutines.flow.MutableSharedFlow;

/** Sets the injected fields of the car-specs form's interactor. */
public final class EditCarSpecsScreenMembersInjector {
    private EditCarSpecsScreenMembersInjector() {
    }

    public static void injectEditCarSpecsActions(EditCarSpecsScreen instance, MutableSharedFlow<EditCarSpecsActions> actions) {
        instance.editCarSpecsActions = actions;
    }

    public static void injectBalyAccountManager(EditCarSpecsScreen instance, AccountManager2 accountManager) {
        instance.balyAccountManager = accountManager;
    }

    public static void injectState(EditCarSpecsScreen instance, StateProducer<EditCarSpecsUiState, EditCarSpecsUpdate> state) {
        instance.state = state;
    }

    public static void injectDehkhoda(EditCarSpecsScreen instance, DehkhodaProvider dehkhoda) {
        instance.dehkhoda = dehkhoda;
    }

    /**
     * The text resolver is stored as a Lazy handle, so it is only built when the interactor first
     * calls get on it.
     */
    public static void injectTextProvider(EditCarSpecsScreen instance, Lazy<DehkhodaTextResolver<EditCarSpecsTexts, ProfileDehkhodaKeys>> textProvider) {
        instance.textProvider = textProvider;
    }
}
