package app.core

/**
 * Marks the configuration type that an AppFeature takes.
 */
interface FeatureConfig
