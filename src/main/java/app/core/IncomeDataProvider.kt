package app.core

/** The income unit's data provider: the unit takes what it shows from its parent's flow. */
class IncomeDataProvider : DataSourceHolder()

/** The income unit's data provider, as its interactor names it. */
typealias IncomeView = IncomeDataProvider
