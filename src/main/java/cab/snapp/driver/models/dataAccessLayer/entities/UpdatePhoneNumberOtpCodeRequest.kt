package cab.snapp.driver.models.dataAccessLayer.entities

/** The body of the profile API's UpdatePhoneNumberOtpCode call. */
class UpdatePhoneNumberOtpCodeRequest
