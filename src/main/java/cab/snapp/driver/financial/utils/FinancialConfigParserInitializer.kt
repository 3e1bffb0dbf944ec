/*
 * Registers two financial JSON parsers with the shared config-parser registry during AndroidX App
 * Startup.
 */
package cab.snapp.driver.financial.utils

import android.content.Context
import androidx.startup.Initializer
import app.core.CreditJsonAdapter
import app.core.FinancialJsonParser
import app.core.ConfigParserApiProvider

internal class FinancialConfigParserInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        // Delegated local: each access resolves the register API again
        val configParserRegisterApi by ConfigParserApiProvider.configJsonParserRegisterApi()
        // The registrations run in a fixed order, FinancialJsonParser first and CreditJsonAdapter
        // second.
        configParserRegisterApi.registerParser(FinancialJsonParser())
        configParserRegisterApi.registerParser(CreditJsonAdapter())
    }

    /**
     * An empty list means App Startup does not wait for any other initializer before calling
     * create.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = mutableListOf()
}
