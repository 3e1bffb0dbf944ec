package app.core

/** The personal-info step's interactor under the name its helpers use. */
typealias PersonalInfoInteractor = PersonalInfoScreen
