/*
 * Converts WebRTC signalling messages between Signal objects and JSON text with Gson, running the
 * work on the default dispatcher. Outgoing signals get a lowercase type field, and their offers or
 * ICE candidate lists are sent as Base64 text. Incoming text is read once to find its type field,
 * then parsed again as the matching Signal.Input class. Base64 payloads inside that class are
 * decoded into session descriptions or candidate lists. Any parse failure is reported through
 * Error and turned into null, so callers never see an exception from deserialize.
 */
package app.core

import cab.snapp.dakal.internal.webRTC.model.CustomIceCandidate
import cab.snapp.dakal.internal.webRTC.model.CustomSessionDescription
import cab.snapp.dakal.internal.webRTC.model.Signal
import cab.snapp.dakal.internal.webRTC.model.SignalType
import cab.snapp.dakal.internal.webRTC.model.mapToIceCandidate
import cab.snapp.dakal.internal.webRTC.model.toSessionDescription
import cab.snapp.dakal.logger.Error
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.withContext

/**
 * Default serializer deserializer.
 */
class DefaultSerializerDeserializer(
    private val gson: Gson = Gson(),
    private val dispatchers: DispatcherProvider = DispatcherProvider.Default
) : SerializerDeserializer {

    /**
     * Begin, Accept and Trickle are built as maps so the type can be lowercased and the payload
     * Base64-encoded. For example, a Trickle becomes {"token", "type", "candidates"}, where
     * candidates is the Base64 of the JSON candidate array.
     */
    override suspend fun serialize(output: Signal.Output): String = withContext(dispatchers.default) {
        when (output) {
            is Signal.Output.Begin -> gson.toJson(
                mapOf(
                    TYPE_KEY to output.type.lowercase(),
                    OFFER_KEY to Base64Codec.base64Encode(output.offer, gson)
                )
            )

            is Signal.Output.Accept -> gson.toJson(
                mapOf(
                    TYPE_KEY to output.type.lowercase(),
                    OFFER_KEY to Base64Codec.base64Encode(output.offer, gson),
                    TOKEN_KEY to output.token
                )
            )

            is Signal.Output.BeginAck -> with(output) {
                // BeginAck, Finish and Reject are written field by field using their own class, so
                // their type text is kept exactly as stored.
                gson.toJson(
                    this,
                    Signal.Output.BeginAck::class.java
                )
            }

            is Signal.Output.Trickle -> gson.toJson(
                mapOf(
                    TOKEN_KEY to output.token,
                    TYPE_KEY to output.type.lowercase(),
                    CANDIDATES_LIST_KEY to Base64Codec.base64Encode(
                        gson.toJson(output.candidates, CandidatesListType().type)
                    )
                )
            )

            is Signal.Output.Finish -> gson.toJson(
                output,
                Signal.Output.Finish::class.java
            )

            is Signal.Output.Reject -> gson.toJson(
                output,
                Signal.Output.Reject::class.java
            )
        }
    }

    /**
     * Returns null for empty text, a missing type, an unknown type or any parse error. Otherwise
     * it returns the Signal.Input subclass chosen by the type.
     */
    override suspend fun deserialize(text: String): Signal.Input? {
        // This check runs before the dispatcher switch, so empty frames cost no context change.
        if (text.isEmpty()) return null
        return withContext(dispatchers.default) {
            try {
                // The wire type is mapped to an enum name, e.g. "timeout-ringing" becomes
                // TIMEOUT_RINGING. An unmatched name makes valueOf throw, and the catch below
                // turns that into null. Text that is not a JSON object throws from asJsonObject
                // and is handled the same way.
                val type = gson
                    .fromJson(text, JsonElement::class.java)
                    .asJsonObject[TYPE_KEY]
                    ?.asString
                    ?.uppercase()
                    ?.replace("-", "_")
                    ?.let { SignalType.valueOf(it) }
                    ?: return@withContext null
                when (type) {
                    SignalType.BEGIN_ACK -> gson.fromJson(
                        text,
                        Signal.Input.BeginAck::class.java
                    )

                    // rawAnswer holds Base64-encoded JSON of a CustomSessionDescription. It is
                    // decoded into the description field, and a null rawAnswer leaves description
                    // null.
                    SignalType.ACCEPT -> gson.fromJson(
                        text,
                        Signal.Input.Accept::class.java
                    )
                        .let { accept ->
                            accept.copy(
                                description = accept.rawAnswer
                                    ?.let {
                                        gson.fromJson(
                                            Base64Codec.base64Decode(it),
                                            CustomSessionDescription::class.java
                                        )
                                            .toSessionDescription()
                                    }
                            )
                        }

                    // Handled like ACCEPT: the Base64 rawAnswer becomes the description, or null
                    // when absent.
                    SignalType.BEGIN -> gson.fromJson(
                        text,
                        Signal.Input.Begin::class.java
                    )
                        .let { begin ->
                            begin.copy(
                                description = begin.rawAnswer
                                    ?.let {
                                        gson.fromJson(
                                            Base64Codec.base64Decode(it),
                                            CustomSessionDescription::class.java
                                        )
                                            .toSessionDescription()
                                    }
                            )
                        }

                    // rawCandidates is decoded as Base64, parsed as a JSON candidate array, and
                    // each element is mapped to an ICE candidate. This mirrors the encoding done
                    // by serialize.
                    SignalType.TRICKLE -> gson.fromJson(
                        text,
                        Signal.Input.Trickle::class.java
                    )
                        .let { trickle ->
                            trickle.copy(
                                candidates = gson.fromJson<ArrayList<CustomIceCandidate>>(
                                    Base64Codec.base64Decode(trickle.rawCandidates),
                                    TrickleCandidatesType().type
                                )
                                    .map { it.mapToIceCandidate() }
                            )
                        }

                    SignalType.DISCONNECT -> gson.fromJson(
                        text,
                        Signal.Input.Disconnect::class.java
                    )

                    SignalType.TIMEOUT_IN_CALL -> gson.fromJson(
                        text,
                        Signal.Input.TimeoutInCall::class.java
                    )

                    SignalType.TIMEOUT_RINGING -> gson.fromJson(
                        text,
                        Signal.Input.TimeOutRinging::class.java
                    )

                    SignalType.REJECT -> gson.fromJson(
                        text,
                        Signal.Input.Reject::class.java
                    )

                    SignalType.FINISH -> gson.fromJson(
                        text,
                        Signal.Input.Finish::class.java
                    )
                }
            } catch (cause: Exception) {
                // The exception is passed to Error with a fixed tag and its message, empty if the
                // message is null, and the method yields null.
                Error(
                    "DefaultSerializerDeseri",
                    cause.message.orEmpty(),
                    cause
                )
                null
            }
        }
    }

    /**
     * Captures the generic List<CustomIceCandidate> type so Gson keeps the element type despite
     * erasure. serialize uses it for the candidate array.
     */
    class CandidatesListType : TypeToken<List<CustomIceCandidate>>()
    /**
     * Same captured type as CandidatesListType, used only when deserialize reads trickle
     * candidates.
     */
    private class TrickleCandidatesType : TypeToken<List<CustomIceCandidate>>()

    companion object {
        private const val TOKEN_KEY = "token"
        private const val TYPE_KEY = "type"
        private const val OFFER_KEY = "offer"
        private const val CANDIDATES_LIST_KEY = "candidates"
    }
}
