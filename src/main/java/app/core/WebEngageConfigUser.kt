/*
 * Names WebEngageAnalyticsUser as the type updateUserConfig takes.
 */
package app.core

typealias WebEngageConfigUser = WebEngageAnalyticsUser
