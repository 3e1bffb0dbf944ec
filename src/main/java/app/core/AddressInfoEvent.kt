package app.core

/** What the address step's view sends its interactor. */
sealed class AddressInfoEvent {
    data class ContinueClicks(val formDataList: ArrayList<BaseInputState>) : AddressInfoEvent()
    object NavigationBackClick : AddressInfoEvent()
    data class ShowIndexError(val index: Int) : AddressInfoEvent()
    data class ClearIndexError(val index: Int) : AddressInfoEvent()
}
