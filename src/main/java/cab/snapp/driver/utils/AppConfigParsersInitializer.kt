/*
 * Registers config parsers with a shared registration API when androidx.startup runs this
 * Initializer. create gets the register API through a delegated property from
 * ConfigParserApiProvider. It then passes one new instance of each parser to registerParser, one
 * call per parser, in the fixed order written. dependencies returns an empty list, so the startup
 * library needs no other initializer to run first. No parser instance is kept here after
 * registration.
 */
package cab.snapp.driver.utils

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.startup.Initializer
import app.core.ConfigParserApiProvider
import app.core.MapConfigJsonAdapter
import app.core.ConfigKeyConverter
import app.core.RestrictedConfigJsonAdapter
import app.core.ConfigSectionParser
import app.core.ConfigEntryParser
import app.core.ConfigFieldParser
import app.core.ConfigBlockParser
import app.core.ConfigGroupParser
import app.core.ConfigNodeParser
import app.core.ConfigValueParser
import app.core.XuKeyConverter
import app.core.ConfigPartParser
import cab.snapp.driver.models.dataAccessLayer.entities.status.parser.StatusParser
import cab.snapp.driver.models.dataAccessLayer.entities.supportedLocales.SupportedLocalesParser

@StabilityInferred(parameters = 1)
class AppConfigParsersInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        // With by delegation, each use of configParserRegisterApi below reads it through the
        // delegate's getValue rather than from a stored local value.
        val configParserRegisterApi by ConfigParserApiProvider.configJsonParserRegisterApi()
        configParserRegisterApi.registerParser(StatusParser())
        configParserRegisterApi.registerParser(MapConfigJsonAdapter())
        configParserRegisterApi.registerParser(ConfigKeyConverter())
        configParserRegisterApi.registerParser(ConfigSectionParser())
        configParserRegisterApi.registerParser(ConfigEntryParser())
        configParserRegisterApi.registerParser(ConfigFieldParser())
        configParserRegisterApi.registerParser(RestrictedConfigJsonAdapter())
        configParserRegisterApi.registerParser(ConfigBlockParser())
        configParserRegisterApi.registerParser(ConfigGroupParser())
        configParserRegisterApi.registerParser(SupportedLocalesParser())
        configParserRegisterApi.registerParser(ConfigNodeParser())
        configParserRegisterApi.registerParser(ConfigValueParser())
        configParserRegisterApi.registerParser(XuKeyConverter())
        configParserRegisterApi.registerParser(ConfigPartParser())
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        // An empty list means no ordering constraint on other initializers; a new list is built on
        // each call.
        return mutableListOf()
    }
}
