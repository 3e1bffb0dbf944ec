/*
 * Wraps a fixed set of state edits as a Function1 of Any to Any, chosen by the variant number
 * given at construction. Each call casts its argument to one state type and returns the result of
 * that type's copy with only the chosen fields changed. Variants 0 to 20 expect a
 * DashboardUiState, and every other variant expects a DebitCardUiState. Because the parameter is
 * typed Any, the caller must pass the matching state type. A mismatch throws ClassCastException at
 * the cast. Since it is a plain function object, an instance can be passed wherever a state-update
 * lambda is taken.
 */
package app.core

// Each variant returns a copy of the given UI state with a fixed set of fields changed.
class StateTransform(val variant: Int) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        // The variant is read on every call but never changes, so one instance always applies the
        // same edit.
        return when (variant) {
            0 -> {
                val ek = p1 as DashboardUiState
                // Variant 0 drops any pending action and keeps every other field as it was.
                ek.copy(pendingAction = null)
            }
            1 -> {
                val ek = p1 as DashboardUiState
                ek.copy(isBottomSheetVisible = false)
            }
            2 -> {
                val ek = p1 as DashboardUiState
                ek.copy(isNavigating = true)
            }
            // Variants 2 and 3 are opposites: one sets isNavigating and the other clears it.
            3 -> {
                val ek = p1 as DashboardUiState
                ek.copy(isNavigating = false)
            }
            4 -> {
                val ek = p1 as DashboardUiState
                ek.copy(isInfoDialogVisible = false, isWarningDialogVisible = false)
            }
            5 -> {
                val ek = p1 as DashboardUiState
                ek.copy(isSnackbarVisible = false)
            }
            6 -> {
                val ek = p1 as DashboardUiState
                ek.copy(dialogTitle = null, dialogMessage = null)
            }
            7 -> {
                val ek = p1 as DashboardUiState
                ek.copy(isConfirmDialogVisible = true)
            }
            // Variants 8, 19 and 20 give identical results, each only setting isLoading to true.
            8 -> {
                val ek = p1 as DashboardUiState
                ek.copy(isLoading = true)
            }
            9 -> {
                val ek = p1 as DashboardUiState
                ek.copy(isErrorDialogVisible = false)
            }
            // Variant 10 hides the error, info and warning dialogs together. It covers what
            // variants 4 and 9 do separately.
            10 -> {
                val ek = p1 as DashboardUiState
                ek.copy(isErrorDialogVisible = false, isInfoDialogVisible = false, isWarningDialogVisible = false)
            }
            11 -> {
                val ek = p1 as DashboardUiState
                ek.copy(isSuccessDialogVisible = false)
            }
            12 -> {
                val ek = p1 as DashboardUiState
                ek.copy(isBottomSheetVisible = true)
            }
            13 -> {
                val ek = p1 as DashboardUiState
                ek.copy(isBannerVisible = false)
            }
            14 -> {
                val ek = p1 as DashboardUiState
                ek.copy(isPermissionRequested = true)
            }
            15 -> {
                val ek = p1 as DashboardUiState
                ek.copy(isTooltipVisible = false)
            }
            16 -> {
                val ek = p1 as DashboardUiState
                ek.copy(isSnackbarVisible = true)
            }
            // Variant 17 shows the retry option and hides the confirm dialog in the same copy, so
            // the two never appear together after this step.
            17 -> {
                val ek = p1 as DashboardUiState
                ek.copy(isRetryVisible = true, isConfirmDialogVisible = false)
            }
            18 -> {
                val ek = p1 as DashboardUiState
                ek.copy(isConfirmDialogVisible = false)
            }
            19 -> {
                val ek = p1 as DashboardUiState
                ek.copy(isLoading = true)
            }
            20 -> {
                val ek = p1 as DashboardUiState
                ek.copy(isLoading = true)
            }
            // From here on the input must be a DebitCardUiState. Passing a DashboardUiState fails
            // at this cast. Variant 21 closes the delete dialog and the OTP view and clears the
            // error message.
            21 -> {
                val m = p1 as DebitCardUiState
                m.copy(isDeleteDialogVisible = false, errorMessage = null, isOtpVisible = false)
            }
            22 -> {
                val m = p1 as DebitCardUiState
                m.copy(isHelpVisible = false)
            }
            23 -> {
                val m = p1 as DebitCardUiState
                m.copy(isConfirmVisible = false, isVerified = true)
            }
            24 -> {
                val m = p1 as DebitCardUiState
                m.copy(isOtpVisible = true)
            }
            25 -> {
                val m = p1 as DebitCardUiState
                m.copy(isLoading = false, isSubmitting = false)
            }
            26 -> {
                val m = p1 as DebitCardUiState
                m.copy(isLoading = false)
            }
            27 -> {
                val m = p1 as DebitCardUiState
                m.copy(isFormVisible = true)
            }
            // Variants 27 and 28 give identical results.
            28 -> {
                val m = p1 as DebitCardUiState
                m.copy(isFormVisible = true)
            }
            else -> {
                // The else branch catches every variant not listed above, including negatives and
                // anything past 28. For example, variant 29 or -1 opens the delete dialog and
                // leaves edit mode.
                val m = p1 as DebitCardUiState
                m.copy(isDeleteDialogVisible = true, isEditing = false)
            }
        }
    }
}
