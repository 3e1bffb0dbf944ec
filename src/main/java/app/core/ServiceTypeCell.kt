package app.core

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StyleableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.MarginLayoutParamsCompat
import cab.snapp.snappuikit.R
import cab.snapp.snappuikit.badgedImageButton.BadgedImageButton
import com.google.android.material.textview.MaterialTextView

/**
 * JvmOverloads yields the three constructors used from code and XML inflation; defStyleAttr
 * defaults to serviceTypeCellStyle, so the theme can supply every styled attribute below.
 */
class ServiceTypeCell @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.serviceTypeCellStyle) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private companion object {
        /**
         * Marks "no resource" and "no generated id"; Android never assigns resource id 0.
         */
        private const val DEFAULT_ID = 0
    }

    /**
     * Read only on the first showLoadingView call; once the stub has inflated, changing this has
     * no effect.
     */
    @LayoutRes var loadingViewResource: Int? = null
    /**
     * Stays DEFAULT_ID until the stub is inflated, then holds the id given to the inflated loading
     * view.
     */
    private var loadingViewId = DEFAULT_ID

    init {
        // Inflates the cell's children into this layout; every findViewById below depends on this
        // running first.
        LayoutInflater.from(context).inflate(cab.snapp.snappuikit.R.layout.layout_service_type_cell, this)

        // back_view gets a state-list background, and setSelected forwards selection to it so the
        // selected look shows.
        findViewById<View>(cab.snapp.snappuikit.R.id.back_view)
            .background = context.getDrawableStateListBaseOnColor(cab.snapp.snappuikit.R.attr.colorSurface, 0.928f)

        // defStyleRes is 0, so values come from XML attributes or the theme style only; recycle()
        // must stay after the last read.
        context.obtainStyledAttributes(attrs, cab.snapp.snappuikit.R.styleable.ServiceTypeCell, defStyleAttr, 0).apply {

            with(getResourceId(cab.snapp.snappuikit.R.styleable.ServiceTypeCell_background, 0)) {
                if (this != DEFAULT_ID) background = AppCompatResources.getDrawable(context, this)
            }

            // A missing attribute yields 0, and setBackgroundResource(0) leaves the icon without a
            // background.
            setDefaultIcon(getResourceId(cab.snapp.snappuikit.R.styleable.ServiceTypeCell_defaultIcon, 0))

            // set title properties
            setTitleText(getString(cab.snapp.snappuikit.R.styleable.ServiceTypeCell_title_Text) ?: "")
            // Both overloads are passed; the expected function types pick the Int and
            // ColorStateList versions.
            applyColorAttribute(cab.snapp.snappuikit.R.styleable.ServiceTypeCell_titleTextColor, this, ::setTitleTextColor, ::setTitleTextColor)

            // set description properties
            setDescriptionText(getString(cab.snapp.snappuikit.R.styleable.ServiceTypeCell_description_Text) ?: "")
            applyColorAttribute(
                cab.snapp.snappuikit.R.styleable.ServiceTypeCell_descriptionTextColor,
                this,
                ::setDescriptionTextColor,
                ::setDescriptionTextColor
            )

            // An absent attribute and an empty string are treated the same: the information view
            // is hidden.
            val informationText = getString(cab.snapp.snappuikit.R.styleable.ServiceTypeCell_information_text) ?: ""

            // prepare related properties
            if (informationText.isEmpty()) {
                hideInformationView()
            } else {
                // A cell showing information text starts disabled; setEnabled also disables the
                // title, description and information views.
                isEnabled = false
                showInformationView()
                setInformationText(informationText)
            }

            applyColorAttribute(
                cab.snapp.snappuikit.R.styleable.ServiceTypeCell_informationTextColor,
                this,
                ::setInformationTextColor,
                ::setInformationTextColor
            )

            recycle()
        }

        // Clicks on the icon button would otherwise stop there; forwarding them fires the cell's
        // own click listener.
        findViewById<BadgedImageButton>(cab.snapp.snappuikit.R.id.service_type_icon_iv).setOnClickListener { performClick() }
    }

    /**
     * hide InformationView
     */
    fun hideInformationView() {
        findViewById<MaterialTextView>(cab.snapp.snappuikit.R.id.information_tv).visibility = View.GONE
    }

    /**
     * show InformationView
     */
    fun showInformationView() {
        with(findViewById<MaterialTextView>(cab.snapp.snappuikit.R.id.information_tv)) {
            // The information view is always disabled when shown, whatever the cell's enabled
            // state.
            isEnabled = false
            visibility = View.VISIBLE
        }
    }

    /**
     * apply Information Text
     *
     * @param info the text that shows as information
     */
    fun setInformationText(info: CharSequence) {
        with(findViewById<MaterialTextView>(cab.snapp.snappuikit.R.id.information_tv)) {
            text = info
            // Setting text also makes the view visible, but unlike showInformationView it leaves
            // the enabled state as is.
            visibility = View.VISIBLE
        }
    }

    /**
     * remove compound icons
     */
    fun removeIconBadges() {
        findViewById<BadgedImageButton>(cab.snapp.snappuikit.R.id.service_type_icon_iv).removeAllIcons()
    }

    /**
     * set default icon as the background of the [BadgedImageButton]
     *
     * @param iconResId drawable resource identifier
     */
    fun setDefaultIcon(@DrawableRes iconResId: Int) {
        findViewById<BadgedImageButton>(cab.snapp.snappuikit.R.id.service_type_icon_iv).setBackgroundResource(iconResId)
    }

    /**
     * show badge icons on the icon corners
     *
     * @param topStart the badge icon for the top start corner
     * @param topEnd the badge icon for the top end corner
     * @param bottomStart the badge icon for the bottom start corner
     * @param bottomEnd the badge icon for the bottom end corner
     */
    fun showBadgeOnIcon(
        @DrawableRes topStart: Int = DEFAULT_ID,
        @DrawableRes topEnd: Int = DEFAULT_ID,
        @DrawableRes bottomStart: Int = DEFAULT_ID,
        @DrawableRes bottomEnd: Int = DEFAULT_ID
    ) {
        // Corners not given stay DEFAULT_ID (0), meaning no badge there.
        findViewById<BadgedImageButton>(cab.snapp.snappuikit.R.id.service_type_icon_iv).setCompoundDrawablesWithIntrinsicBounds(
            topStart,
            topEnd,
            bottomStart,
            bottomEnd
        )
    }

    /**
     * set title text
     *
     * @param text the real title text
     */
    fun setTitleText(text: CharSequence) {
        findViewById<MaterialTextView>(cab.snapp.snappuikit.R.id.title_tv).text = text
    }

    /**
     * set title text color.
     *
     * @param color the color int
     */
    fun setTitleTextColor(@ColorInt color: Int) {
        findViewById<MaterialTextView>(cab.snapp.snappuikit.R.id.title_tv).setTextColor(color)
    }

    fun setTitleTextColor(color: ColorStateList) {
        findViewById<MaterialTextView>(cab.snapp.snappuikit.R.id.title_tv).setTextColor(color)
    }

    /**
     * set description text
     *
     * @param text the description text
     */
    fun setDescriptionText(text: CharSequence) {
        findViewById<MaterialTextView>(cab.snapp.snappuikit.R.id.description_tv).text = text
    }

    /**
     * set the description text color.
     *
     * @param color the color int
     */
    fun setDescriptionTextColor(@ColorInt color: Int) {
        findViewById<MaterialTextView>(cab.snapp.snappuikit.R.id.description_tv).setTextColor(color)
    }

    fun setDescriptionTextColor(color: ColorStateList) {
        findViewById<MaterialTextView>(cab.snapp.snappuikit.R.id.description_tv).setTextColor(color)
    }

    /**
     * set information text color.
     *
     * @param textColor the color int
     */
    fun setInformationTextColor(@ColorInt textColor: Int) {
        findViewById<MaterialTextView>(cab.snapp.snappuikit.R.id.information_tv).setTextColor(textColor)
    }

    fun setInformationTextColor(textColor: ColorStateList) {
        findViewById<MaterialTextView>(cab.snapp.snappuikit.R.id.information_tv).setTextColor(textColor)
    }

    /**
     * Children keep their own enabled state, so it is copied to the three text views for their
     * state colors to follow; the icon is not touched.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        findViewById<MaterialTextView>(cab.snapp.snappuikit.R.id.title_tv).isEnabled = enabled
        findViewById<MaterialTextView>(cab.snapp.snappuikit.R.id.description_tv).isEnabled = enabled
        findViewById<MaterialTextView>(cab.snapp.snappuikit.R.id.information_tv).isEnabled = enabled
    }

    /**
     * Only back_view receives selection, since its background is the state list built in init.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        findViewById<View>(cab.snapp.snappuikit.R.id.back_view).isSelected = selected
    }

    /**
     * hand the icon view of the [BadgedImageButton] to outside for loading
     *
     * @param delegate lambda that receives the icon view
     */
    fun delegateIconLoading(delegate: (ImageView) -> Unit) {
        // The button is handed over as a plain ImageView and the delegate runs synchronously on
        // the calling thread.
        findViewById<BadgedImageButton>(cab.snapp.snappuikit.R.id.service_type_icon_iv).also { badgeImageButton -> delegate.invoke(badgeImageButton) }
    }

    /**
     * connect the sub value according to ConstraintSet.
     *  @param constraintSet the set of relations that describes the component relation
     *  @param startSide side of the sub value view (start,end,bottom,top)
     *  @param endSide side of the target view (start,end,bottom,top,baseline)
     *  @param targetViewId id of the view to connect to
     */
    fun setSubValueConstraint(
        constraintSet: ConstraintSet = ConstraintSet(),
        startSide: Int,
        endSide: Int,
        @IdRes targetViewId: Int
    ) {
        // clone copies the current constraints of all children, replacing anything already in a
        // passed-in set, so only the one connection below changes. With startSide TOP and endSide
        // BOTTOM, sub_value_tv sits below the target.
        constraintSet.clone(this)
        constraintSet.connect(cab.snapp.snappuikit.R.id.sub_value_tv, startSide, targetViewId, endSide)
        constraintSet.applyTo(this)
    }

    fun bindValueHorizontalConstraintToSubValue(constraintSet: ConstraintSet = ConstraintSet()) {
        constraintSet.clone(this)
        // Constraining both start and end of value_tv to those of sub_value_tv centers it
        // horizontally over sub_value_tv; vertical constraints are left unchanged.
        constraintSet.connect(cab.snapp.snappuikit.R.id.value_tv, ConstraintSet.START, cab.snapp.snappuikit.R.id.sub_value_tv, ConstraintSet.START)
        constraintSet.connect(cab.snapp.snappuikit.R.id.value_tv, ConstraintSet.END, cab.snapp.snappuikit.R.id.sub_value_tv, ConstraintSet.END)
        constraintSet.applyTo(this)
    }

    /**
     * set sub value layout params
     */
    fun setSubValueLayoutParams(layoutParams: ConstraintLayout.LayoutParams) {
        findViewById<MaterialTextView>(cab.snapp.snappuikit.R.id.sub_value_tv).layoutParams = layoutParams
    }

    /**
     * get sub value layout params
     * @see [setSubValueLayoutParams]
     */
    fun getSubValueLayoutParams(): ViewGroup.LayoutParams {
        return findViewById<MaterialTextView>(cab.snapp.snappuikit.R.id.sub_value_tv).layoutParams
    }

    /**
     * set value layout params
     */
    fun setValueLayoutParams(layoutParams: ConstraintLayout.LayoutParams) {
        findViewById<MaterialTextView>(cab.snapp.snappuikit.R.id.value_tv).layoutParams = layoutParams
    }

    /**
     * get value layout params
     * @see [setValueLayoutParams]
     */
    fun getValueLayoutParams(): ViewGroup.LayoutParams {
        return findViewById<MaterialTextView>(cab.snapp.snappuikit.R.id.value_tv).layoutParams
    }

    /**
     * end margin of the value view, 0 if it has no margin layout params
     */
    fun getValueEndMargin(): Int {
        val layoutParams = findViewById<MaterialTextView>(cab.snapp.snappuikit.R.id.value_tv).layoutParams
        // getMarginEnd resolves the end margin according to layout direction.
        return if (layoutParams is ViewGroup.MarginLayoutParams) MarginLayoutParamsCompat.getMarginEnd(layoutParams) else 0
    }

    /**
     * set text to sub value view
     *
     * @param subValue text set to sub value view
     */
    fun setSubValue(subValue: CharSequence) {
        findViewById<MaterialTextView>(cab.snapp.snappuikit.R.id.sub_value_tv).text = subValue
    }

    /**
     * set text to value view
     *
     * @param value text set to value view
     */
    fun setValue(value: CharSequence) {
        findViewById<MaterialTextView>(cab.snapp.snappuikit.R.id.value_tv).text = value
    }

    /**
     * show loading view
     */
    fun showLoadingView() {
        // check if the loading view already exists.
        when {
            // After inflation the stub is removed from the hierarchy, so later calls must go
            // through the generated id and not look up loading_vs again.
            loadingViewId != DEFAULT_ID -> findViewById<View?>(loadingViewId)?.visibility = View.VISIBLE
            loadingViewResource != null -> {
                val loadingLayoutResId = loadingViewResource!!
                // Setting the stub visible inflates layoutResource and swaps the stub for the
                // result, which takes inflatedId.
                with(findViewById<ViewStub>(cab.snapp.snappuikit.R.id.loading_vs)) {

                    // apply the resource
                    layoutResource = loadingLayoutResId

                    // generate an id for the inflated view.
                    loadingViewId = generateViewId()

                    // apply current Id.
                    inflatedId = loadingViewId

                    // show the inflated loading view.
                    visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * hide loading view
     */
    fun hideLoading() {
        // Before any inflation no view matches the lookup, so this call leaves everything
        // unchanged.
        findViewById<View?>(loadingViewId)?.visibility = View.GONE
    }

    // Resolves the color attribute at the given index and applies it when it is an attribute or a color int
    private fun applyColorAttribute(@StyleableRes index: Int, attrsTypedArray: TypedArray, intSetter: (Int) -> Unit, csLSetter: (ColorStateList) -> Unit) {
        with(attrsTypedArray) {
            with(TypedValue()) {
                // resolveRefs is true, so the resulting type reflects the resource after
                // references are followed.
                val resId = getResourceId(index, DEFAULT_ID)
                if (resId == DEFAULT_ID) {
                    if (!getValue(index, this)) return
                } else {
                    resources.getValue(resId, this, true)
                }
                when {
                    type == TypedValue.TYPE_ATTRIBUTE -> {
                        intSetter(getColor(index, DEFAULT_ID))
                    }
                    type == TypedValue.TYPE_REFERENCE -> {
                        ContextCompat.getColorStateList(context, getResourceId(index, DEFAULT_ID))?.let(csLSetter)
                    }
                    // This range covers the ARGB8, RGB8, ARGB4 and RGB4 color value types.
                    type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT -> {
                        intSetter(getColor(index, DEFAULT_ID))
                    }
                }
            }
        }
    }
}
