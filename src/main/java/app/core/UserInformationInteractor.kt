package app.core

/** The profile unit's data provider, under the name its presenter declares. */
typealias UserInformationInteractor = ProfileDataProvider
