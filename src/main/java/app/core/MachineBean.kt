package app.core

/**
 * All fields default to null, so any key may be absent, and versionCode is held as a string.
 */
data class MachineBean(
    @FieldName("first_time_install") val firstTimeInstall: String? = null,
    @FieldName("last_update_time") val lastUpdateTime: String? = null,
    @FieldName("package_name") val packageName: String? = null,
    @FieldName("application_name") val applicationName: String? = null,
    @FieldName("version_code") val versionCode: String? = null,
    @FieldName("version_name") val versionName: String? = null,
    @FieldName("icon_name") val iconName: String? = null
)
