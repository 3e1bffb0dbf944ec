/*
 * The user fields an analytics provider gets; only userId cannot be null.
 */
package app.core

interface AnalyticsUser {
    val userId: String
    val phoneNumber: String?
    val fullName: String?
    val email: String?
    val birthDate: String?
}
