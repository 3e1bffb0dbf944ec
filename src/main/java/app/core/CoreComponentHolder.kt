package app.core

/** Hands the units the process's report component as their [ParentDependencies]. */
object CoreComponentHolder {
    fun getComponentOrThrow(): ParentDependencies = ReportModule.getComponentOrThrow()
}
