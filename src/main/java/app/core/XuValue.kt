package app.core

/**
 * The x-u value the config gives ("x-u", read by [XuKeyConverter]); the [UidHelper] keeps the
 * latest one for the default headers.
 */
data class XuValue(val xu: String) : ConfigEntity {

    override fun store(configStoreApi: ConfigStoreApi) {
        configStoreApi.write(XU, xu)
    }

    companion object {
        const val XU = "x-u"
    }
}
