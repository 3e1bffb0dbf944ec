package cab.snapp.driver.ride.utils

import android.content.Context
import androidx.startup.Initializer
import app.core.BanStatusJsonAdapter
import app.core.ConfigBoundAdapter
import app.core.ConfigBoundParser
import app.core.ConfigJsonAdapter
import app.core.ConfigParserApiProvider
import app.core.ParserConfig
import app.core.PostRidePageTtlSetting
import app.core.SimpleJsonParser

/**
 * Registers the config JSON parsers and adapters used by the ride module.
 *
 * This includes parsers and adapters for:
 * - [ConfigJsonAdapter]
 * - [BanStatusJsonAdapter]
 * - [ConfigBoundParser]
 * - [ConfigBoundAdapter]
 * - [SimpleJsonParser]
 * - [PostRidePageTtlSetting]
 */
class RideConfigParsersInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        // The register API comes from a property delegate and is resolved on first use inside
        // apply below.
        val configParserRegisterApi by ConfigParserApiProvider.configJsonParserRegisterApi()
        configParserRegisterApi.apply {
            registerParser(ConfigJsonAdapter())
            registerParser(BanStatusJsonAdapter())

            // Both bound parsers share the same config instance
            ParserConfig().let {
                registerParser(ConfigBoundParser(it))
                registerParser(ConfigBoundAdapter(it))
            }

            registerParser(SimpleJsonParser())
            registerParser(PostRidePageTtlSetting())
        }
    }

    /**
     * With no dependencies declared, androidx.startup can run this initializer without first
     * running any other.
     */
    override fun dependencies(): MutableList<Class<out Initializer<*>>> = mutableListOf()
}
