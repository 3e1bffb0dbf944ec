/*
 * Holds the call type picker's display strings as a DehkhodaTexts, and every field defaults to
 * empty, so it can be built with no arguments.
 */
package cab.snapp.call.units.callTypePicker.dehkhoda

import app.galdeto.dehkhoda.publics.contract.DehkhodaTexts

data class CallTypePickerTexts(
    val callWithPassenger: String = "",
    val chooseCallType: String = "",
    val internetCall: String = "",
    val callCallTitle: String = "",
    val callInApp: String = "",
    val descriptionInAppCall: String = "",
    val callCancel: String = "",
    val callActive: String = "",
) : DehkhodaTexts
