package app.core

/** The data provider of the confirm step's unit: the signup's. */
typealias SignupDataProvider2 = SignupDataProvider
