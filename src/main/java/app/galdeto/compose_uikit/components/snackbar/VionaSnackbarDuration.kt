package app.galdeto.compose_uikit.components.snackbar

/** How long a snackbar stays: short, long, or until it is dismissed. */
enum class VionaSnackbarDuration { Short, Long, Indefinite }
