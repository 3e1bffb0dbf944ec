package cab.snapp.loadingswitch

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.SwitchCompat

/**
 * The switch inside a LoadingSwitch. A click toggles it and tells [onToggledListener], unless
 * [onlyHandleClickListener] is set, in which case the click only reaches [onClickListener].
 * While loading it takes no clicks.
 */
class SwitchWidget(context: Context, attrs: AttributeSet?) : SwitchCompat(context, attrs) {

    @set:JvmName("setSwitchClickListener")
    @get:JvmName("getSwitchClickListener")
    var onClickListener: View.OnClickListener? = null
    var onToggledListener: OnToggledListener? = null
    var onlyHandleClickListener: Boolean = false
    private var loading = false

    val isOn: Boolean
        get() = isChecked

    fun setOn(on: Boolean) {
        isChecked = on
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    override fun performClick(): Boolean {
        if (loading) return false
        onClickListener?.onClick(this)
        if (!onlyHandleClickListener) {
            toggle()
            onToggledListener?.onSwitched(this, isChecked)
        }
        return true
    }
}
