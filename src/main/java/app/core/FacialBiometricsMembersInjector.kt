/*
 * Assigns each dependency straight to the matching interactor field, one method per field, with no
 * checks. Whatever instance the component passes is the one the interactor keeps.
 */
package app.core

import cab.snapp.facialbiometrics.units.facialBiometrics.dehkhoda.FacialKey
import cab.snapp.facialbiometrics.units.facialBiometrics.dehkhoda.FacialText
import dagger.Lazy
import kotlinx.coroutines.flow.MutableSharedFlow

/** Sets the face check interactor's injected fields, one at a time (its component calls these). */
object FacialBiometricsMembersInjector {
    /**
     * JvmStatic lets the Java component call these as static methods of the object.
     */
    @JvmStatic
    fun injectUiState(instance: FacialBiometricsInteractor, uiState: StateProducer<FacialBiometricsUiArgs, UiState3>) {
        instance.uiState = uiState
    }

    @JvmStatic
    fun injectFacialBiometricsAction(instance: FacialBiometricsInteractor, action: MutableSharedFlow<FacialBiometrics>) {
        instance.facialBiometricsAction = action
    }

    @JvmStatic
    fun injectFacialLocalNavigationAction(instance: FacialBiometricsInteractor, action: MutableSharedFlow<RequestState>) {
        instance.facialLocalNavigationAction = action
    }

    @JvmStatic
    fun injectDehkhoda(instance: FacialBiometricsInteractor, dehkhoda: DehkhodaProvider) {
        instance.dehkhoda = dehkhoda
    }

    /**
     * The resolver stays wrapped in Lazy, so it is created only when the interactor first calls
     * get on it.
     */
    @JvmStatic
    fun injectTextProvider(instance: FacialBiometricsInteractor, textProvider: Lazy<DehkhodaTextResolver<FacialText, FacialKey>>) {
        instance.textProvider = textProvider
    }
}
