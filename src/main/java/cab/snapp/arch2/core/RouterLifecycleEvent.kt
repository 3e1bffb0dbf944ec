package cab.snapp.arch2.core

/** Steps of a router's life in its parent. */
enum class RouterLifecycleEvent {
    ATTACHED,
    ACTIVE,
    DEACTIVE,
    DETACHED,
}
