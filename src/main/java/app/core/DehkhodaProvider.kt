package app.core

/**
 * A unit's view of the text dictionary: the texts of its feature (and the common ones), looked up
 * by key, and callbacks that hear when they were (re)loaded.
 */
abstract class DehkhodaProvider {

    abstract var initialized: Boolean

    abstract val messages: Map<String, String>?

    abstract fun featureTag(): String

    abstract suspend fun initValues()

    abstract fun getText(resourceKey: String): String?

    abstract fun getTextArray(resourceKey: String): List<String>

    abstract fun registerCallback(tag: String, callBack: DehkhodaResourceCallback)

    abstract fun unregisterCallback(tag: String)
}
