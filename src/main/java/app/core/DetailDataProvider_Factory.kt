package app.core

/** Makes the detail's data provider. */
object DetailDataProvider_Factory {
    @JvmStatic
    fun newInstance() = DetailDataProvider()
}
