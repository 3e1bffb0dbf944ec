package app.core

/** Source of data that a unit's interactor hands on to its data provider. */
interface DataSourceProvider
