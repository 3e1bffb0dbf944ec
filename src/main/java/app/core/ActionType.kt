package app.core

/** The kind of a dialog's action button. */
enum class ActionType { Secondary }
