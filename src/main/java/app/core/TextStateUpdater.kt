package app.core

// variant selects the state being updated: 0 for InRideUIState, anything else for RootUiState
class TextStateUpdater(
    private val title: String?,
    private val description: String?,
    private val variant: Int
) : (Any) -> Any {
    /**
     * The state is cast by variant, so passing a state that does not match the variant throws
     * ClassCastException.
     */
    override fun invoke(state: Any): Any {
        return when (variant) {
            // This branch requires non-null title and description, or the !! throws; the other
            // branch falls back to empty strings.
            0 -> (state as InRideUIState).copy(
                // convert numbers to arabic format:
                dialogTitle = title!!.convertToArabicNumber(),
                dialogDescription = description!!.convertToArabicNumber()
            )

            else -> {
                (state as RootUiState).copy(
                    isLoading = false,
                    hasInRideProximityAlarm = true,
                    proximityAlarmTitle = title ?: "",
                    proximityAlarmDescription = description ?: ""
                )
            }
        }
    }

}
