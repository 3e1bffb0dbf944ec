package app.core

import com.google.gson.annotations.SerializedName

/**
 * Each field maps to the JSON key named in its annotation.
 */
data class User(
    @field:SerializedName("id")
    val id: String,
    @field:SerializedName("name")
    val name: String,
    @field:SerializedName("displayName")
    val displayName: String
)
