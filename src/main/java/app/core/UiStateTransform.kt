/*
 * A single function object that chooses one state update or mapping by the kind fixed at
 * construction. Each kind from 0 to 28 has its own branch, and any other value falls to the last
 * one. Each branch casts its argument to the type it expects. It then returns a copied UI state
 * with a few fields changed, a value read from a message or entity, a new object built from a
 * ConfigStoreApi, or Unit.
 */
package app.core

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId
import cab.snapp.driver.models.dataAccessLayer.entities.MulticastAction
import cab.snapp.driver.models.dataAccessLayer.entities.profile.ProfileEntity

@OptIn(ExperimentalComposeUiApi::class)
class UiStateTransform(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // The kind must match the argument's runtime type. A mismatched pair fails with
        // ClassCastException at the cast, not at construction. Negative kinds and kinds above 28
        // reach the else branch.
        return when (kind) {
            // Flips showDestination and always clears isDestinationReset; for example, true
            // becomes false on one call and true again on the next.
            0 -> {
                val ve = p1 as OfferUiState
                ve.copy(showDestination = !ve.showDestination, isDestinationReset = false)
            }
            1 -> {
                val ve = p1 as OfferUiState
                ve.copy(isOfferLoading = false)
            }
            // Moves the pager forward by one, for example index 2 becomes 3, with no upper bound
            // checked here, and marks the pager as changed.
            2 -> {
                val ve = p1 as OfferUiState
                ve.copy(indexOfPagerState = ve.indexOfPagerState + 1, isPagerChanged = true)
            }
            3 -> {
                val ve = p1 as OfferUiState
                ve.copy(isAcceptLoading = true)
            }
            // Kinds 4, 9 and 11 make the same call with the same arguments.
            4 -> {
                val b = p1 as ConfigStoreApi
                BoxMeasurePolicies.checkParameterAndCreate(b, "it", b)
            }
            5 -> {
                val b = p1 as ConfigStoreApi
                RideOfferConfig(b)
            }
            6 -> {
                val b = p1 as ConfigStoreApi
                ProfileEntity(b)
            }
            7 -> {
                val entity = p1 as ProfileEntity
                entity.profile
            }
            // The cast only checks the type; every message that passes it yields true.
            8 -> {
                p1 as MulticastMessage
                true
            }
            9 -> {
                val b = p1 as ConfigStoreApi
                BoxMeasurePolicies.checkParameterAndCreate(b, "it", b)
            }
            10 -> {
                val t = p1 as MulticastMessage
                t.offers
            }
            11 -> {
                val b = p1 as ConfigStoreApi
                BoxMeasurePolicies.checkParameterAndCreate(b, "it", b)
            }
            // Returns true only when the message action is ADD; every other action returns false.
            12 -> {
                val t = p1 as MulticastMessage
                t.action == MulticastAction.ADD
            }
            13 -> {
                val pg = p1 as OnlineUiState
                pg.copy(showLoadingDialog = true)
            }
            // Kinds 14 and 15 ignore their argument, so its type is never checked.
            14 -> Unit
            15 -> Unit
            // Kinds 16, 19, 20 and 21 all clear rideStateValidation the same way.
            16 -> {
                val pg = p1 as OnlineUiState
                pg.copy(rideStateValidation = null)
            }
            17 -> {
                val pg = p1 as OnlineUiState
                pg.copy(errorTextToast = null, infoTextToast = null)
            }
            18 -> {
                val pg = p1 as OnlineUiState
                pg.copy(showLoadingDialog = false)
            }
            19 -> {
                val pg = p1 as OnlineUiState
                pg.copy(rideStateValidation = null)
            }
            20 -> {
                val pg = p1 as OnlineUiState
                pg.copy(rideStateValidation = null)
            }
            21 -> {
                val pg = p1 as OnlineUiState
                pg.copy(rideStateValidation = null)
            }
            22 -> {
                // This is the only branch that changes its argument instead of returning a copy.
                // The opt-in on the class covers this experimental property.
                val receiver = p1 as SemanticsPropertyReceiver
                receiver.testTagsAsResourceId = true
                Unit
            }
            23 -> {
                val gj = p1 as PasskeyManagementState
                gj.copy(isEnabled = false)
            }
            24 -> {
                val gj = p1 as PasskeyManagementState
                gj.copy(isEnabled = true)
            }
            25 -> DriverStateEvent(p1 as ConfigStoreApi)
            26 -> {
                val tk = p1 as PerformanceReportUiState
                tk.copy(loading = true)
            }
            27 -> {
                val tk = p1 as PerformanceReportUiState
                tk.copy(errorMessage = null)
            }
            28 -> {
                val gl = p1 as SignupUiState2
                gl.copy(isVerificationSent = true)
            }
            else -> {
                // Any kind not listed above lands here, so an argument that is not a
                // SignupUiState2 fails at this cast.
                val gl = p1 as SignupUiState2
                gl.copy(isSubmitting = true)
            }
        }
    }
}
