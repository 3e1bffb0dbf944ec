package app.core

/**
 * Key-value store of one config entity. Each read returns [defaultValue] when the key is not
 * stored; write returns the store so that writes chain.
 */
interface ConfigStoreApi {
    fun readBoolean(key: String, defaultValue: Boolean? = null): Boolean?

    fun readInt(key: String, defaultValue: Int? = null): Int?

    fun readLong(key: String, defaultValue: Long? = null): Long?

    fun readFloat(key: String, defaultValue: Float? = null): Float?

    fun readDouble(key: String, defaultValue: Double? = null): Double?

    fun readString(key: String, defaultValue: String? = null): String?

    fun <T> write(key: String, value: T?): ConfigStoreApi
}
