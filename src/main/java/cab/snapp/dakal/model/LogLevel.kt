package cab.snapp.dakal.model

/** How much of the call engine's native log is kept, from everything to nothing. */
enum class LogLevel { VERBOSE, INFO, WARNING, ERROR, NONE }
