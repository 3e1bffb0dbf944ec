/*
 * Builds a search input row from a start button, a thin divider and an edit text laid out side by
 * side, with the edit text's background moved onto the whole row. While typing, a text watcher
 * swaps the edit text's end drawable between a clear icon and the end icon it replaced, and a
 * badge can take that same end slot. An ExploreByTouchHelper splits the row into up to three
 * virtual accessibility nodes, located with the same hit tests used for touches. Everything,
 * including the accessibility helper, is set up in the init block, so the public setters are safe
 * to call right after construction.
 */
package app.core

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat
import androidx.core.widget.TextViewCompat
import androidx.customview.widget.ExploreByTouchHelper
import cab.snapp.snappuikit.R
import cab.snapp.snappuikit.SnappButton

/**
 * Unless the caller passes a style, the default style attribute is searchFieldInputStyle; attrs
 * and this style are also handed to the inner edit text.
 */
class SearchField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.searchFieldInputStyle
) : LinearLayout(context, attrs, defStyleAttr), BadgeTarget {

    private val editText: AppCompatEditText
    private val startButton: SnappButton
    private val divider: View

    /**
     * Registered on the edit text only when there is no custom end icon at construction time; the
     * field is set to null on detach.
     */
    private var textWatcher: TextWatcher?
    private val clearIcon: Drawable?
    private var defaultEndIcon: Drawable? = null
    /**
     * In this class it is read only when an accessibility click lands on the end icon node.
     */
    private var endIconClickListener: OnClickListener? = null
    private var clearButtonClickListener: OnClickListener? = null
    /**
     * Used as the spoken text of the end icon node; null becomes an empty string.
     */
    private var iconContentDescription: String? = null
    /**
     * Called on an accessibility click of the edit text node, just before the edit text requests
     * focus.
     */
    private var editTextAccessibilityClickListener: OnClickListener? = null

    private var badgeStyler: SnappBadgeHelper
    private var badge: BadgeDrawable? = null
    /**
     * Tracks whether the badge occupies the end slot, so setBadgeVisible reacts only to real
     * changes.
     */
    private var badgeShown: Boolean = false

    /**
     * Created by setOnTouchClickListener during init; dispatchHoverEvent forwards to it.
     */
    private var accessibilityHelper: AccessibilityHelper? = null

    /**
     * These three values come from styled attributes and are applied at the end of init, after the
     * views have been added.
     */
    private var startButtonText: String? = null
    private var startButtonIcon: Drawable? = null
    private var startButtonTextAppearance: Int = 0

    init {
        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // no implementation
            }

            // Example: the end slot holds a search icon and the user types "a"; the search icon is
            // saved in defaultEndIcon and the clear icon is shown. Deleting the "a" restores the
            // search icon.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    if (s.isEmpty()) {
                        setEndIcon(defaultEndIcon)
                    } else {
                        // This check keeps defaultEndIcon from being overwritten with the clear
                        // icon on every later keystroke.
                        if (editText.compoundDrawablesRelative.getOrNull(2) != clearIcon) {
                            defaultEndIcon = editText.compoundDrawablesRelative.getOrNull(2)
                        }
                        if (clearIcon != null) setEndIcon(clearIcon)
                    }
                }
            }

            override fun afterTextChanged(editable: Editable?) {
                // no implementation
            }
        }

        // Built with the same attrs and style, so XML set on SearchField (hint, drawables, input
        // type) also reaches the edit text.
        editText = AppCompatEditText(context, attrs, defStyleAttr)
        startButton = SnappButton(context, null, R.attr.searchFieldButtonStyle)
        divider = View(context).apply { visibility = View.GONE }
        clearIcon = AppCompatResources.getDrawable(context, R.drawable.ic_close)
        // Badge attributes are read once here and applied to every badge built in setBadge.
        badgeStyler = SnappBadgeHelper(this)
        badgeStyler.loadFromAttributes(attrs, defStyleAttr)

        setPadding(0, 0, 0, 0)
        // The row's drawable state then includes its children's states (such as the edit text's
        // focus), which matters because the row now draws the edit text's background.
        setAddStatesFromChildren(true)
        // The start button is always child 0, before the divider and the edit text.
        // isStartButtonTouched relies on this order when it compares x with the edit text's edges.
        addView(startButton, 0)
        addView(divider)
        addView(editText)

        // Falls back to R.style.Widget_UiKit_ChatInputBar when neither attrs nor the theme supply
        // values.
        context.obtainStyledAttributes(
            attrs,
            R.styleable.SearchField,
            defStyleAttr,
            R.style.Widget_UiKit_ChatInputBar
        ).apply {
            try {
                startButtonText = getString(R.styleable.SearchField_startButtonText)
                startButtonIcon = getDrawable(R.styleable.SearchField_startButtonIcon)
                startButtonTextAppearance = getResourceId(
                    R.styleable.SearchField_startButtonTextAppearance,
                    R.attr.startButtonTextAppearance
                )
            } finally {
                // Inside finally, so the TypedArray is recycled even if reading an attribute
                // throws.
                recycle()
            }
        }

        (editText.layoutParams as LayoutParams).apply {
            // Zero width plus a weight gives the edit text all horizontal space left after the
            // button and divider.
            width = 0
            weight = EDIT_TEXT_WEIGHT
            height = LayoutParams.MATCH_PARENT
        }
        // The edit text's background moves to the row so it surrounds the button and divider too;
        // clearing it on the edit text keeps it from being drawn twice.
        background = editText.background
        editText.background = null

        // Installs the touch listener and the accessibility helper; the callback clicks whichever
        // view it receives.
        setOnTouchClickListener { view ->
            view.performClick()
        }

        // Here the end drawable can only come from XML. If one is set there, clear-icon swapping
        // is never enabled for this instance.
        if (!hasCustomEndIcon()) {
            editText.addTextChangedListener(textWatcher)
        }

        (divider.layoutParams as LayoutParams).apply {
            // The divider is sized from theme dimensions and stays GONE until showStartButton
            // runs.
            width = context.getDimenFromAttribute(R.attr.dividerSizeSmall)
            height = context.getDimenFromAttribute(R.attr.iconSizeXSmall)
        }
        divider.setBackgroundColor(context.getColorFromAttribute(R.attr.colorOnSurfaceWeak))

        (startButton.layoutParams as ViewGroup.MarginLayoutParams).apply {
            marginEnd = context.getDimenFromAttribute(R.attr.spaceSmall)
        }
        // A null or empty text hides the button and divider, so a style that gives only an icon
        // leaves the button hidden.
        setStartButtonText(startButtonText)
        startButton.setIcon(startButtonIcon)
        TextViewCompat.setTextAppearance(startButton, startButtonTextAppearance)
    }

    /**
     * Returns, in edit-text coordinates, the x where the end drawable region begins. In RTL the
     * end drawable sits on the left, giving paddingLeft + icon width + drawable padding. In LTR, a
     * width of 300, an icon of 24, drawable padding 8 and paddingRight 16 give 252. The drawable
     * on that side must be non-null, or bounds access throws.
     */
    private fun getEditTextDrawableSpace(): Int {
        val space = if (isRtl()) {
            editText.paddingLeft + editText.compoundDrawables[0].bounds.width() +
                    editText.compoundDrawablePadding
        } else {
            editText.width - editText.compoundDrawables[2].bounds.width() -
                    editText.compoundDrawablePadding - editText.paddingRight
        }
        return space
    }

    /**
     * xCord is relative to the edit text's left edge. The null check before && ensures
     * getEditTextDrawableSpace runs only when the end drawable exists.
     */
    fun isEndIconTouched(xCord: Float): Boolean {
        return (isRtl() && editText.compoundDrawables[0] != null && xCord <=
                getEditTextDrawableSpace()) || (!isRtl() && editText.compoundDrawables[2] !=
                null && xCord >= getEditTextDrawableSpace())
    }

    /**
     * xCord is in SearchField coordinates. The button lies left of the edit text in LTR and right
     * of it in RTL.
     */
    private fun isStartButtonTouched(xCord: Float): Boolean {
        return startButton.visibility == View.VISIBLE &&
                ((isRtl() && xCord > editText.right) || (!isRtl() && xCord < editText.left))
    }

    fun isRtl(): Boolean {
        return context.isCurrentLocalRtl()
    }

    /**
     * Exposes the edit text, the end icon and the start button as virtual nodes with ids 1 to 3.
     */
    private inner class AccessibilityHelper(view: View) : ExploreByTouchHelper(view) {
        private val editTextId = 1
        private val endIconId = 2
        private val startButtonId = 3

        override fun getVirtualViewAt(x: Float, y: Float): Int {
            return when {
                // Touches on the end icon count only for a custom end icon; the clear icon stays
                // part of the edit text node.
                hasCustomEndIcon() && isEndIconTouched(x - editText.left) -> endIconId
                isStartButtonTouched(x) -> startButtonId
                else -> editTextId
            }
        }

        /**
         * Must list the same nodes that getVirtualViewAt can return; the edit text is always
         * listed.
         */
        override fun getVisibleVirtualViews(virtualViewIds: MutableList<Int>?) {
            virtualViewIds?.add(editTextId)
            if (hasCustomEndIcon()) virtualViewIds?.add(endIconId)
            if (startButton.visibility == View.VISIBLE) virtualViewIds?.add(startButtonId)
        }

        override fun onPopulateNodeForVirtualView(virtualViewId: Int, node: AccessibilityNodeInfoCompat) {
            if (virtualViewId == endIconId) {
                node.text = iconContentDescription.orEmpty()
                // Bounds are in SearchField coordinates. In LTR with editText.left 100, right 400
                // and a drawable space of 252, the end icon node spans x 352 to 400.
                val startLimit = if (isRtl()) {
                    Rect(
                        editText.left,
                        editText.top,
                        editText.left + getEditTextDrawableSpace(),
                        editText.bottom
                    )
                } else {
                    Rect(
                        editText.left + getEditTextDrawableSpace(),
                        editText.top,
                        editText.right,
                        editText.bottom
                    )
                }
                node.setBoundsInParent(startLimit)
            } else if (virtualViewId == startButtonId) {
                val startLimit = Rect(
                    startButton.left,
                    startButton.top,
                    startButton.right,
                    startButton.bottom,
                )
                node.text = startButton.text ?: ""
                node.setBoundsInParent(startLimit)
            } else {
                node.text = editText.text ?: ""
                val boundsInParent = Rect(
                    editText.left,
                    editText.top,
                    editText.right,
                    editText.bottom
                )
                node.setBoundsInParent(boundsInParent)
            }
            // Every node advertises a click, which onPerformActionForVirtualView handles.
            node.addAction(AccessibilityActionCompat.ACTION_CLICK)
        }

        override fun onPerformActionForVirtualView(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
            return when (action) {
                AccessibilityNodeInfoCompat.ACTION_CLICK -> {
                    if (virtualViewId == endIconId) {
                        // The end icon listener receives the edit text as its view argument.
                        endIconClickListener?.onClick(editText)
                    } else if (virtualViewId == startButtonId) {
                        startButton.performClick()
                    } else {
                        editTextAccessibilityClickListener?.onClick(editText)
                        editText.requestFocus()
                    }
                    // Returns true for a click on any node, even when no listener is set.
                    true
                }

                else -> false
            }
        }
    }

    override fun dispatchHoverEvent(event: MotionEvent?): Boolean {
        if (event == null) return false
        // The helper gets hover events first so explore-by-touch can pick a virtual node; super
        // handles events it does not consume.
        return accessibilityHelper?.dispatchHoverEvent(event) == true ||
                super.dispatchHoverEvent(event)
    }

    private fun setOnTouchClickListener(onClickListener: OnClickListener) {
        editText.setOnTouchListener(ClickOnTouchListener(this, onClickListener))
        // The row is made focusable so it can host the virtual node tree, and the polite live
        // region lets accessibility services announce its changes.
        this@SearchField.isFocusable = true
        accessibilityHelper = AccessibilityHelper(this@SearchField)
        ViewCompat.setAccessibilityDelegate(this@SearchField, accessibilityHelper)
        accessibilityLiveRegion = View.ACCESSIBILITY_LIVE_REGION_POLITE
    }

    /**
     * True when the end slot holds something other than the clear icon, such as a badge or an icon
     * from setEndIcon; the comparison is by reference.
     */
    fun hasCustomEndIcon(): Boolean {
        return (editText.compoundDrawablesRelative.getOrNull(2) != clearIcon) &&
                editText.compoundDrawablesRelative.getOrNull(2) != null
    }

    fun addTextChangedListener(textWatcher: TextWatcher) {
        editText.addTextChangedListener(textWatcher)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        textWatcher = null
    }

    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        return super.requestFocus(direction, previouslyFocusedRect)
    }

    fun getEditText(): AppCompatEditText {
        return editText
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun getEditTextFocusable(): Int {
        // Returns one of View.FOCUSABLE, NOT_FOCUSABLE or FOCUSABLE_AUTO, hence the API 26
        // requirement.
        return editText.focusable
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun setEditTextFocusable(focusable: Boolean) {
        editText.focusable = if (focusable) View.FOCUSABLE else View.NOT_FOCUSABLE
    }

    fun setEndIcon(@DrawableRes resId: Int) {
        // ID_NULL clears the end icon. An id that resolves to no drawable leaves the current icon
        // in place.
        if (resId == Resources.ID_NULL) {
            setEndIcon(null)
            return
        }
        AppCompatResources.getDrawable(context, resId)?.let { drawable ->
            setEndIcon(drawable)
        }
    }

    fun setEndIcon(drawable: Drawable?) {
        // Replaces only the relative end slot, keeping the other three drawables and using the new
        // drawable's intrinsic size.
        editText.setCompoundDrawablesRelativeWithIntrinsicBounds(
            editText.compoundDrawablesRelative.getOrNull(0),
            editText.compoundDrawablesRelative.getOrNull(1),
            drawable,
            editText.compoundDrawablesRelative.getOrNull(3)
        )
    }

    fun setStartIcon(@DrawableRes resId: Int) {
        if (resId == Resources.ID_NULL) {
            setStartIcon(null)
            return
        }
        AppCompatResources.getDrawable(context, resId)?.let { drawable ->
            setStartIcon(drawable)
        }
    }

    fun setStartIcon(drawable: Drawable?) {
        // Same as setEndIcon, but for the relative start slot.
        editText.setCompoundDrawablesRelativeWithIntrinsicBounds(
            drawable,
            editText.compoundDrawablesRelative.getOrNull(1),
            editText.compoundDrawablesRelative.getOrNull(2),
            editText.compoundDrawablesRelative.getOrNull(3)
        )
    }

    fun setText(@StringRes stringId: Int) {
        editText?.setText(stringId)
    }

    fun setText(text: String?) {
        editText?.setText(text)
    }

    fun getText(): Editable? {
        return editText.text
    }

    fun setStartButtonText(text: String?) {
        // Button and divider visibility follow the text, so setStartButtonText("") hides both.
        startButton.text = text
        if (startButton.text.isNullOrEmpty())
            hideStartButton()
        else
            showStartButton()
    }

    fun setOnEndIconClickListener(onEndIconClickListener: OnClickListener) {
        endIconClickListener = onEndIconClickListener
    }

    fun setStartButtonClickListener(onClickListener: OnClickListener) {
        startButton.setOnClickListener(onClickListener)
    }

    fun setInputType(inputType: Int) {
        editText?.inputType = inputType
    }

    fun setIconContentDescription(@StringRes resId: Int) {
        // The string is resolved at call time and kept as a plain String.
        iconContentDescription = context?.getString(resId)
    }

    fun setHint(@StringRes resId: Int) {
        editText?.setHint(resId)
    }

    fun setHint(hint: String) {
        editText?.hint = hint
    }

    fun getHint(): CharSequence? {
        return editText?.hint
    }

    fun setImeOptions(imeOptions: Int) {
        editText?.imeOptions = imeOptions
    }

    override fun setBadge(placement: Int, badgeTxt: String?) {
        // Each call builds a new badge from the stored styler attributes and puts it in the end
        // slot. defaultEndIcon is not updated here, so hiding the badge restores whatever the
        // watcher last saved.
        val builder = BadgeDrawable.Builder()
        builder.apply {
            badgeStyler.let { styler ->
                styler.applyAttributes(this)
            }
        }
        badge = builder.text(badgeTxt).build()
        badgeShown = true
        setEndIcon(badge)
    }

    override fun setBadgeVisible(visibility: Boolean) {
        // If setBadge was never called, badge is null and showing it clears the end slot.
        if (!badgeShown && visibility) {
            badgeShown = true
            setEndIcon(badge)
        } else if (badgeShown && !visibility) {
            badgeShown = false
            setEndIcon(defaultEndIcon)
        }
    }

    fun setOnClearButtonClicked(onViewClickListener: OnClickListener) {
        clearButtonClickListener = onViewClickListener
    }

    fun setOnEditTextAccessibilityClickListener(accessibilityClickListener: OnClickListener) {
        editTextAccessibilityClickListener = accessibilityClickListener
    }

    fun setOnEditTextClickListener(onViewClickListener: OnClickListener?) {
        // View.setOnClickListener with a non-null listener also makes the edit text clickable.
        editText?.setOnClickListener(onViewClickListener)
    }

    fun isEditTextClickable(): Boolean {
        return editText?.isClickable ?: false
    }

    fun setOnEditorActionListener(onEditorActionListener: TextView.OnEditorActionListener) {
        editText?.setOnEditorActionListener(onEditorActionListener)
    }

    fun setOnEditTextFocusChangeListener(onFocusChangedListener: OnFocusChangeListener?) {
        editText?.onFocusChangeListener = onFocusChangedListener
    }

    fun setEditTextClickable(clickable: Boolean) {
        editText?.isClickable = clickable
    }

    fun hideStartButton() {
        // The divider and start button are always shown or hidden together.
        divider.visibility = View.GONE
        startButton.visibility = View.GONE
    }

    fun showStartButton() {
        divider.visibility = View.VISIBLE
        startButton.visibility = View.VISIBLE
    }

    companion object {
        /**
         * With zero width, a weight of 1 is the only weight in the row, so the edit text takes all
         * leftover width.
         */
        private const val EDIT_TEXT_WEIGHT = 1f
    }
}
