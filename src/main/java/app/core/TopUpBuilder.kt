package app.core

/** Builds the top-up unit (bank gateway, voucher, USSD) that the financial home opens. */
class TopUpBuilder(component: BankingServices) : CallBuilder<BankingServices>(component) {
    override fun build(): Router<*, *> = TopUpComponent(parentDependency, TopUpPresenter(), TopUpUiState()).router()
}
