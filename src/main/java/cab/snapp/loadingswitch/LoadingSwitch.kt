/*
 * Wraps a SwitchWidget in a FrameLayout and can overlay an animated vector image that plays while
 * loading. The constructors read loadingRes from XML, add the switch, and then add the loading
 * view, so the animation draws above the switch. showLoading disables the whole control and saves
 * its earlier enabled state, and hideLoading puts that state back. The listener, enabled and
 * typeface calls are passed on to the switch and have no effect while it is null.
 */
package cab.snapp.loadingswitch

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatImageView
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

class LoadingSwitch : FrameLayout {

    private var switchView: SwitchWidget? = null
    private var loadingView: AppCompatImageView? = null
    private var loadingDrawable: AnimatedVectorDrawableCompat? = null
    /**
     * Read once when the object is built, then overwritten by the first showLoading of each show
     * and hide cycle.
     */
    private var enabledBeforeLoading: Boolean = isEnabled
    /**
     * True between a showLoading and the next hideLoading.
     */
    private var loadingShown: Boolean = false

    /**
     * Zero means no loading animation. Once the switch view exists, the first nonzero value
     * creates the loading view; later values recreate loadingDrawable and show it in that view.
     */
    var loadingRes: Int = 0
        set(value) {
            field = value
            if (value != 0) {
                if (loadingView == null) {
                    // During the attribute loop in initSwitch the switch does not exist yet, so
                    // nothing is created here; initSwitch creates the loading view after adding
                    // the switch.
                    if (switchView != null) initLoadingView(context)
                } else {
                    loadingDrawable = AnimatedVectorDrawableCompat.create(context, value)
                    loadingView?.setImageDrawable(loadingDrawable)
                }
            }
        }


    var isChecked: Boolean
        get() = switchView?.isOn ?: false
        set(value) {
            switchView?.setOn(value)
        }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initSwitch(context, attrs)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initSwitch(context, attrs)
    }

    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
        // The listener is set on both the frame and the inner switch, so taps on either one reach
        // it.
        switchView?.onClickListener = l
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Keeps the inner switch in step, so the isEnabled = false in showLoading also blocks the
        // switch.
        switchView?.isEnabled = enabled
    }

    fun setOnToggledListener(toggledListener: OnToggledListener?) {
        switchView?.onToggledListener = toggledListener
    }

    fun setOnlyHandleClickListener(value: Boolean) {
        switchView?.onlyHandleClickListener = value
    }

    fun setTypeface(typeface: Typeface?) {
        switchView?.typeface = typeface
    }

    private fun initLoadingView(context: Context) {
        loadingView = AppCompatImageView(context)
        loadingDrawable = AnimatedVectorDrawableCompat.create(context, loadingRes)
        loadingView?.setImageDrawable(loadingDrawable)
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // Converts 10dp to pixels; at a density of 2.0 that is 20px, inset on every side.
        val margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics).toInt()
        layoutParams.setMargins(margin, margin, margin, margin)
        loadingView?.layoutParams = layoutParams
        // Starts hidden and only becomes visible in showLoading.
        loadingView?.visibility = View.GONE
        addView(loadingView)
    }

    private fun initSwitch(context: Context, attrs: AttributeSet?) {
        val typedArray: TypedArray = getContext().theme.obtainStyledAttributes(attrs, R.styleable.LoadingSwitch, 0, 0)
        repeat(typedArray.indexCount) {
            val attr = typedArray.getIndex(it)
            if (attr == R.styleable.LoadingSwitch_loadingRes) {
                // Assigning through the setter leaves loadingRes set, but no view is built yet,
                // because switchView is still null.
                loadingRes = typedArray.getResourceId(R.styleable.LoadingSwitch_loadingRes, 0)
            }
        }
        // Recycled only after every attribute has been read, since a recycled TypedArray must not
        // be used again.
        typedArray.recycle()

        switchView = SwitchWidget(context, attrs)
        // Added before the loading view, so in this FrameLayout the switch sits underneath the
        // animation.
        addView(switchView)

        if (loadingRes != 0) {
            initLoadingView(context)
        }

    }

    fun showLoading() {
        loadingView?.visibility = View.VISIBLE
        loadingDrawable?.start()

        // Saved only on the first call before hideLoading, so a repeated showLoading keeps the
        // state that hideLoading restores.
        if (!loadingShown) enabledBeforeLoading = isEnabled
        loadingShown = true
        // Calls the overridden setEnabled, which disables both the frame and the switch until
        // hideLoading runs.
        isEnabled = false
        switchView?.setLoading(true)
    }

    fun hideLoading() {
        loadingDrawable?.stop()
        loadingView?.visibility = View.GONE

        // Restores the state saved by showLoading before loadingShown is cleared for the next
        // cycle.
        isEnabled = enabledBeforeLoading
        loadingShown = false
        switchView?.setLoading(false)
    }
}
