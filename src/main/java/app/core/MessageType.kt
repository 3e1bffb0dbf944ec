package app.core

/** The kind of a message a unit shows in its snackbar. */
enum class MessageType { SUCCESS, ERROR, INFO }
