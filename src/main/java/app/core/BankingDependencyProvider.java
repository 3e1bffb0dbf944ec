/*
 * Declares what the bank accounts unit and its IBAN and debit card units take from their parent:
 * flows for their interactions, the network services and repositories for IBANs and debit cards,
 * and a DehkhodaProvider. Only the signatures are fixed here, and each implementer chooses the
 * instances.
 */
package app.core;

import cab.snapp.driver.financial.units.bankaccounts.BankAccountInteractions;
import cab.snapp.driver.financial.units.debitcard.network.BalyNetworkDebitCardApiService;
import cab.snapp.driver.financial.units.iban.api.IbanActions;
import cab.snapp.driver.financial.units.network.BalyNetworkIbanApiService;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

/** What the financial component hands the bank accounts unit and its IBAN and debit card units. */
public interface BankingDependencyProvider {
    /**
     * Being a MutableStateFlow, it holds a current value that each new collector receives first.
     */
    MutableStateFlow<BankAccountInteractions> bankAccountsInteractions();

    BalyNetworkDebitCardApiService debitApiService();

    DebitCardRepository debitCardRepo();

    DehkhodaProvider dehkhoda();

    BalyNetworkIbanApiService ibanApiService();

    /**
     * Both sides can emit into this MutableSharedFlow. What a late collector receives depends on
     * how the flow was created.
     */
    MutableSharedFlow<IbanActions> ibanInteractions();

    IbanRepository ibanRepo();

    /**
     * Returns the same type as dehkhoda().
     */
    DehkhodaProvider provideDehkhoda();
}
