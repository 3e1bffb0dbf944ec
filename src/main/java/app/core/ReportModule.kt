package app.core

/**
 * Entry of the report module. The component exists once create has run; before that
 * getComponentOrThrow throws NullPointerException.
 */
object ReportModule {

    @Volatile
    private var component: ReportComponent? = null

    fun getComponentOrThrow(): ReportComponent {
        return component ?: throw NullPointerException("component must not be null")
    }

    /**
     * Only the first call builds the component; later calls keep it.
     */
    @Synchronized
    fun create() {
        if (component == null) {
            component = ReportComponentImpl(ReportingModule.INSTANCE)
        }
    }
}
