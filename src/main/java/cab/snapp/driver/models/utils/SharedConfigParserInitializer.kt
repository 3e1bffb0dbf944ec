package cab.snapp.driver.models.utils

import android.content.Context

import androidx.startup.Initializer

import app.core.ConfigParserApiProvider
import cab.snapp.driver.models.dataAccessLayer.entities.abtest.ABTestBeanParser
import cab.snapp.driver.models.dataAccessLayer.entities.callCenterNumber.parser.CallCenterNumberParser
import cab.snapp.driver.models.dataAccessLayer.entities.notification.parser.NotificationPreviewItemParser
import cab.snapp.driver.models.dataAccessLayer.entities.profile.parser.ProfileParser

/**
 * Under androidx.startup, create runs once at app start, so parsers are registered before any
 * config is parsed.
 */
class SharedConfigParserInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        // Registers the config parsers of the features that have one
        val configParserRegisterApi by ConfigParserApiProvider.configJsonParserRegisterApi()
        configParserRegisterApi.registerParser(CallCenterNumberParser())
        configParserRegisterApi.registerParser(ProfileParser())
        configParserRegisterApi.registerParser(NotificationPreviewItemParser())
        configParserRegisterApi.registerParser(ABTestBeanParser())
    }

    /**
     * No dependencies, so startup may run this before any other initializer; ConfigParserApiProvider must
     * work on its own.
     */
    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return arrayListOf<Class<out Initializer<*>>>()
    }
}
