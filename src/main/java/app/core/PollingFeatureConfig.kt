package app.core

/** Polling tweaks: [interval] in milliseconds between two polls. */
data class PollingFeatureConfig(val interval: Long)
