package app.core

import cab.snapp.driver.performancereport.units.income.IncomeInteractor
import cab.snapp.driver.performancereport.units.income.IncomeView

/** Router of the income unit (a view unit, no children). */
class IncomeRouter(
    component: RouterDependencies,
    interactor: IncomeInteractor,
    viewFactory: ViewFactory<IncomeView>,
    navigator: Navigator,
) : ViewRouter<IncomeRouter, IncomeInteractor, IncomeView>(component, interactor, viewFactory, navigator)
