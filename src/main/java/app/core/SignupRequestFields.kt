package app.core

/** The keys of the signup fields that the confirm step reads back. */
object SignupRequestFields {
    const val FIRST_NAME = "first_name"
    const val LAST_NAME = "last_name"
    const val PHONE = "cellphone"
    const val NATIONAL_CODE = "national_code"
    const val ROLE = "is_owner"
}
