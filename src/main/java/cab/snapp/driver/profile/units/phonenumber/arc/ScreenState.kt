package cab.snapp.driver.profile.units.phonenumber.arc

/** The two steps of changing the phone number: the new number, then the code sent to it. */
enum class ScreenState { ENTER_PHONE_NUMBER, ENTER_CODE }
