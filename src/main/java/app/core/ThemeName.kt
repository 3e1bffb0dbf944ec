package app.core

/** The app's theme under the short name some screens use. */
typealias Theme = AppTheme
