package app.core

/**
 * The look of an in-app snackbar: the plain style, or an info, success or error message.
 */
enum class SnackbarInAppType { SnackbarStyleSpec, Info, Success, Error }
