package app.core

/**
 * Stand-in of the report part's analytics provider, which the network component hands on.
 */
interface AnalyticsProvider
