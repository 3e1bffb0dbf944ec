package app.core

/**
 * Closed set of update causes, so a when over them can be exhaustive: three payload-free objects
 * and four data classes carrying a rate, a rating, a selected reason or tab values.
 */
sealed class UpdateReason {
    object NoneReason : UpdateReason()

    object EmptyReason : UpdateReason()

    object DefaultReason : UpdateReason()

    data class DriverRateChanged(val rate: Float) : UpdateReason()

    data class UpdateRatingReason(val rating: Float) : UpdateReason()

    data class SelectedItemReason(val selectedItem: RatingReason) : UpdateReason()

    data class UpdateSelectedTabIndex(val selectedTabIndex: Int, val positiveTab: Boolean) : UpdateReason()
}
