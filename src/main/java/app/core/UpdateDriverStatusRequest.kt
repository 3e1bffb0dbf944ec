package app.core

/**
 * The wire key stays "state" even if the property is renamed.
 */
data class UpdateDriverStatusRequest(
    @JsonName("state")
    val state: Int,
)
