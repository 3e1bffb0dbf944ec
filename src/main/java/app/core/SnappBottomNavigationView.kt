/*
 * A bottom navigation bar: a horizontal row of tab items parsed from an XML resource, with an
 * availability switch placed in the middle. Selection is kept as an item id; assigning
 * currentSelectedMenuItemId, from a tab click or from code, re-marks the selected item and then
 * fires onMenuItemClick. Switch calls are forwarded to the inner switch, and badge calls find an
 * item by id and ignore unknown ids. The constructor reads styled attributes, builds the items,
 * then wires clicks and tint.
 */
package app.core

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.XmlRes
import androidx.appcompat.widget.LinearLayoutCompat
import cab.snapp.snappuikit.R
import cab.snapp.snappuikit.snappBottomNavigation.TabParser

public class SnappBottomNavigationView : LinearLayoutCompat, MenuBadge, SwitchViewContract {
    private var menuItems: MutableList<SnappBottomNavigationItem> = mutableListOf()
    /**
     * Created in a property initializer, which runs after the superclass constructor, so context
     * is already set here.
     */
    private val switchView: AvailabilitySwitch = AvailabilitySwitch(context)

    public var menuItemTintColor: ColorStateList? = null
        set(value) {
            field = value
            // Only items present now are tinted; setItems does not reapply the tint to new items.
            menuItems.forEach { it.tintColor = value }
        }
        get() = field

    public override var currentSelectedMenuItemId: Int = DEFAULT_MENU_ITEM_ID
        set(value) {
            field = value
            refreshSelectedState()
            onMenuItemClick?.invoke(value)
        }
        get() = field

    private var menuItemsResId: Int = 0

    public override fun setOnSwitchClickListener(listener: View.OnClickListener) {
        switchView.setOnClickListener(listener)
    }

    public var onMenuItemClick: ((Int) -> Unit)? = null
        set(value) {
            // Listeners are re-attached here because setItems replaces menuItems without attaching
            // any; each click reads onMenuItemClick only when it fires, so attaching before the
            // field is stored still reaches the new callback.
            attachMenuItemClickListeners()
            field = value
        }

    public var onSwitchClick: ((Boolean) -> Unit)? = null
        set(value) {
            field = value
            // A view holds a single click listener, so this replaces any listener given through
            // setOnSwitchClickListener, and the reverse.
            switchView.setOnClickListener { onSwitchClick?.invoke(isSwitchChecked()) }
        }

    public override fun setItemBadgeVisible(itemId: Int, isVisible: Boolean) {
        menuItems.find { it.id == itemId }?.apply {
            setBadgeVisible(isVisible)
        }
    }

    public constructor(context: Context) : this(context, null)

    public constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        R.attr.snappBottomNavigationStyle
    )

    public constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL

        attrs?.let { set ->
            context.theme.obtainStyledAttributes(
                set,
                R.styleable.SnappBottomNavigation,
                defStyleAttr,
                0
            ).apply {
                menuItemsResId =
                    getResourceId(R.styleable.SnappBottomNavigation_sbn_menuItems, DEFAULT_VALUE)
                // The item list is still empty at this point, so the setter tints nothing; the
                // tint is applied to the items after setItems below.
                menuItemTintColor =
                    getColorStateList(R.styleable.SnappBottomNavigation_sbn_menuItemsTintColor)
                recycle()
            }
        }
        setItems(menuItemsResId)
        switchView.setOnClickListener {
            onSwitchClick?.invoke(isSwitchChecked())
        }
        attachMenuItemClickListeners()
        menuItems.forEach { it.tintColor = menuItemTintColor }
        refreshSelectedState()
    }

    private fun attachMenuItemClickListeners() {
        // Clicking stores the item's id, which goes through the selection setter's
        // refresh and callback.
        menuItems.forEach { item -> item.setOnClickListener { currentSelectedMenuItemId = item.id } }
    }

    public fun setItems(@XmlRes itemsResId: Int) {
        val items = TabParser(context, itemsResId).parseTabs()
        removeAllViews()
        menuItems = items.toMutableList()
        // Throws if parsing yields no items; otherwise selects the first item, which also fires
        // onMenuItemClick if one is already set.
        currentSelectedMenuItemId = menuItems[0].id
        addItemsInLayout()
    }

    private fun addItemsInLayout() {
        // Weight 1 on each item shares the row's width evenly among them.
        val params = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f)
        menuItems.forEach { child ->
            if(child.parent == null){
                addView(child, params)
            }
        }

        // If reading the margin or adding the switch throws, the message is printed and the row
        // stays without the switch.
        try {

            val params = LayoutParams(LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                context.getDimenFromAttribute(R.attr.spaceXSmall).also { marginSize ->
                    setMargins(marginSize, 0, marginSize, 0)
                }
            }
            // Index size / 2 puts the switch in the middle: with 4 items it lands at index 2,
            // between the second and third; with 5 it also lands at index 2, leaving two items on
            // the left and three on the right.
            addView(switchView, menuItems.size / 2, params)
        } catch (e: Exception){
            println(e.message)
        }
    }

    public override fun addSwitchOnCheckedChangeListener(listener: AvailabilitySwitch.SwitchCheckedChangeListener) {
        switchView.addSwitchOnCheckedChangeListener(listener)
    }

    public override fun removeSwitchOnCheckedChangeListener(listener: AvailabilitySwitch.SwitchCheckedChangeListener) {
        switchView.removeSwitchOnCheckedChangeListener(listener)
    }

    public override fun toggleSwitch() {
        switchView.toggleSwitch()
    }

    public override fun stopLoadingSwitch() {
        switchView.stopLoadingSwitch()
    }

    public override fun startLoadingSwitch() {
        switchView.startLoadingSwitch()
    }

    public override fun setSwitchChecked(checked: Boolean) {
        switchView.setSwitchChecked(checked)
    }

    public override fun isSwitchChecked(): Boolean {
        return switchView.isSwitchChecked()
    }

    public override fun clearSwitchOnCheckedChangeListeners() {
        switchView.clearSwitchOnCheckedChangeListeners()
    }

    private fun refreshSelectedState() {
        menuItems.forEach {
            it.isSelected = it.id == currentSelectedMenuItemId
        }
    }

    override fun setItemBadge(itemId: Int, badgeText: String?) {
        menuItems.find { it.id == itemId }?.apply {
            // The badge is made visible before its text is set, whatever the text, null included.
            setBadgeVisible(true)
            setBadge(BADGE_BACKGROUND_COLOR, badgeText)
        }
    }

    internal companion object {
        const val DEFAULT_MENU_ITEM_ID = 0
        private const val BADGE_BACKGROUND_COLOR = 100
        private const val DEFAULT_VALUE = 0
    }
}
