package app.core

/**
 * Both topic names are nullable and default to null when omitted.
 */
data class HeliograghTopic(
    /**
     * Receive Topic name
     */
    val receiveTopic: String? = null,

    /**
     * General Topic name
     */
    val generalTopic: String? = null,
)
