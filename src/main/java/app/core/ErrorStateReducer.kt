/*
 * Applies an error to one of several UI states, chosen by caseIndex. invoke casts the incoming
 * state to the type that index expects and returns a copy carrying the throwable or its message.
 * The caller must pair each index with its matching state type, or the cast throws
 * ClassCastException.
 */
package app.core

import cab.snapp.driver.network.models.DataLayerError

class ErrorStateReducer(
  private val throwable: Throwable,
  private val caseIndex: Int
) : Function1<Any?, Any?> {
  override fun invoke(state: Any?): Any? {
    return when (caseIndex) {
      0 -> (state as EditCarSpecsUiState).copy(errorMessage = throwable.message)
      1 -> (state as EditCarSpecsUiState).copy(errorMessage = throwable.message, isLoading = false)
      2 -> (state as EditCarSpecsUiState).copy(errorMessage = throwable.message)
      // Indexes 3, 5, 6 and 14 also cast the throwable to DataLayerError, so any other throwable
      // type fails at those indexes.
      3 -> (state as FaceSnapShotState).copy(
        showApprovalImageDialog = false,
        showLoadingVerifyFaceImage = false,
        errorMessage = (throwable as DataLayerError).message
      )
      4 -> (state as FinancialUiState).copy(error = throwable)
      5 -> (state as IbanUiState).copy(isLoading = false, bankName = (throwable as DataLayerError).message)
      6 -> (state as IbanUiState).copy(shebaNumber = (throwable as DataLayerError).message, showWaitingToApprovePage = true)
      // Index 7 converts the throwable through DataLayerError.fromNetworkThrowable instead of
      // casting it directly.
      7 -> (state as IbanUiState).copy(
        shebaNumber = DataLayerError.fromNetworkThrowable(throwable).message,
        showWaitingToApprovePage = true
      )
      8 -> (state as MessagesUiState).copy(error = throwable)
      9 -> (state as MessagesUiState).copy(error = throwable)
      10 -> (state as VoucherUiState).copy(errorMessage = throwable.message)
      11 -> (state as RideHistoryUiState).copy(error = throwable)
      12 -> (state as SupportRideHistoryUiState).copy(error = throwable)
      13 -> (state as SupportRideHistoryListUiState).copy(error = throwable)
      // Every index outside 0 to 14, negatives included, falls through to the transaction list
      // state.
      14 -> (state as SupportSubcategoryDetailUiState).copy(showError = (throwable as DataLayerError).message)
      else -> (state as SupportTransactionListUiState).copy(error = throwable)
    }
  }
}
