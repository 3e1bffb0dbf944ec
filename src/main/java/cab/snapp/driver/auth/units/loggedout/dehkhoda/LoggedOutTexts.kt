/*
 * Groups the strings shown on the logged-out screen into one DehkhodaTexts value, and every string
 * defaults to empty.
 */
package cab.snapp.driver.auth.units.loggedout.dehkhoda

import app.galdeto.dehkhoda.publics.contract.DehkhodaTexts

/**
 * Being a data class, two instances holding the same strings are equal, and copy can change single
 * entries.
 */
data class LoggedOutTexts(
    val enterYourMobileNumber: String = "",
    val login: String = "",
    val numberMustStartWith09: String = "",
    val mobileNumber: String = "",
    val error: String = "",
    val language: String = "",
    val selectLanguage: String = "",
    val accept: String = "",
    val doNotHaveAnAccount: String = "",
    val signInToBaly: String = "",
    val signupWebpageTitle: String = "",
) : DehkhodaTexts
