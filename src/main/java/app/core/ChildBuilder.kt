package app.core

/** Builds a child router that a router may attach. */
fun interface ChildBuilder<R : Router<*, *>> {
    fun build(): R
}
