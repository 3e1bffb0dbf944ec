package app.core

/** The kind of snackbar the in-ride screen shows. */
enum class SnackbarType { Error, Info, Success }
