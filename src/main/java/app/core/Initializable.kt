package app.core

interface Initializable {
    /**
     * Sets the part up; false when it cannot run here.
     */
    fun initialize(): Boolean
}
