package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.BankInformation

/** What the debit card screen sends its interactor (DebitCardScreen calls them DebitCardEvent). */
sealed class ActionEvents {
    data class BankInfo(val information: BankInformation?) : ActionEvents()
    data class SubmitCard(val cardNumber: String) : ActionEvents()
    data class CardNumberChanged(val isFilled: Boolean) : ActionEvents()
    object EditCard : ActionEvents()
    object CloseCardDialog : ActionEvents()
    object MessageShown : ActionEvents()
}
