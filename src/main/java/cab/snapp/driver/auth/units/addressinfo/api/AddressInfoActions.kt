package cab.snapp.driver.auth.units.addressinfo.api

/** What the address step tells the signup: back, or its form is saved (go on). */
enum class AddressInfoActions { NAVIGATION_BACK, CONTINUE }
