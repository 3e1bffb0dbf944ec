package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.profile.ProfileEntity
import cab.snapp.driver.models.dataAccessLayer.entities.profile.ProfilePersonalInfo

/** Holds several small mappings; [kind] picks the one that [invoke] applies. */
class DashboardStateMapper(val kind: Int) : Function1<Any?, Any?> {
    /**
     * Each kind casts p1 to its own input type, so passing the wrong type for a kind throws
     * ClassCastException at the cast.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // The nullable cast lets null reach the check; kinds 2 and 6 cast without ?, so
                // null throws there instead.
                val it = p1 as ConfigStoreApi?
                return ParameterChecks.checkAndMap(it, "it", it)
            }
            1 -> {
                val it = p1 as ProfileEntity
                // A missing profile or personal info yields a new default ProfilePersonalInfo, so
                // this kind never returns null.
                return it.profile?.personalInfo ?: ProfilePersonalInfo()
            }
            2 -> {
                val it = p1 as ConfigStoreApi
                return ConfigStoreWrapper(it)
            }
            3 -> {
                val it = p1 as ConfigStoreApi?
                return ParameterChecks.checkAndMap(it, "it", it)
            }
            4 -> {
                val it = p1 as ConfigStoreApi?
                return ParameterChecks.checkAndMap(it, "it", it)
            }
            5 -> {
                val it = p1 as ConfigStoreApi?
                return ParameterChecks.checkAndMap(it, "it", it)
            }
            6 -> {
                val it = p1 as ConfigStoreApi
                return ConfigStoreWrapper(it)
            }
            7 -> {
                // Kinds 7 to 28 except 8, plus else, each set one flag on a copy and keep every
                // other field. Most flags have a setting and a clearing kind, such as 14 and 7 for
                // closePreRideChat.
                val state = p1 as RootUiState
                return state.copy(closePreRideChat = false)
            }
            8 -> {
                // The cause is ignored, and any Throwable or null maps to Unit.
                val cause = p1 as Throwable?
                return Unit
            }
            9 -> {
                val state = p1 as RootUiState
                return state.copy(navigateToMaintenance = true)
            }
            10 -> {
                val state = p1 as RootUiState
                return state.copy(shouldOpenVersionBlocker = true)
            }
            11 -> {
                val state = p1 as RootUiState
                return state.copy(shouldCloseMqtt = true)
            }
            12 -> {
                val state = p1 as RootUiState
                return state.copy(closeExitDialog = true)
            }
            13 -> {
                val state = p1 as RootUiState
                return state.copy(closeExitDialog = false)
            }
            14 -> {
                val state = p1 as RootUiState
                return state.copy(closePreRideChat = true)
            }
            15 -> {
                val state = p1 as RootUiState
                return state.copy(resetMicroMobilityFeature = false)
            }
            16 -> {
                val state = p1 as RootUiState
                return state.copy(resetMicroMobilityFeature = true)
            }
            17 -> {
                val state = p1 as RootUiState
                return state.copy(requestExitApp = true)
            }
            18 -> {
                val state = p1 as RootUiState
                return state.copy(onLocationResultClearData = false)
            }
            19 -> {
                val state = p1 as RootUiState
                return state.copy(navigateToMaintenance = false)
            }
            20 -> {
                val state = p1 as RootUiState
                return state.copy(exitApp = false)
            }
            21 -> {
                val state = p1 as RootUiState
                return state.copy(shouldCloseMqtt = false)
            }
            22 -> {
                val state = p1 as RootUiState
                return state.copy(nullifyCurrentRide = false)
            }
            23 -> {
                val state = p1 as RootUiState
                return state.copy(nullifyCurrentRide = true)
            }
            24 -> {
                val state = p1 as RootUiState
                return state.copy(exitApp = true)
            }
            25 -> {
                val state = p1 as RootUiState
                return state.copy(shouldCallHelpDialog = false)
            }
            26 -> {
                val state = p1 as RootUiState
                return state.copy(shouldOpenVersionBlocker = false)
            }
            27 -> {
                val state = p1 as RootUiState
                return state.copy(requestExitApp = false)
            }
            28 -> {
                val state = p1 as RootUiState
                return state.copy(shouldCallProEmergency = false)
            }
            else -> {
                // Any kind outside 0 to 28, negatives included, lands here and clears
                // disablePermissions.
                val state = p1 as RootUiState
                return state.copy(disablePermissions = false)
            }
        }
    }
}
