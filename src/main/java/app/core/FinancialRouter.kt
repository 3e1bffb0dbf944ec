package app.core

import android.content.Intent
import android.net.Uri
import android.os.Bundle

/**
 * Router of the financial home: the bank accounts and top-up units open over it in its container;
 * a transaction's support opens the support unit through its deep link.
 */
class FinancialRouter(
    component: BankingComponent,
    interactor: FinancialInteractor,
    private val flowRouter: BankingFlowRouter,
    private val composableRouter: BankingNavigation,
    composableHolders: ComposableHolders,
) : ComposeRouter<FinancialRouter, FinancialInteractor>(component, interactor, composableHolders) {

    val windowPreferencesApplier = WindowPreferencesApplier2(this)

    private var bankAccountsTag: String? = null
    private var topUpTag: String? = null

    fun attachBankAccounts(fromFinancialScreen: Boolean) {
        if (bankAccountsTag == null) bankAccountsTag = attachChild(flowRouter.buildRouter(), FinancialPresenter.FINANCIAL_CONTAINER)
    }

    fun detachBankAccounts() {
        val tag = bankAccountsTag ?: return
        bankAccountsTag = null
        detachChild(tag)
    }

    fun attachTopUp() {
        if (topUpTag == null) topUpTag = attachChild(composableRouter.buildRouter(), FinancialPresenter.FINANCIAL_CONTAINER)
    }

    fun detachTopUp() {
        val tag = topUpTag ?: return
        topUpTag = null
        detachChild(tag)
    }

    /** Opens support's transaction deep link carrying the [transactionJson]. */
    fun openSupportUnit(transactionJson: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("balydriver://open/main/support-transaction"))
        intent.putExtras(Bundle().apply { putString("transaction-deeplink-data-extra-key", transactionJson) })
        // The same flags as the dashboard's own deep links
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION
        startActivity(intent)
    }
}
