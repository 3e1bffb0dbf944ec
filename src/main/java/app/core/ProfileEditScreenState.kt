package app.core

/** The profile-edit unit's router, under the name its presenter declares. */
typealias ProfileEditScreenState = ProfileEditRouter
