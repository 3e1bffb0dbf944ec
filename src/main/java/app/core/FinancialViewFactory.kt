package app.core

/** Makes the financial home's data provider. */
object FinancialViewFactory {
    @JvmStatic
    fun newInstance() = FinancialView()
}
