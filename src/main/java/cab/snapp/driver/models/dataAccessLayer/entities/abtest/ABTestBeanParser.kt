package cab.snapp.driver.models.dataAccessLayer.entities.abtest

import app.core.ConfigStoreApi
import app.core.JsonEntityAdapter
import com.squareup.moshi.JsonReader
import kotlin.reflect.KClass

/**
 * Reads the A/B test flags: "ab_test" is an object of flag name (the keys of [ABTestBean] and
 * [DynamicCommissionABTests], e.g. "ban.fake.location") to boolean; a missing flag is false.
 */
class ABTestBeanParser : JsonEntityAdapter<ABTestBean> {
    override val entityKClass: KClass<ABTestBean> = ABTestBean::class

    override val jsonKey: String = "ab_test"

    override fun fromJson(reader: JsonReader): ABTestBean {
        val flags = reader.readJsonValue() as Map<*, *>
        return ABTestBean(FlagStore(flags))
    }

    /** The flags as a read-only store, so that the bean reads them as it reads its stored copy. */
    private class FlagStore(private val flags: Map<*, *>) : ConfigStoreApi {
        override fun readBoolean(key: String, defaultValue: Boolean?) = flags[key] as? Boolean ?: defaultValue
        override fun readInt(key: String, defaultValue: Int?) = (flags[key] as? Number)?.toInt() ?: defaultValue
        override fun readLong(key: String, defaultValue: Long?) = (flags[key] as? Number)?.toLong() ?: defaultValue
        override fun readFloat(key: String, defaultValue: Float?) = (flags[key] as? Number)?.toFloat() ?: defaultValue
        override fun readDouble(key: String, defaultValue: Double?) = (flags[key] as? Number)?.toDouble() ?: defaultValue
        override fun readString(key: String, defaultValue: String?) = flags[key] as? String ?: defaultValue
        override fun <T> write(key: String, value: T?): ConfigStoreApi = throw UnsupportedOperationException()
    }
}
