/*
 * Declares what the top-up unit takes from its parent: credit and payment repositories, a network
 * service builder, a DehkhodaProvider and a shared flow of TopUpActions.
 */
package app.core;

import cab.snapp.driver.financial.units.topup.api.TopUpActions;
import kotlinx.coroutines.flow.MutableSharedFlow;

/** What the financial component hands the top-up unit. */
public interface BankingServices {
    CreditRepository creditRepository();

    NetworkServiceBuilder networkServiceBuilder();

    PaymentRepository paymentRepository();

    MutableSharedFlow<TopUpActions> topUpActions();

    DehkhodaProvider provideDehkhoda();
}
