package app.core

/**
 * AppConfigurator's configuration.
 */
class AppConfig : FeatureConfig
