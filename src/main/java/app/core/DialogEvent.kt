package app.core

/**
 * Sealed, so a `when` over dialog events can be exhaustive. Only the submit event carries data;
 * the rest are singletons.
 */
sealed class DialogEvent {
    object DialogEventOptionA : DialogEvent()
    object DialogEventOptionB : DialogEvent()
    object DialogEventOptionC : DialogEvent()
    object DialogEventOptionD : DialogEvent()
    object DialogEventOptionE : DialogEvent()
    object DialogEventOptionF : DialogEvent()
    object DialogEventOptionG : DialogEvent()
    object DialogEventOptionH : DialogEvent()
    object DialogEventOptionI : DialogEvent()
    object DialogEventOptionJ : DialogEvent()
    object DialogEventOptionK : DialogEvent()
    object DialogEventOptionL : DialogEvent()
    object DialogEventOptionM : DialogEvent()
    object DialogEventOptionN : DialogEvent()
    object DialogEventOptionO : DialogEvent()
    /**
     * Carries the endpoint entity with the submit click; the property is a var, so handlers can
     * replace it.
     */
    data class OnQeDialogSubmitClick(var dynamicEndpointEntity: DynamicEndpointEntity) : DialogEvent()
    object DialogEventOptionQ : DialogEvent()
}
