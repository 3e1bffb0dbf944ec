package cab.snapp.dakal.logger

/** What a call log line is about: a signal sent or received, a state change, or anything else. */
enum class LogType { OUTPUT_SIGNAL, INPUT_SIGNAL, STATE, GENERAL }
