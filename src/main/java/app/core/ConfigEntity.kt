package app.core

/**
 * A part of the remote config that the config manager keeps. Each entity writes its own fields
 * to the store; reading them back is done by the factory its users hand to
 * [ConfigManagerApi.getEntity] and [ConfigManagerApi.getProducer].
 */
interface ConfigEntity {
    fun store(configStoreApi: ConfigStoreApi)
}
