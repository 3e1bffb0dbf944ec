package app.core

/**
 * An entity read from the app config.
 */
interface ConfigEntity
