package app.core

/**
 * Model of an MQTT url split into its parts.
 *
 * @param scheme Default value: empty String if not specified
 * @param host Default value: empty String if not specified
 * @param port Default value: empty String if not specified
 * @param path Default value: empty String if not specified
 */
data class MqttUrlModel(
    var scheme: String = "",
    var host: String = "",
    var port: String = "",
    var path: String = ""
) {
    override fun toString(): String {
        // Prints every field, including empty ones, e.g. "port=" when no port is set.
        return "MQTTUrlModel(scheme=$scheme, host=$host, port=$port, path=$path)"
    }
}
