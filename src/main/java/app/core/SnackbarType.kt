package app.core

/** The look of an in-app snackbar under the name most of its callers use. */
typealias SnackbarType = SnackbarInAppType
