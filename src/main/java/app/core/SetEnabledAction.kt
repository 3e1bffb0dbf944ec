/*
 * A state reducer that returns a copy of the given UI state with only its enabled flag replaced.
 */
package app.core

import kotlin.jvm.internal.Lambda

class SetEnabledAction(val enabled: Boolean) :
    Lambda<CashAdjustmentUiState>(1),
    Function1<CashAdjustmentUiState, CashAdjustmentUiState> {
    override fun invoke(uiState: CashAdjustmentUiState): CashAdjustmentUiState {
        return uiState.copy(enabled = enabled)
    }
}
