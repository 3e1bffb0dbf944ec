/*
 * Maps one untyped input to one output, and the constructor's kind fixes which mapping every call
 * applies. The mappings fall into groups: returning a ConfigStoreApi after a null check, reading
 * personal info out of a ProfileEntity, wrapping a ConfigStoreApi in DehkhodaEntity, turning a
 * Throwable into Unit, and copying a RootUiState with one visibility flag changed. The input is
 * Any?, so a kind paired with an argument of the wrong type throws at the cast.
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.profile.ProfileEntity
import cab.snapp.driver.models.dataAccessLayer.entities.profile.ProfilePersonalInfo

/** Holds several small mappings; [kind] picks the one that [invoke] applies. */
class DashboardStateMapper(val kind: Int) : Function1<Any?, Any?> {
    /**
     * Each branch returns directly and the result is Any?, so callers must cast it back to the
     * type that their kind produces.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Kinds 0, 3, 4 and 5 run this same code. The nullable cast accepts null, then !!
                // throws NullPointerException, so a value comes back only when the store is
                // present.
                val it = p1 as ConfigStoreApi?
                return it!!
            }
            1 -> {
                val it = p1 as ProfileEntity
                // The ?. chain means that a missing profile and a missing personalInfo both yield
                // a new ProfilePersonalInfo, so this kind never returns null.
                return it.profile?.personalInfo ?: ProfilePersonalInfo()
            }
            2 -> {
                val it = p1 as ConfigStoreApi
                // Kinds 2 and 6 are identical. The cast here is non-nullable, so a null store
                // fails at the cast itself rather than at a later !!.
                return DehkhodaEntity(it)
            }
            3 -> {
                val it = p1 as ConfigStoreApi?
                return it!!
            }
            4 -> {
                val it = p1 as ConfigStoreApi?
                return it!!
            }
            5 -> {
                val it = p1 as ConfigStoreApi?
                return it!!
            }
            6 -> {
                val it = p1 as ConfigStoreApi
                return DehkhodaEntity(it)
            }
            7 -> {
                // Kinds 7 to 28 except 8, plus else, each set one flag on a copy and keep every
                // other field. Most flags have a setting and a clearing kind, such as 14 and 7 for
                // notificationPermissionDialogVisibility.
                val state = p1 as RootUiState
                return state.copy(notificationPermissionDialogVisibility = false)
            }
            8 -> {
                // Any Throwable, or null, is accepted and mapped to Unit.
                val cause = p1 as Throwable?
                return Unit
            }
            9 -> {
                val state = p1 as RootUiState
                // The setting kinds 9, 10, 11, 12, 14, 16, 17, 23 and 24 each turn one flag on,
                // and each has a matching clearing kind elsewhere in this when.
                return state.copy(internetAccessDialogVisibility = true)
            }
            10 -> {
                val state = p1 as RootUiState
                return state.copy(forceUpdateDialogVisibility = true)
            }
            11 -> {
                val state = p1 as RootUiState
                return state.copy(backgroundLocationPermissionDialogVisibility = true)
            }
            12 -> {
                val state = p1 as RootUiState
                return state.copy(overlayPermissionDialogVisibility = true)
            }
            13 -> {
                val state = p1 as RootUiState
                return state.copy(overlayPermissionDialogVisibility = false)
            }
            14 -> {
                val state = p1 as RootUiState
                return state.copy(notificationPermissionDialogVisibility = true)
            }
            15 -> {
                val state = p1 as RootUiState
                return state.copy(userBlockSupportDialogVisibility = false)
            }
            16 -> {
                val state = p1 as RootUiState
                return state.copy(userBlockSupportDialogVisibility = true)
            }
            17 -> {
                val state = p1 as RootUiState
                return state.copy(recreationLoadingVisibility = true)
            }
            18 -> {
                val state = p1 as RootUiState
                // No kind sets qeDialogVisibility, retryButtonVisibility,
                // restrictedAppsDialogVisibility or blockedDialogVisibility to true; this mapper
                // only clears them.
                return state.copy(qeDialogVisibility = false)
            }
            19 -> {
                val state = p1 as RootUiState
                return state.copy(internetAccessDialogVisibility = false)
            }
            20 -> {
                val state = p1 as RootUiState
                return state.copy(googlePlayServicesDialogVisibility = false)
            }
            21 -> {
                val state = p1 as RootUiState
                return state.copy(backgroundLocationPermissionDialogVisibility = false)
            }
            22 -> {
                val state = p1 as RootUiState
                return state.copy(locationPermissionDialogVisibility = false)
            }
            23 -> {
                val state = p1 as RootUiState
                return state.copy(locationPermissionDialogVisibility = true)
            }
            24 -> {
                val state = p1 as RootUiState
                return state.copy(googlePlayServicesDialogVisibility = true)
            }
            25 -> {
                val state = p1 as RootUiState
                return state.copy(retryButtonVisibility = false)
            }
            26 -> {
                val state = p1 as RootUiState
                return state.copy(forceUpdateDialogVisibility = false)
            }
            27 -> {
                val state = p1 as RootUiState
                return state.copy(recreationLoadingVisibility = false)
            }
            28 -> {
                val state = p1 as RootUiState
                return state.copy(restrictedAppsDialogVisibility = false)
            }
            else -> {
                // Any kind outside 0 to 28, negatives included, lands here and clears
                // blockedDialogVisibility.
                val state = p1 as RootUiState
                return state.copy(blockedDialogVisibility = false)
            }
        }
    }
}
