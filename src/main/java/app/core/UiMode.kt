package app.core

/**
 * The day/night mode the QE switcher picks for the app.
 */
enum class UiMode { Auto, Day, Night }
