/*
 * Holds a tooltip's anchor as Compose state: a fraction from 0 to 1 and a Dp offset. Setting
 * either property updates its mutableStateOf holder, so composables that read it recompose.
 */
package app.core

import androidx.annotation.FloatRange
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Dp

class TooltipOffset(
        @FloatRange(from = 0.0, to = 1.0) percent: Float = 0.5f,
        offset: Dp = TooltipOffsetDefaults.DEFAULT_OFFSET
) {
    private val percentState = mutableStateOf(percent)
    private val offsetState  = mutableStateOf(offset)

    var offset: Dp get() = offsetState.value
        set(value) { offsetState.value = value }

    @get:FloatRange(from = 0.0, to = 1.0)
    var percent: Float get() = percentState.value
        set(value) { percentState.value = value }
}
