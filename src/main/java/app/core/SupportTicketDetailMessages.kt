/*
 * Maps one support-ticket detail and its list of chat messages from JSON with Gson, using the
 * SerializedName keys as field names.
 */
package app.core

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so a missing key leaves null, and Kotlin generates
 * a no-argument constructor.
 */
data class SupportTicketDetailMessages(
    @SerializedName("id") var id: String? = null,
    @SerializedName("status") var status: Int? = null,
    @SerializedName("seen") var seen: Int? = null,
    @SerializedName("has_note") var hasNote: Boolean? = null,
    @SerializedName("text") var text: String? = null,
    @SerializedName("relation") var relation: Int? = null,
    @SerializedName("all_messages") var allMessages: List<ChatMessage>? = null,
    @SerializedName("created_at") var createdAt: String? = null,
    @SerializedName("updated_at") var updatedAt: String? = null,
    @SerializedName("feedback") var feedback: Int? = null
)
