/*
 * Reads the income presenter from the router's showable each time get is called, not once at
 * creation.
 */
package app.core

import cab.snapp.driver.performancereport.units.income.IncomeInteractor
import javax.inject.Provider

/** Provides the income unit's presenter: its router's view. */
class IncomePresenterFactory(private val router: Provider<IncomeRouter>) : Provider<IncomeInteractor.IncomePresenter> {
    /**
     * Throws while the router has no showable.
     */
    override fun get(): IncomeInteractor.IncomePresenter = router.get().showable!!

    companion object {
        @JvmStatic
        fun create(router: Provider<IncomeRouter>) = IncomePresenterFactory(router)
    }
}
