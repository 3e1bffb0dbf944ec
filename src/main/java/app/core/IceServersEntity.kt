/*
 * Holds one ICE server's url, type and credentials, all nullable, and can build a new instance
 * whose fields are read from a ConfigStoreApi under the companion's keys.
 */
package app.core

data class IceServersEntity(
    var url: String? = null,
    var type: String? = null,
    var username: String? = null,
    var password: String? = null
) {
    /**
     * Ignores this instance's fields; each field of the result comes from readString with the
     * matching key.
     */
    fun newInstance(configStoreApi: ConfigStoreApi): IceServersEntity =
        IceServersEntity(
            configStoreApi.readString(URL),
            configStoreApi.readString(TYPE),
            configStoreApi.readString(USERNAME),
            configStoreApi.readString(PASSWORD)
        )

    override fun toString(): String =
        "ICEServersEntity(url=$url, type=$type, username=$username, password=$password)"

    companion object {
        const val URL = "url"
        const val TYPE = "type"
        const val USERNAME = "username"
        const val PASSWORD = "password"
    }
}
