/*
 * Converts the UI kit's three snackbar durations one for one, each to the Material value of the
 * same name.
 */
package app.core

import androidx.compose.material3.SnackbarDuration
import app.galdeto.compose_uikit.components.snackbar.VionaSnackbarDuration

/** Maps the kit's snackbar durations to Material's. */
object SnackbarDurationMapper {
    fun mapToMaterialDuration(duration: VionaSnackbarDuration): SnackbarDuration = when (duration) {
        VionaSnackbarDuration.Short -> SnackbarDuration.Short
        VionaSnackbarDuration.Long -> SnackbarDuration.Long
        VionaSnackbarDuration.Indefinite -> SnackbarDuration.Indefinite
    }
}
