package app.core

/**
 * The signed-in driver as every provider gets it. Email and birth date are not known here.
 */
data class ReportConfigUser(
    override val userId: String,
    override val phoneNumber: String?,
    override val fullName: String?
) : AnalyticsUser {
    override val email: String? get() = null
    override val birthDate: String? get() = null
}
