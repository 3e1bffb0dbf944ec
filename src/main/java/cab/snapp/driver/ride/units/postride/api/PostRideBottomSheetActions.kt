package cab.snapp.driver.ride.units.postride.api

/** Tells the post-ride sheet to stay put (Lock) or to let go (Unlock). */
enum class PostRideBottomSheetActions {
    Lock,
    Unlock,
}
