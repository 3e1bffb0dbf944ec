package app.core

/**
 * An activity that hosts units; App keeps the current one and the live ones.
 */
interface HostActivity {
    fun isActive(): Boolean

    fun recreate()

    fun finish()
}
