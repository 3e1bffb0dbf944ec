/*
 * Reads the real-time config by hand with Moshi's streaming reader. fromJson looks for the emq key
 * at the top, readConnection fills a connection object field by field, readChannels collects the
 * topic objects by name, and readTopic builds each one. Unknown keys are skipped, so extra fields
 * do not stop parsing. A missing emq key gives a beam with a null connection. Writing is not
 * supported.
 */
package app.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * Reads "real-time": {"emq": {"protocol", "host", "port": string, "tls": bool, "ping_intval",
 * "timeout": int, "clean_session": bool, "jwt_token": string, "topics": {"events", "location",
 * "heliograph_receive", "heliograph_general": {"interval": int, "name": string, "qos": int}}}}.
 */
class RealTimeBeamJsonAdapter : JsonAdapter<RealTimeBeam>() {

    override fun fromJson(reader: JsonReader): RealTimeBeam {
        var connection: EmqConnectionResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If emq appears twice, the later object replaces the earlier one.
            if (reader.nextName() == EMQ) connection = readConnection(reader) else reader.skipValue()
        }
        reader.endObject()
        return RealTimeBeam(connection)
    }

    private fun readConnection(reader: JsonReader): EmqConnectionResponse {
        // The connection starts from its no-argument construction, so a field the JSON leaves out
        // keeps that value.
        val connection = EmqConnectionResponse()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                EmqConnectionResponse.PROTOCOL -> connection.protocol = reader.nextString()
                EmqConnectionResponse.HOST -> connection.host = reader.nextString()
                EmqConnectionResponse.PORT -> connection.port = reader.nextString()
                EmqConnectionResponse.TLS -> connection.tls = reader.nextBoolean()
                EmqConnectionResponse.PING_INTERVAL -> connection.pingInterval = reader.nextInt()
                EmqConnectionResponse.TIMEOUT -> connection.timeout = reader.nextInt()
                EmqConnectionResponse.CLEAN_SESSION -> connection.cleanSession = reader.nextBoolean()
                JWT_TOKEN -> connection.jwtToken = reader.nextString()
                EmqConnectionResponse.TOPICS -> connection.channels = readChannels(reader)
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        return connection
    }

    private fun readChannels(reader: JsonReader): EmqChannels {
        val topics = HashMap<String, MqttTopicConfig>()
        reader.beginObject()
        while (reader.hasNext()) {
            // Every topic is read under the name it has, but only the four known names are kept. A
            // known topic that the JSON leaves out becomes null in EmqChannels.
            val name = reader.nextName()
            topics[name] = readTopic(reader)
        }
        reader.endObject()
        return EmqChannels(
            events = topics[EmqChannels.EVENTS],
            location = topics[EmqChannels.LOCATION],
            heliographReceiveTopic = topics[EmqChannels.HELIOGRAPH_RECEIVE],
            heliographGeneralTopic = topics[EmqChannels.HELIOGRAPH_GENERAL],
        )
    }

    private fun readTopic(reader: JsonReader): MqttTopicConfig {
        // A topic without interval, name or qos gets 0, an empty name or 0 in that field.
        var interval = 0
        var name = ""
        var qos = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                MqttTopicConfig.INTERVAL -> interval = reader.nextInt()
                MqttTopicConfig.NAME -> name = reader.nextString()
                MqttTopicConfig.QOS -> qos = reader.nextInt()
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        return MqttTopicConfig(interval, name, qos)
    }

    override fun toJson(writer: JsonWriter, value: RealTimeBeam?) {
        // Always throws, because this adapter only reads.
        throw UnsupportedOperationException("The real-time config is only read")
    }

    companion object {
        /**
         * Key of the connection object inside the real-time object.
         */
        const val EMQ = "emq"
        /**
         * The token key is matched here, next to the keys EmqConnectionResponse declares.
         */
        const val JWT_TOKEN = "jwt_token"
    }
}
