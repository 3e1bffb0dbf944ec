package app.core

/** The incentive unit's data provider: its plans come through its repository, so it holds none. */
class IncentiveDataProvider : DataSourceHolder()

/** Another name of [IncentiveDataProvider], as the interactor calls it. */
typealias Args = IncentiveDataProvider
