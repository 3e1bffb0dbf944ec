package app.core

/** What the bank accounts screen sends its interactor. */
sealed class ToggleEvents {
    data class DebitCardSelection(val isDebitCardSelected: Boolean) : ToggleEvents()
    data class ToggleChanged(val isChecked: Boolean) : ToggleEvents()
    object BackPressed : ToggleEvents()
    object DebitCardSet : ToggleEvents()
}
