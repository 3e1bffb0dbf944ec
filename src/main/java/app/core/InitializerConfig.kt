package app.core

/**
 * ConfigurableInitializer's configuration.
 */
class InitializerConfig : FeatureConfig
