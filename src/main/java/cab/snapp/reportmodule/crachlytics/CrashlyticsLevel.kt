package cab.snapp.reportmodule.crachlytics

/**
 * The level a crash report or log message is sent with. Each provider module registers the levels
 * it takes; a NON_LEVEL message reaches no registered reporter and is only sent to one directly.
 */
enum class CrashlyticsLevel {
    FATAL,
    ERROR,
    INFO,
    NETWORK,
    NON_LEVEL
}
