package app.core

/**
 * Every field is nullable and defaults to null, so an instance can be built with no arguments.
 * Readers must handle null for each field.
 */
data class SupportTicketDetailMessages(
    @JsonName("id") var id: String? = null,
    @JsonName("status") var status: Int? = null,
    @JsonName("seen") var seen: Int? = null,
    @JsonName("has_note") var hasNote: Boolean? = null,
    @JsonName("text") var text: String? = null,
    @JsonName("relation") var relation: Int? = null,
    @JsonName("all_messages") var allMessages: List<ChatMessage>? = null,
    @JsonName("created_at") var createdAt: String? = null,
    @JsonName("updated_at") var updatedAt: String? = null,
    @JsonName("feedback") var feedback: Int? = null
)
