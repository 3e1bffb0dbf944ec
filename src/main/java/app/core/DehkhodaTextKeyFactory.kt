package app.core

import javax.inject.Provider

/** Provides the financial texts' feature tag (FinancialModule.provideFeatureTag). */
object DehkhodaTextKeyFactory {
    @JvmStatic
    fun create() = Provider<String> { FinancialModule.provideFeatureTag() }
}
