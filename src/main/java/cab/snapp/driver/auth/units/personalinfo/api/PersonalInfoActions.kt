package cab.snapp.driver.auth.units.personalinfo.api

/** What the personal-info step tells the signup: its form is saved (send on), back, or closed. */
enum class PersonalInfoActions { SHOULD_DISMISS, SHOULD_SEND_API, NAVIGATION_BACK }
