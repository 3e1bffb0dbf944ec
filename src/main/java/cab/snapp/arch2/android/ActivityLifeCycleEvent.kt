package cab.snapp.arch2.android

/** The hosting activity's lifecycle as the router tree sees it. */
enum class ActivityLifeCycleEvent {
    CREATED,
    STARTED,
    RESUMED,
    PAUSED,
    STOPPED,
    DESTROYED,
}
