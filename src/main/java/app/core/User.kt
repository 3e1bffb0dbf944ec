package app.core

/**
 * Each field maps to the JSON key named in its annotation.
 */
data class User(
    @field:JsonKey("id")
    val id: String,
    @field:JsonKey("name")
    val name: String,
    @field:JsonKey("displayName")
    val displayName: String
)
