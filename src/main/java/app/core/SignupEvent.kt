/*
 * Signup events: continue with the field states, show or clear the error at an index, or dismiss.
 */
package app.core

sealed class SignupEvent {
    data class OnContinueClicks(val signupFields: ArrayList<BaseInputState>) : SignupEvent()
    data class IndexVisibleError(val index: Int) : SignupEvent()
    data class IndexClearError(val index: Int) : SignupEvent()
    object Dismissed : SignupEvent()
}
