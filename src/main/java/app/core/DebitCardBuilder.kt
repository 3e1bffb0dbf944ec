package app.core

/** Builds the debit card unit that the bank accounts unit shows in its card tab. */
class DebitCardBuilder(dependencies: BankAccountsComponent) : CallBuilder<BankAccountsComponent>(dependencies) {
    override fun build(): Router<*, *> {
        // The card the driver already has, as last read, is where the unit starts.
        val uiState = DebitCardUiState(cardNumber = parentDependency.debitCardRepo().debitCardData.value?.cardNumber)
        return DebitCardComponent(parentDependency, DebitCardScreen(), uiState).router()
    }
}
