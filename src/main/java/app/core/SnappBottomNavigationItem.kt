/*
 * Bottom navigation item that inflates a layout holding a label, an icon and a badge view. Its
 * properties push changes into those child views only when the value really changes, and the
 * initial label and icon are read from styled XML attributes during init. Badges are built as a
 * `BadgeDrawable` from `SnappBadgeHelper` attributes and set as the badge view's background.
 * Clicks go through a wrapper that calls whatever `onClickListener` holds when the click happens.
 */
package app.core

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import cab.snapp.snappuikit.R
import com.google.android.material.textview.MaterialTextView

/**
 * Custom view for a bottom navigation item.
 *
 * @property title The text shown on the item's label.
 * @property iconResId The [AppCompatImageView.setImageResource] method is called when setting this property.
 */
public class SnappBottomNavigationItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), BadgeTarget {

    private val badgeHelper = SnappBadgeHelper(this)

    /**
     * The setters write to child views that are assigned in `init`, so they work only once `init`
     * has found those views.
     */
    public var title: String? = null
        set(value) {
            if (field != value) {
                field = value
                labelView.text = value
            }
        }

    public var iconResId: Int = 0
        set(value) {
            if (field != value) {
                field = value
                iconView.setImageResource(value)
            }
        }

    /**
     * Null restores the label's colors from the layout and clears the icon tint.
     */
    public var tintColor: ColorStateList? = null
        set(value) {
            if (field != value) {
                field = value
                labelView.setTextColor(value ?: labelTextColors)
                iconView.imageTintList = value
            }
        }

    internal var onClickListener: OnClickListener? = null

    private val labelView: MaterialTextView
    /**
     * Captured from the inflated label before any tint is applied, so a null tint can return to
     * it.
     */
    private val labelTextColors: ColorStateList
    private val iconView: AppCompatImageView
    private val badgeView: MaterialTextView


    override fun setBadgeVisible(isVisible: Boolean) {
        badgeView.isVisible = isVisible
    }

    override fun setBadge(placement: Int, text: String?) {
        // Each call reloads the helper's attributes from the context and builds a new drawable.
        val badgeDrawable = BadgeDrawable.Builder()
            .also { builder ->
                badgeHelper.loadFromContext(context)

                badgeHelper.applyAttributes(builder)
            }
            .text(text)
            .build()
        badgeView.background = badgeDrawable
    }

    init {
        // The layout must be inflated before any `findViewById` below.
        inflate(context, R.layout.snapp_bottom_navigation_item, this)
        isClickable = true

        labelView = findViewById(R.id.snappBottomNavigationItemLabel)
        labelTextColors = labelView.textColors
        iconView = findViewById(R.id.snappBottomNavigationItemIcon)
        badgeView = findViewById(R.id.snappBottomNavigationItemBadge)
        setForegroundToRootLayout(context)

        attrs?.let { attributeSet ->
            context.theme.obtainStyledAttributes(attributeSet, R.styleable.SnappBottomNavigationItem, defStyleAttr, defStyleRes).apply {
                title = getString(R.styleable.SnappBottomNavigationItem_itemLabel)
                // When the attribute is missing this gives `ID_NULL`, 0, which equals the default,
                // so the setter does not fire.
                iconResId = getResourceId(R.styleable.SnappBottomNavigationItem_itemIcon, Resources.ID_NULL)

                labelView.text = title
                iconView.setImageResource(iconResId)
            }.recycle()
        }
        // Installs the forwarding wrapper, which also makes the view clickable, even when no
        // listener is set.
        setOnClickListener(null)
    }

    private fun setForegroundToRootLayout(context: Context) {
        val typedValue = TypedValue()
        // Resolves the theme's `selectableItemBackground` attribute, following references, to a
        // drawable resource id.
        context.theme.resolveAttribute(R.attr.selectableItemBackground, typedValue, true)

        val background = ContextCompat.getDrawable(context, typedValue.resourceId)
        val item = findViewById<ConstraintLayout>(R.id.snappBottomNavigationItemRootLayout)
        // Set as the foreground so the touch feedback draws over the item's content.
        item.foreground = background
    }

    override fun setOnClickListener(l: OnClickListener?) {
        onClickListener = l
        // The wrapper reads `onClickListener` at click time, so assigning that field later changes
        // the handler without registering again.
        super.setOnClickListener { view -> onClickListener?.onClick(view) }
    }

    public fun setIndexInContainer(index: Int) {
        // Do nothing here.
    }

    internal companion object {
        const val DEFAULT_INDEX = Resources.ID_NULL
    }
}
