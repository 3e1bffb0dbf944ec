package app.core

/** The data provider of the car-info step's unit: the signup's. */
typealias CarInfoDataProvider = SignupDataProvider
