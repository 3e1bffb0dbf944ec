package app.core

/** A config entity that holds one setting read from a primitive value of the config. */
interface SettingEntity : ConfigEntity
