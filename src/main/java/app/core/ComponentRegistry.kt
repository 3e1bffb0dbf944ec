package app.core

/** Hands the ride chat units the process's report component as their [ParentDependencies]. */
object ComponentRegistry {
    fun getComponentOrThrow(): ParentDependencies = CoreComponentHolder.getComponentOrThrow()
}
