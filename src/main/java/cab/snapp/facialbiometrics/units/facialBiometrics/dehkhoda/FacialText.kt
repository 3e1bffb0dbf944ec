/*
 * Declares a DehkhodaTexts implementation with an empty body that adds no members of its own.
 */
package cab.snapp.facialbiometrics.units.facialBiometrics.dehkhoda

import androidx.compose.runtime.internal.StabilityInferred
import app.galdeto.dehkhoda.publics.contract.DehkhodaTexts

@StabilityInferred(parameters = 1)
class FacialText : DehkhodaTexts {

}
