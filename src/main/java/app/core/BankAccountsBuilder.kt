package app.core

/** Builds the bank accounts unit (IBAN and debit card tabs) that the financial home opens. */
class BankAccountsBuilder(component: BankingDependencyProvider) : CallBuilder<BankingDependencyProvider>(component) {
    override fun build(): Router<*, *> = BankAccountsComponent(parentDependency, BankAccountsInteractor(), BankAccountUiState()).router()
}

/** The bank accounts builder, as the financial module names it. */
typealias BankingFlowRouter = BankAccountsBuilder
