/*
 * Lays out three equal-width PersianNumberPicker wheels in a row, preset to ranges of 0–23, 0–59
 * and 0–59. Layout direction is forced to left-to-right, so the first picker stays leftmost even
 * in RTL locales. A caller can attach one change listener per picker or replace a picker's range
 * with a list of display strings. After a list is submitted, the picker's value is an index into
 * that list.
 */
package app.core

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.NumberPicker.OnValueChangeListener
import androidx.annotation.StyleRes
import cab.snapp.snappuikit.numberPicker.PersianNumberPicker

class TimePickerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, @StyleRes themeResId: Int = 0
) : LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
        layoutDirection = View.LAYOUT_DIRECTION_LTR
    }

    /**
     * The pickers are created on this wrapper, so themeResId styles them without changing this
     * view's own context.
     */
    private val wrapContextThemeWrapper = ContextThemeWrapper(context, themeResId)

    private val firstPicker = PersianNumberPicker(wrapContextThemeWrapper).apply {
        minValue = 0
        maxValue = 23
    }
    private val secondPicker = PersianNumberPicker(wrapContextThemeWrapper).apply {
        minValue = 0
        maxValue = 59
    }
    private val thirdPicker = PersianNumberPicker(wrapContextThemeWrapper).apply {
        minValue = 0
        maxValue = 59
    }

    /**
     * displayedValues is cleared first so the old array is never paired with the new range while
     * min and max change. It is set again last, once the range matches the list. A list of 3
     * strings gives the range 0..2. An empty list gives maxValue -1, which NumberPicker rejects
     * with an IllegalArgumentException.
     */
    private fun populatePicker(list: List<String>, picker: PersianNumberPicker) {
        picker.displayedValues = null
        picker.minValue = 0
        picker.maxValue = list.size - 1
        picker.displayedValues = list.toTypedArray()
    }

    /**
     * Initializers run in declaration order, so this block must come after the picker fields are
     * built; the first init block runs before they exist.
     */
    init {
        // Blocking descendant focus keeps each picker's inner edit field from taking focus, so
        // values change by scrolling only.
        firstPicker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        secondPicker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        thirdPicker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS

        // One params instance is shared: width 0 with weight 1 splits the row width equally into
        // thirds.
        val params = LayoutParams(0, LayoutParams.WRAP_CONTENT).apply {
            weight = 1.0f
        }
        addView(firstPicker, params)
        addView(secondPicker, params)
        addView(thirdPicker, params)
    }

    /**
     * Setting a listener replaces any earlier listener on the same picker.
     */
    fun onFirstPickerChangedListener(listener: OnValueChangeListener) {
        firstPicker.setOnValueChangedListener(listener)
    }

    fun onSecondPickerChangedListener(listener: OnValueChangeListener) {
        secondPicker.setOnValueChangedListener(listener)
    }

    fun onThirdPickerChangedListener(listener: OnValueChangeListener) {
        thirdPicker.setOnValueChangedListener(listener)
    }

    fun submitListForFirstPicker(data: List<String>) {
        populatePicker(data, firstPicker)
    }

    fun submitListForSecondPicker(data: List<String>) {
        populatePicker(data, secondPicker)
    }

    fun submitListForThirdPicker(data: List<String>) {
        populatePicker(data, thirdPicker)
    }

}
