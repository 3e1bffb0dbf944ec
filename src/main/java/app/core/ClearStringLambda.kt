package app.core

/**
 * Сбрасывает сообщение об ошибке и флаг загрузки.
 */
object ClearStringLambda : (DebitCardUiState) -> DebitCardUiState {
  override fun invoke(uiState: DebitCardUiState): DebitCardUiState {
    // Only these two fields change, and copy carries over every other field.
    return uiState.copy(errorSubmitCardMessage = "", loadingSubmitCard = false)
  }
}
