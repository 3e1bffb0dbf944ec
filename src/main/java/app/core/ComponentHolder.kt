package app.core

/** Hands the post-call feedback the process's report component as its [ParentDependencies]. */
object ComponentHolder {
    fun getComponentOrThrow(): ParentDependencies = CoreComponentHolder.getComponentOrThrow()
}
