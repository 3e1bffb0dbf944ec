/*
 * Attaches and detaches the IBAN and debit card child units in the bank accounts container. It
 * remembers each child's tag, so a repeated attach does nothing and a detach acts only on an
 * attached child.
 */
package app.core

/** Router of the bank accounts unit: one of its IBAN and debit card units at a time in its container. */
class BankAccountsRouter(
    getGlobalNavComponent: BankAccountsComponent,
    interactor: BankAccountsInteractor,
    private val getComponentDependencies: () -> IbanBuilder,
    private val getComponentProvider: () -> DebitCardBuilder,
    composableHolders: ComposableHolders,
) : ComposeRouter<BankAccountsRouter, BankAccountsInteractor>(getGlobalNavComponent, interactor, composableHolders) {

    /**
     * A null tag means that child is not attached. The tag that attachChild returns is what
     * detachChild needs.
     */
    private var ibanTag: String? = null
    private var debitCardTag: String? = null

    fun attachIban() {
        // A new router is built from a new builder on every attach that goes through.
        if (ibanTag == null) ibanTag = attachChild(getComponentDependencies().buildRouter(), ToggleHost.BANK_ACCOUNTS_CONTAINER)
    }

    fun detachIban() {
        // The tag is cleared before the detach, so the next attach builds a fresh child.
        val tag = ibanTag ?: return
        ibanTag = null
        detachChild(tag)
    }

    fun attachDebitCard() {
        if (debitCardTag == null) debitCardTag = attachChild(getComponentProvider().buildRouter(), ToggleHost.BANK_ACCOUNTS_CONTAINER)
    }

    fun detachDebitCard() {
        val tag = debitCardTag ?: return
        debitCardTag = null
        detachChild(tag)
    }
}
