/*
 * Holds one function object whose fixed integer variant picks one of many unrelated operations on
 * an untyped argument: copying UI or ride state with some flags changed, building entities from a
 * ConfigStoreApi, setting a property on a Compose receiver, or turning a size into an offset. Each
 * branch casts the argument to the type it expects, so a mismatched argument throws
 * ClassCastException. Unlisted variants fall to the else branch.
 */
package app.core

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import cab.snapp.driver.models.dataAccessLayer.entities.notification.NotificationPreviewItemEntity
import cab.snapp.facialbiometrics.units.liveness.contract.FaceDialogErrorType

/**
 * Shared single-argument function; [variant] selects which state update or factory it performs.
 */
@OptIn(ExperimentalComposeUiApi::class)
class StateUpdateTransform(val variant: Int) : Function1<Any?, Any?> {
    /**
     * Variants 3, 6, 11 and 19 ignore the argument and return Unit, so any value, null included,
     * passes through them.
     */
    override operator fun invoke(it: Any?): Any? = when (variant) {
        // Like the other state branches, this returns a modified copy and leaves the passed state
        // unchanged.
        0 -> (it as LivenessUiState).copy(
            isLoading = false,
            errorType = FaceDialogErrorType.RESTART_LIVENESS,
            isRetrying = false,
        )

        1 -> NotificationItemEntity(it as ConfigStoreApi)
        2 -> {
            (it as SemanticsPropertyReceiver).testTagsAsResourceId = true
            Unit
        }

        3 -> Unit
        4 -> (it as MapMovementState).copy(
            isTrip = false,
        )

        5 -> (it as MapMovementState).copy(
            isVerticalMoving = true,
            isTrip = true,
        )

        6 -> Unit
        7 -> RouteEntity.newInstance(it as ConfigStoreApi)
        8 -> {
            (it as GraphicsLayerScope).rotationY = 180f
            Unit
        }

        9 -> (it as MenuUiState).copy(
            isError = true,
        )

        10 -> (it as MenuUiState).copy(
            isLoading = true,
            isError = false,
        )

        11 -> Unit
        12 -> (it as SubscriptionUiState).copy(
            subscriptionData = emptyList(),
            isLoading = false,
            isRefreshing = false,
            error = null,
            total = 0,
        )

        // The same ConfigStoreApi is passed twice, with the literal "it" between.
        13 -> EntityFactory.create(it as ConfigStoreApi, "it", it)
        // For a 400x300 size this yields IntOffset(0, 300), one full height down; variant 15
        // computes the same.
        14 -> IntOffset(0, (it as IntSize).height)
        15 -> IntOffset(0, (it as IntSize).height)
        16 -> (it as RideState).copy(isTimerSubscribed = true, isFakeTimerTriggered = false)
        17 -> (it as RideState).copy(isFakeTimerTriggered = true)
        18 -> (it as RideState).copy(isPathLocationTriggered = false)
        19 -> Unit
        // Combines the changes of variants 17 and 18 in one copy.
        20 -> (it as RideState).copy(isFakeTimerTriggered = true, isPathLocationTriggered = false)
        21 -> (it as RideState).copy(isStatusUpdateNeeded = false)
        22 -> (it as RideState).copy(isTimerSubscribed = false)
        23 -> (it as RideState).copy(isRemainingTimeLineVisible = true)
        24 -> (it as RideState).copy(isUpdateCurrentLeg = false)
        25 -> (it as RideState).copy(isCameraLock = true)
        26 -> (it as RideState).copy(isStatusUpdateNeeded = false)
        27 -> (it as RideState).copy(isArriveForDestination = false)
        // Sets back to false the flags that variants 16, 23 and 25 set to true.
        28 -> (it as RideState).copy(
            isUpdateCurrentLeg = false,
            isTimerSubscribed = false,
            isCameraLock = false,
            isRemainingTimeLineVisible = false,
        )
        else -> NotificationPreviewItemEntity(it as ConfigStoreApi)
    }
}
