package app.core

/** Builds the IBAN unit that the bank accounts unit shows in its IBAN tab. */
class IbanBuilder(dependencies: BankingDependencyProvider) : CallBuilder<BankingDependencyProvider>(dependencies) {
    override fun build(): Router<*, *> = IbanComponent(parentDependency, IbanInteractor(), IbanUiState()).router()
}
