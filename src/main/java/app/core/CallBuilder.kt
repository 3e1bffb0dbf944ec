package app.core

/**
 * Base of the unit builders: keeps what the parent hands on and builds the unit's router (with a
 * new component graph) on each call.
 */
abstract class CallBuilder<D>(val parentDependency: D) {
    abstract fun build(): Router<*, *>

    /** [build] as the compose router it returns. */
    open fun buildRouter(): ComposeRouter<*, *> = build() as ComposeRouter<*, *>

    /** [build] as the compose router it returns. */
    open fun buildComposeRouter(): ComposeRouter<*, *> = buildRouter()
}
