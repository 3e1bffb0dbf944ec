package app.core

/** The in-ride offer's UI state under the name its presenter and view use. */
typealias InRideOfferUiState = InRideOfferUIState
