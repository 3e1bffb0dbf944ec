package app.core

import cab.snapp.driver.ride.units.postride.api.PostRideBottomSheetActions
import kotlinx.coroutines.flow.MutableSharedFlow

/** What the post-ride container adds for its children: its sheet's lock. */
interface PostRideChildDependencies : PostRideParentDependencies {
    fun postRideBottomSheetActions(): MutableSharedFlow<PostRideBottomSheetActions>
}
