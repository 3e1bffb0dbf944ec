/*
 * A frame-based toggle view keeps a checked flag, tells registered listeners when it changes, and
 * can swap its icon for an animated loading spinner. Its init inflates the layout and applies the
 * tints and background read from styled attributes once. setSwitchChecked and toggleSwitch go
 * through the private mChecked setter to notify listeners. They then mark each child selected and
 * refresh the drawable state so that state_checked is added. startLoadingSwitch and
 * stopLoadingSwitch disable or re-enable the view and swap which image view is visible.
 */
package app.core

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import cab.snapp.snappuikit.R

/**
 * View component to represent as Switch.
 *
 * @param context contextCompat.
 * @param attributeSet View's attribute set.
 * @param defStyleAttr View's style attribute.
 */
class AvailabilitySwitch @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = R.attr.availabilitySwitchStyle
) : FrameLayout(context, attributeSet), SwitchViewContract {

    /**
     * These are read from styled attributes and applied to the views only during init, so
     * assigning them later does not by itself restyle the views.
     */
    var iconTintColor: ColorStateList? = null
    var loadingTintColor: ColorStateList? = null
    var switchBackgroundDrawable: Drawable? = null
    /**
     * Set while listeners are being called, so a checked change made from inside a listener
     * updates the flag without starting a second round of notifications.
     */
    private var isNotifying: Boolean = false
    private var isChecked = false
    private val checkedStateSet = intArrayOf(android.R.attr.state_checked)
    /**
     * Because this is a set, adding the same listener twice registers it once, and listeners are
     * called in the order they were added.
     */
    private val checkedChangeListeners = mutableSetOf<SwitchCheckedChangeListener>()

    /**
     * Switch's image view accessor.
     */
    private val switchImageView: AppCompatImageView

    /**
     * Switch's loading image view accessor.
     */
    private val loadingImageView: AppCompatImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_availability_switch, this)
        val availabilityRootLayout = findViewById<FrameLayout>(R.id.availabilitySwitchRootFrameLayout)

        switchImageView = findViewById(R.id.availabilitySwitchImageView)
        loadingImageView = findViewById(R.id.availabilitySwitchProgress)

        // Values come from the XML attributes, falling back to the style named by defStyleAttr; a
        // missing entry yields a null tint or background.
        val array = context.theme.obtainStyledAttributes(
            attributeSet,
            R.styleable.AvailabilitySwitch,
            defStyleAttr,
            0
        )

        iconTintColor = array.getColorStateList(R.styleable.AvailabilitySwitch_iconTintColor)

        loadingTintColor = array.getColorStateList(R.styleable.AvailabilitySwitch_loadingTintColor)

        switchBackgroundDrawable = array.getDrawable(R.styleable.AvailabilitySwitch_switchBackground)

        switchImageView.imageTintList = iconTintColor
        loadingImageView.imageTintList = loadingTintColor
        background = switchBackgroundDrawable

        // The typed array must be recycled only after all the reads above.
        array.recycle()
    }

    /**
     * Attaches listener for switch's check state changes.
     *
     * @param listener Listener to adds.
     */
    override fun addSwitchOnCheckedChangeListener(listener: SwitchCheckedChangeListener) {
        checkedChangeListeners.add(listener)
    }

    /**
     * Detaches all listeners from switch.
     */
    override fun clearSwitchOnCheckedChangeListeners() {
        checkedChangeListeners.clear()
    }

    override fun isSwitchChecked(): Boolean = isChecked

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        return if (isChecked) {
            // Room for the extra state is reserved before merging, so checked-state selectors in
            // the background and tints match; an unchecked switch returns only the base states.
            mergeDrawableStates(super.onCreateDrawableState(extraSpace + checkedStateSet.size), checkedStateSet)
        } else {
            super.onCreateDrawableState(extraSpace)
        }
    }

    /**
     * Detaches listener from switch.
     *
     * @param listener Listener to changes.
     */
    override fun removeSwitchOnCheckedChangeListener(listener: SwitchCheckedChangeListener) {
        checkedChangeListeners.remove(listener)
    }

    override fun setOnSwitchClickListener(listener: OnClickListener) {
        setOnClickListener(listener)
    }

    override fun setSwitchChecked(value: Boolean) {
        if (isChecked != value) {
            // Going through the mChecked setter means listeners hear of the change before the
            // children and drawables are updated.
            mChecked = value

            this.getAllChildren().forEach { it.isSelected = isChecked }

            // This rebuilds the drawable state, which calls onCreateDrawableState to add or drop
            // state_checked.
            refreshDrawableState()
        }
    }

    override fun startLoadingSwitch() {
        isEnabled = false
        // A new animated drawable is created on every call; if creation returns null, the loading
        // view is still shown but empty.
        val animation = AnimatedVectorDrawableCompat.create(context, R.drawable.avd_circular_anim)
        if (animation != null) {
            animation.registerAnimationCallback(LoadingAnimationCallback(this, animation))
        }
        loadingImageView.setImageDrawable(animation)
        loadingImageView.visibility = View.VISIBLE
        animation?.start()
        switchImageView.visibility = View.INVISIBLE
    }

    override fun stopLoadingSwitch() {
        isEnabled = true
        switchImageView.visibility = View.VISIBLE
        loadingImageView.visibility = View.INVISIBLE
        // The animation is stopped only if the loading view still holds an animated vector
        // drawable.
        val animation = loadingImageView.drawable as? AnimatedVectorDrawableCompat
        animation?.stop()
    }

    override fun toggleSwitch() {
        setSwitchChecked(!isChecked)
    }

    private var mChecked: Boolean
        get() = isChecked
        private set(value) {
            if (value != isChecked) {
                isChecked = value

                // This is a re-entrant change: the flag is already updated, so it returns without
                // notifying again.
                if (isNotifying) {
                    return
                }

                isNotifying = true

                checkedChangeListeners.forEach {
                    it.onCheckedChanged(this, isChecked)
                }

                isNotifying = false
            }
        }

    /**
     * Listener contract for the switch's check state changes.
     */
    interface SwitchCheckedChangeListener {
        /**
         * This method get invoked on every Switch's check state changes.
         *
         * @param view Switch's instance.
         * @param isChecked switch's state.
         */
        fun onCheckedChanged(view: AvailabilitySwitch, isChecked: Boolean)
    }
}
