package app.core

/** The app's theme values under the name some screens read them by. */
typealias DriverTheme = AppTheme
