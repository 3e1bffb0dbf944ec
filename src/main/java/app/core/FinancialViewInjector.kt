/*
 * Each static method assigns one lateinit field of a FinancialView. Any provider method that reads
 * a field not yet assigned throws UninitializedPropertyAccessException, so all six must run before
 * first use. The setters do not depend on one another, so their order does not matter.
 */
package app.core

import cab.snapp.driver.financial.units.financial.network.BalyNetworkFinancialApiService

/** Sets the injected fields of the financial home's data provider. */
object FinancialViewInjector {
    @JvmStatic
    fun injectFinancialApiService(view: FinancialView, value: BalyNetworkFinancialApiService) { view.financialApiService = value }

    @JvmStatic
    fun injectProfileRepository(view: FinancialView, value: ProfileRepository) { view.profileRepository = value }

    @JvmStatic
    fun injectCreditRepository(view: FinancialView, value: CreditRepository) { view.creditRepository = value }

    @JvmStatic
    fun injectDebitCardRepository(view: FinancialView, value: DebitCardRepository) { view.debitCardRepository = value }

    @JvmStatic
    fun injectIbanRepository(view: FinancialView, value: IbanRepository) { view.ibanRepository = value }

    @JvmStatic
    fun injectSharedPreferences(view: FinancialView, value: SharedPreferencesManager) { view.sharedPreferences = value }
}
