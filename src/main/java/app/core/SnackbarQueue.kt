package app.core

/** The snackbar queue of a container: its host controller, which shows snackbars one after another. */
typealias SnackbarQueue = SnackbarHostController
