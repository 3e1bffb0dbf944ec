package app.core

import javax.inject.Provider

/** Provides the financial home's composable holders (FinancialModule.composableHolders). */
object DependencyFactory {
    @JvmStatic
    fun create() = Provider<ComposableHolders> { FinancialModule.composableHolders() }
}
