package app.core

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable

/** Draws the car's plate as its type has it: type 1 the four-part plate, else the two-part one. */
object PlateChooser {
    @JvmStatic
    @Composable
    fun ChoosePlateView(plateA: String?, plateB: String?, plateC: String?, plateLetter: String?, plateType: Int) {
        Row {
            if (plateType == 1) {
                NormalPicturePlaqueView(plateA.orEmpty(), plateB.orEmpty(), plateLetter.orEmpty(), plateC.orEmpty())
            } else {
                NewPicturePlaqueView(plateA.orEmpty(), plateC.orEmpty())
            }
        }
    }
}
