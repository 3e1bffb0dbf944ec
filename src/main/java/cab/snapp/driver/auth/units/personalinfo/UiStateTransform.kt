package cab.snapp.driver.auth.units.personalinfo

/**
 * The personal-info step's error changes numbered 28 and 29 (rows 5 and 6), which its interactor
 * names UiStateTransform: the same table as its other rows ([app.core.SignupStateTransform]).
 */
typealias UiStateTransform = app.core.SignupStateTransform
