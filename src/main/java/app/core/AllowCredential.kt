package app.core

/**
 * A null transports list stays distinct from an empty one.
 */
data class AllowCredential(
    @FieldName("type") val type: String,
    @FieldName("id") val id: String,
    @FieldName("transports") val transports: List<String>?
)
