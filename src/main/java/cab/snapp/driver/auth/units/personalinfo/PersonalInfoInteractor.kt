package cab.snapp.driver.auth.units.personalinfo

/** The personal-info step's interactor under the name its helpers use. */
typealias PersonalInfoInteractor = app.core.PersonalInfoScreen
