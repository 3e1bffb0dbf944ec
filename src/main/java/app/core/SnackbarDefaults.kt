package app.core

/** The snackbar looks under the name the signup screen uses. */
object SnackbarDefaults {
    val Error = SnackbarInAppType.Error
}
