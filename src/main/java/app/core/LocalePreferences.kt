package app.core

/**
 * Where the chosen locale is kept.
 */
class LocalePreferences(preferences: KeyValueStore) : KeyValueStore by preferences
