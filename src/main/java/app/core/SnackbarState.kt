package app.core

/** The kind of in-app snackbar a screen shows. */
enum class SnackbarState { Error, Info, Success }
