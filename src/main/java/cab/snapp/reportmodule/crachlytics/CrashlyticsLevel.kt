package cab.snapp.reportmodule.crachlytics

/**
 * How grave a crash report is.
 */
enum class CrashlyticsLevel { NON_LEVEL, INFO, NETWORK, ERROR, FATAL }
