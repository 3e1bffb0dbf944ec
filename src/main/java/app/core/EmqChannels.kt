/*
 * Saves and loads four MQTT topic configs under keys built from one shared prefix. store writes
 * each topic that is not null, and read rebuilds all four from the same keys. Data stored with a
 * given prefix therefore comes back when read with that prefix. A null topic is simply not
 * written.
 */
package app.core

/** The MQTT topics of the real-time config, stored under "<prefix>_<topic>_<field>". */
data class EmqChannels(
    val events: MqttTopicConfig? = null,
    val location: MqttTopicConfig? = null,
    val heliographReceiveTopic: MqttTopicConfig? = null,
    val heliographGeneralTopic: MqttTopicConfig? = null,
) {
    fun store(prefix: String, configStoreApi: ConfigStoreApi) {
        events?.store(getKey(prefix, EVENTS), configStoreApi)
        location?.store(getKey(prefix, LOCATION), configStoreApi)
        heliographReceiveTopic?.store(getKey(prefix, HELIOGRAPH_RECEIVE), configStoreApi)
        heliographGeneralTopic?.store(getKey(prefix, HELIOGRAPH_GENERAL), configStoreApi)
    }

    companion object {
        const val EVENTS = "events"
        const val LOCATION = "location"
        const val HELIOGRAPH_RECEIVE = "heliograph_receive"
        const val HELIOGRAPH_GENERAL = "heliograph_general"

        fun read(prefix: String, configStoreApi: ConfigStoreApi): EmqChannels = EmqChannels(
            MqttTopicConfig.read(getKey(prefix, EVENTS), configStoreApi),
            MqttTopicConfig.read(getKey(prefix, LOCATION), configStoreApi),
            MqttTopicConfig.read(getKey(prefix, HELIOGRAPH_RECEIVE), configStoreApi),
            MqttTopicConfig.read(getKey(prefix, HELIOGRAPH_GENERAL), configStoreApi),
        )

        /**
         * For example, the prefix "emq" with EVENTS gives "emq_events", the key handed to
         * MqttTopicConfig.
         */
        private fun getKey(prefix: String, key: String) = prefix + "_" + key
    }
}
