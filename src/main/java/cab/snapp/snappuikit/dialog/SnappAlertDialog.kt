/*
 * Links each dialog button style to the theme attribute that holds its button style, exposed
 * within the module as resId.
 */
package cab.snapp.snappuikit.dialog

import androidx.annotation.AttrRes
import cab.snapp.snappuikit.R

class SnappAlertDialog {

    enum class ButtonStyle(@AttrRes internal val resId: Int) {
        PRIMARY(R.attr.materialButtonStyle),
        SECONDARY(R.attr.materialButtonStyleSecondary),
        TEXT_SECONDARY(R.attr.textButtonStyleSecondary)
    }
}
