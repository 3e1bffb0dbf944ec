package app.core

import cab.snapp.eventmanager.Event
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * An event for the driver, as published: {"id": string, "type": string, "data": {...}}. The
 * connection that got it sets [channel], [ackId] and [rawResponse]; its receipt is acknowledged
 * with id, channel and type.
 */
data class AckableEvent(
    @SerializedName("id") val eventId: String? = null,
    @SerializedName("type") val eventType: String? = null,
    @SerializedName("data") val data: JsonElement? = null,
) : Event {
    @Transient
    var channel: String? = null

    @Transient
    var ackId: Int = 0

    @Transient
    var rawResponse: String? = null
}
