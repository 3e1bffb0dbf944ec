package cab.snapp.snappuikit.numberPicker

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker
import app.core.convertToPersianNumber

/** A [NumberPicker] that writes its numbers in Persian digits (a list set as displayed values is shown as given). */
class PersianNumberPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : NumberPicker(context, attrs) {
    init {
        setFormatter { value -> value.toString().convertToPersianNumber() }
    }
}
