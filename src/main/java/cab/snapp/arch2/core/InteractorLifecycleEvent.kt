package cab.snapp.arch2.core

/**
 * Steps of an interactor's life after its router attached it; the interactor publishes each one
 * on its presenter lifecycle flow.
 */
enum class InteractorLifecycleEvent {
    ACTIVING,
    ACTIVE,
    DEACTIVE,
    DETACHED,
}
