/*
 * Describes one MQTT topic and round-trips it through ConfigStoreApi. store writes the three
 * fields under prefix-based keys, read rebuilds them from the same prefix, and mapToMqttTopic
 * converts to the connection's Topic.
 */
package app.core

data class MqttTopicConfig(
    val interval: Int,
    val name: String,
    val qos: Int
) {
    fun mapToMqttTopic(): MqttConnection.Topic = MqttTopic(interval.toLong(), name, qos)

    fun store(prefix: String, configStoreApi: ConfigStoreApi) {
        configStoreApi.write(getKey(prefix, INTERVAL), interval)
        configStoreApi.write(getKey(prefix, NAME), name)
        configStoreApi.write(getKey(prefix, QOS), qos)
    }

    override fun toString(): String = "Topic(interval=$interval, name=$name, qos=$qos)"

    companion object {
        fun read(prefix: String, configStoreApi: ConfigStoreApi): MqttTopicConfig? {
            val interval = configStoreApi.readInt(getKey(prefix, INTERVAL), null)
            val name = configStoreApi.readString(getKey(prefix, NAME), null)
            val qos = configStoreApi.readInt(getKey(prefix, QOS), null)
            // Name and qos are both required, otherwise null is returned. A missing interval falls
            // back to 0, so a prefix with only name and qos stored yields interval 0.
            return if (name != null && qos != null) MqttTopicConfig(
                interval ?: 0,
                name,
                qos
            ) else null
        }

        /**
         * For prefix "main" and INTERVAL this gives "main_interval"; store and read must use the
         * same prefix to meet.
         */
        private fun getKey(prefix: String, key: String) = prefix + "_" + key

        const val INTERVAL = "interval"
        const val NAME = "name"
        const val QOS = "qos"
    }
}
