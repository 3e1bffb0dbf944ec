/*
 * Copies one of three UI state types, chosen by variant, with a value read from holder.element at
 * call time, so the holder may be filled after construction. Variant 0 expects BanningUiState, 1
 * expects InRideUIState, and any other value expects NextRideUiState.
 */
package app.core

import kotlin.jvm.internal.Ref

class CopyUpdater(
    private val variant: Int,
    private val holder: Ref.ObjectRef<Any>,
) : (Any?) -> Any? {

    override fun invoke(t: Any?): Any = when (variant) {
        0 -> {
            val cur = t as BanningUiState
            cur.copy(banningRecordItem = holder.element as BanningRecord)
        }
        // Both heads-up variants also hide the loading dialog and show their own dialog or modal.
        1 -> {
            val cur = t as InRideUIState
            cur.copy(
                showLoadingDialog = false,
                showPriceReviewRequestConfirmDialog = true,
                cancellationHeadsUpData = holder.element as CancellationHeadsUpData,
            )
        }
        else -> {
            val cur = t as NextRideUiState
            cur.copy(
                showLoadingDialog = false,
                showCancellationHeadsUpModal = true,
                cancellationHeadsUpData = holder.element as CancellationHeadsUpData,
            )
        }
    }
}
