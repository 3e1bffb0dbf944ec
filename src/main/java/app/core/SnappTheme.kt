package app.core

/** Another name of [AppTheme]. */
typealias SnappTheme = AppTheme
