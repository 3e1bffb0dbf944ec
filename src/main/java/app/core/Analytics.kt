/*
 * Gives AnalyticsManager, where trackers are registered, a second name.
 */
package app.core

typealias Analytics = AnalyticsManager
