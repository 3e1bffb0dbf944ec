/*
 * Builds a Material TabLayout whose tabs use custom item views, either an inline layout or a big
 * layout chosen by the tabType attribute, with sizes, margins, tints and text appearance read from
 * XML attributes once at construction. Each operation wraps a tab's custom view in a new
 * TabViewHolder, which applies style, content, badge and size to the same child views; no holder
 * is kept between calls. Tabs are created through addItems or newTab and can later be addressed by
 * position or by their string tag. Badges are drawables set as the background of a text view, so
 * the color must be applied after the badge is built.
 */
package app.core

import android.content.Context
import android.content.res.ColorStateList
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.Px
import androidx.annotation.StyleRes
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.TextViewCompat
import cab.snapp.snappuikit.R
import com.google.android.material.tabs.TabLayout

class SnappTabLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = R.attr.tabStyle,
) : TabLayout(context, attributeSet, defStyleAttr) {
    /**
     * The tabType value that selects the inline layout and holder; any other value is treated as
     * the big type by getLayoutId and setTabHeight.
     */
    companion object {
        const val DEFAULT_TAB_TYPE = 0
    }

    /**
     * Content for one tab; a zero icon id means no icon, an empty title hides the title, and a
     * zero badgeNumber hides the badge.
     */
    data class TabItemModel(
        val title: CharSequence = "",
        @DrawableRes val startIconResId: Int = 0,
        @DrawableRes val secondIconResId: Int = 0,
        val badgeNumber: Int = 0,
        val tag: String = "",
    )

    private val badgeHelper = SnappBadgeHelper(this)

    /**
     * Tint for the second icon only; when the attribute is absent this is null and the layout's
     * own tint is kept.
     */
    private val secondIconTint: ColorStateList?

    private val tabType: Int

    /**
     * Read from the TabLayout styleable rather than this view's own, so the same tabTextAppearance
     * attribute set for the base class also styles the custom title.
     */
    @StyleRes
    private val tabTextAppearance: Int
    /**
     * Each dimension below defaults to 0 px when its attribute is missing, so a missing height
     * attribute yields zero-height tab views.
     */
    private val bigItemMaxHeight: Int
    private val inlineItemMaxHeight: Int
    private val badgeSize: Int
    private val itemIconSize: Int
    private val inlineItemIconMargin: Int
    private val bigItemTextTopMargin: Int
    private val bigItemBadgeMarginStart: Int
    private val bigItemBadgeMarginBottom: Int
    private val bigItemSecondIconMarginStart: Int

    /**
     * Runs before any tab is created, so every holder call below sees final values; both typed
     * arrays are recycled in finally blocks even if a read throws.
     */
    init {
        badgeHelper.loadFromAttributes(attributeSet, defStyleAttr)
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.SnappTabLayout, defStyleAttr, 0)
        try {
            secondIconTint = typedArray.getColorStateList(R.styleable.SnappTabLayout_tabSecondIconColor)
            tabType = typedArray.getInt(R.styleable.SnappTabLayout_tabType, DEFAULT_TAB_TYPE)
            val tabLayoutArray = context.obtainStyledAttributes(attributeSet, R.styleable.TabLayout, defStyleAttr, 0)
            tabTextAppearance = try {
                tabLayoutArray.getResourceId(R.styleable.TabLayout_tabTextAppearance, 0)
            } finally {
                tabLayoutArray.recycle()
            }
            bigItemMaxHeight = typedArray.getDimensionPixelSize(R.styleable.SnappTabLayout_tabBigItemMaxHeight, 0)
            inlineItemMaxHeight = typedArray.getDimensionPixelSize(R.styleable.SnappTabLayout_tabInlineItemMaxHeight, 0)
            badgeSize = typedArray.getDimensionPixelSize(R.styleable.SnappTabLayout_tabBadgeSize, 0)
            itemIconSize = typedArray.getDimensionPixelSize(R.styleable.SnappTabLayout_tabItemIconSize, 0)
            inlineItemIconMargin = typedArray.getDimensionPixelSize(R.styleable.SnappTabLayout_tabInlineItemIconMargin, 0)
            bigItemTextTopMargin = typedArray.getDimensionPixelSize(R.styleable.SnappTabLayout_tabBigItemTextTopMargin, 0)
            bigItemBadgeMarginStart = typedArray.getDimensionPixelSize(R.styleable.SnappTabLayout_tabBigItemBadgeMarginStart, 0)
            bigItemBadgeMarginBottom = typedArray.getDimensionPixelSize(R.styleable.SnappTabLayout_tabBigItemBadgeMarginBottom, 0)
            bigItemSecondIconMarginStart = typedArray.getDimensionPixelSize(R.styleable.SnappTabLayout_tabBigItemSecondIconMarginStart, 0)
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Only tabType 0 picks the inline layout; 1, 2 or any other value inflates the big layout.
     */
    private fun getLayoutId() = if (tabType == DEFAULT_TAB_TYPE) R.layout.tab_item_inline else R.layout.tab_item_big

    // Single Tab
    private fun setTabTextStyle(tabViewHolder: TabViewHolder): Unit = with(tabViewHolder) {
        // The appearance is applied first and the TabLayout's text colors second, so tabTextColor
        // overrides any color the appearance carries.
        TextViewCompat.setTextAppearance(this.titleTextView, tabTextAppearance)
        this.titleTextView.setTextColor(super.getTabTextColors())
    }

    private fun setTabIconStyle(tabViewHolder: TabViewHolder) {
        // Skipped when the TabLayout has no icon tint, leaving whatever tint the item layout
        // defines.
        super.getTabIconTint()?.let {
            ImageViewCompat.setImageTintList(tabViewHolder.startImageView, it)
        }
    }

    private fun setSecondIconStyle(tabViewHolder: TabViewHolder) {
        secondIconTint?.let {
            ImageViewCompat.setImageTintList(tabViewHolder.secondImageView, it)
        }
    }

    private fun setStyleFromTabLayout(tabViewHolder: TabViewHolder) = with(tabViewHolder) {
        setTabTextStyle(this)
        setTabIconStyle(this)
        setSecondIconStyle(this)
    }

    private fun setTabHeight(tabViewHolder: TabViewHolder) = with(tabViewHolder) {
        val rootView = tabViewHolder.rootView
        // Reassigning layoutParams, not only mutating them, makes the view request a new layout
        // with the height; for example inline type with a 48 px attribute gives a 48 px root.
        rootView.layoutParams = rootView.layoutParams.apply {
            height = if (tabType == DEFAULT_TAB_TYPE) inlineItemMaxHeight else bigItemMaxHeight
        }
    }

    /**
     * A holder is only a set of references into one tab's custom view, so building a fresh one per
     * call sees the same views and state as any earlier holder; subclasses must assign all
     * lateinit fields in init before any method is used.
     */
    abstract inner class TabViewHolder : BadgeTarget {
        lateinit var rootView: View
        lateinit var startImageView: ImageView
        lateinit var secondImageView: ImageView
        lateinit var titleTextView: TextView
        lateinit var badgeTextView: TextView
        abstract fun setTabBadgeSize(@Px badgeSize: Int)
        abstract fun setTabItemIconSize(@Px itemIconSize: Int)

        /**
         * Every element is set both ways, so rebinding an existing view with a new model fully
         * replaces the old content.
         */
        fun bind(tabModel: TabItemModel) {
            // title
            if (tabModel.title.isEmpty()) {
                titleTextView.visibility = View.GONE
            } else {
                titleTextView.visibility = View.VISIBLE
                titleTextView.text = tabModel.title
            }

            // icon
            if (tabModel.startIconResId == 0) {
                startImageView.visibility = View.GONE
            } else {
                startImageView.visibility = View.VISIBLE
                startImageView.setImageResource(tabModel.startIconResId)
            }

            // second icon
            if (tabModel.secondIconResId == 0) {
                secondImageView.visibility = View.GONE
            } else {
                secondImageView.visibility = View.VISIBLE
                secondImageView.setImageResource(tabModel.secondIconResId)
            }

            // badge number
            if (tabModel.badgeNumber != 0) {
                setBadgeVisible(true)
                setBadge(text = this@SnappTabLayout.context.getString(R.string.badge_number, tabModel.badgeNumber))
            } else {
                setBadgeVisible(false)
            }
        }

        fun hideSecondIcon() {
            secondImageView.visibility = View.GONE
        }

        @CallSuper
        override fun setBadge(
            @androidx.annotation.IntRange(from = Integer.MIN_VALUE.toLong()) placement: Int,
            text: String?,
        ) {
            // The builder starts from attributes loaded by badgeHelper in this view's constructor.
            val badgeDrawableBuilder = BadgeDrawable.Builder().apply { badgeHelper.applyAttributes(this) }

            // Null or empty text produces a badge without text, using the theme's badgeStrokeWidth
            // or 0 if the theme lacks it.
            val badgeDrawable = if (text.isNullOrEmpty()) {
                val strokeWidth =
                    context.getDimensionFromThemeAttribute(R.attr.badgeStrokeWidth, 0f)
                badgeDrawableBuilder.strokeWidth(strokeWidth).build()
            } else {
                badgeDrawableBuilder.text(text).build()
            }
            // Replaces any earlier badge drawable, so a color set before this call is lost.
            badgeTextView.background = badgeDrawable
        }

        fun setBadgeColor(@ColorInt color: Int) {
            // If no badge drawable was ever set, the cast yields null and the color is dropped.
            val badgeDrawable = badgeTextView.background as? BadgeDrawable
            badgeDrawable?.setBackgroundColor(color)
        }

        @CallSuper
        override fun setBadgeVisible(visibility: Boolean) {
            // GONE rather than INVISIBLE, so a hidden badge takes no space in the layout.
            badgeTextView.visibility = if (visibility) View.VISIBLE else View.GONE
        }
    }

    inner class InlineTabViewHolder(view: View) : TabViewHolder() {
        init {
            // text1 and icon are the standard ids that TabLayout also looks up inside a custom tab
            // view; the other two ids must exist in the item layout.
            this.titleTextView = view.findViewById(android.R.id.text1)
            this.startImageView = view.findViewById(android.R.id.icon)
            this.secondImageView = view.findViewById(R.id.tab_second_icon)
            this.badgeTextView = view.findViewById(R.id.tab_badge)
            this.rootView = view
        }

        override fun setTabBadgeSize(@Px badgeSize: Int) {
            // Only the params are mutated here, so the size takes effect on the next layout pass
            // instead of forcing one.
            badgeTextView.layoutParams.height = badgeSize
        }

        override fun setTabItemIconSize(@Px itemIconSize: Int) {
            startImageView.layoutParams.apply {
                width = itemIconSize
                height = itemIconSize
            }
            secondImageView.layoutParams.apply {
                width = itemIconSize
                height = itemIconSize
            }
        }

        /**
         * The icons' parent must hand out MarginLayoutParams or the cast throws; the same value
         * goes on all four sides, so 4 px gives an 8 px gap between adjacent icons.
         */
        fun setTabInlineItemIconMargin(@Px inlineItemIconMargin: Int) {
            (startImageView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                this.setMargins(inlineItemIconMargin, inlineItemIconMargin, inlineItemIconMargin, inlineItemIconMargin)
                startImageView.layoutParams = this
            }
            (secondImageView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                this.setMargins(inlineItemIconMargin, inlineItemIconMargin, inlineItemIconMargin, inlineItemIconMargin)
                secondImageView.layoutParams = this
            }
        }
    }

    inner class BigTabViewHolder(view: View) : TabViewHolder() {
        init {
            this.titleTextView = view.findViewById(android.R.id.text1)
            this.startImageView = view.findViewById(android.R.id.icon)
            this.secondImageView = view.findViewById(R.id.tab_second_icon)
            this.badgeTextView = view.findViewById(R.id.tab_badge)
            this.rootView = view
        }

        override fun setTabBadgeSize(@Px badgeSize: Int) {
            badgeTextView.layoutParams.height = badgeSize
        }

        override fun setTabItemIconSize(@Px itemIconSize: Int) {
            startImageView.layoutParams.apply {
                width = itemIconSize
                height = itemIconSize
            }
            secondImageView.layoutParams.apply {
                width = itemIconSize
                height = itemIconSize
            }
        }

        fun setTabBigItemTextTopMargin(@Px bigItemTextTopMargin: Int) {
            (titleTextView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = bigItemTextTopMargin
                titleTextView.layoutParams = this
            }
        }

        fun setTabBigItemBadgeMarginStart(@Px bigItemBadgeMarginStart: Int) {
            (badgeTextView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // A start margin follows layout direction, so in a right-to-left layout it lands
                // on the right.
                setMarginStart(bigItemBadgeMarginStart)
                badgeTextView.layoutParams = this
            }
        }

        fun setTabBigItemBadgeMarginBottom(@Px bigItemBadgeMarginBottom: Int) {
            (badgeTextView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                bottomMargin = bigItemBadgeMarginBottom
                badgeTextView.layoutParams = this
            }
        }

        fun setTabBigItemSecondIconMarginStart(@Px bigItemSecondIconMarginStart: Int) {
            (secondImageView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                setMarginStart(bigItemSecondIconMarginStart)
                secondImageView.layoutParams = this
            }
        }
    }

    // Tab Creation
    fun createViewHolder(view: View) = when (tabType) {
        // Holder type follows tabType: 1 gives a big holder and every other value an inline one.
        0 -> {
            InlineTabViewHolder(view)
        }

        1 -> {
            BigTabViewHolder(view)
        }

        else -> {
            InlineTabViewHolder(view)
        }
    }

    /**
     * Tabs that TabLayout itself creates through newTab get the styled custom view but no content
     * binding and no sizes; configTabStyle can apply the sizes afterwards.
     */
    override fun newTab(): Tab {
        // Inflated with this view as parent but not attached, so the root gets layout params for
        // setTabHeight later.
        val view = LayoutInflater.from(context).inflate(getLayoutId(), this, false)
        setStyleFromTabLayout(createViewHolder(view))
        return super.newTab()
            .setCustomView(view)
    }

    /**
     * Tabs are appended after any existing ones, each tagged with its model's tag so the tag-based
     * methods can find it.
     */
    fun addItems(tabItems: List<TabItemModel>) {
        for (tabItem in tabItems) {
            // Tab Initialization
            super.newTab().setCustomView(getLayoutId()).setTag(tabItem.tag).also { tab ->
                this.addTab(tab)
                // Tab View Initialization
                tab.customView?.also { tabView ->
                    val tabViewHolder = createViewHolder(tabView).apply {
                        setStyleFromTabLayout(this)
                        bind(tabItem) // set tab item content
                    }
                    // Sizes and margins are applied after bind, once the tab has been added to
                    // this layout.
                    applyItemStyle(tabViewHolder)
                }
            }
        }
        // In a right-to-left locale with a non-fixed tab mode and at least one tab, a second
        // layout is requested 100 ms later on the main thread.
        when (context.isCurrentLocalRtl() && this.tabMode != MODE_FIXED && tabCount != 0) {
            true -> Handler(Looper.getMainLooper()).postDelayed({ this.requestLayout() }, 100)
            else -> {}
        }
    }

    /**
     * Height first, then the sizes shared by both holders, then the margins for the holder's
     * runtime class, not for tabType.
     */
    fun applyItemStyle(tabViewHolder: TabViewHolder) {
        setTabHeight(tabViewHolder)
        tabViewHolder.setTabBadgeSize(badgeSize)
        tabViewHolder.setTabItemIconSize(itemIconSize)

        if (tabViewHolder is InlineTabViewHolder) {
            tabViewHolder.setTabInlineItemIconMargin(inlineItemIconMargin)
        } else if (tabViewHolder is BigTabViewHolder) {
            tabViewHolder.setTabBigItemTextTopMargin(bigItemTextTopMargin)
            tabViewHolder.setTabBigItemBadgeMarginStart(bigItemBadgeMarginStart)
            tabViewHolder.setTabBigItemBadgeMarginBottom(bigItemBadgeMarginBottom)
            tabViewHolder.setTabBigItemSecondIconMarginStart(bigItemSecondIconMarginStart)
        }
    }

    fun configTabStyle(tab: Tab) {
        tab.customView?.let {
            val tabViewHolder = createViewHolder(it)
            applyItemStyle(tabViewHolder)
        }
    }

    /**
     * Scans every tab in position order and returns the first whose tag equals the argument, so
     * with duplicate tags only the lowest position is found; tabs with no tag never match.
     */
    fun findTabByTag(tag: String) = (0 until tabCount)
        .map { getTabAt(it) }
        .firstOrNull { it?.tag == tag }

    /**
     * Returns false when the position is out of range or the tab has no custom view, and true
     * otherwise, since the let block yields Unit.
     */
    fun removeBadge(tabPosition: Int): Boolean {
        return getTabAt(tabPosition)?.customView?.let {
            val tabViewHolder = createViewHolder(it)
            tabViewHolder.setBadgeVisible(false)
        } != null
    }

    /**
     * A positive number shows as text, for example 5 gives "5"; zero or a negative number shows a
     * badge without text, unlike bind, which formats through a string resource.
     */
    fun setTabBadgeNumberAndColor(
        tabPosition: Int,
        badgeNumber: Int,
        @ColorInt badgeColor: Int? = null,
    ) {
        getTabAt(tabPosition)?.customView?.let {
            val tabViewHolder = createViewHolder(it)
            tabViewHolder.setBadgeVisible(true)
            if (badgeNumber > 0) {
                tabViewHolder.setBadge(text = badgeNumber.toString())
            } else {
                tabViewHolder.setBadge()
            }
            // Applied last because setBadge replaces the drawable; a null color keeps the one from
            // the badge attributes.
            badgeColor?.let { color -> tabViewHolder.setBadgeColor(color) }
        }
    }

    /**
     * Restyles, rebinds and resets the height, but leaves icon size, badge size and margins as
     * they were set earlier on the same views.
     */
    fun updateTab(tabPosition: Int, tabModel: TabItemModel) {
        getTabAt(tabPosition)?.customView?.let {
            val tabViewHolder = createViewHolder(it)
            setStyleFromTabLayout(tabViewHolder)
            tabViewHolder.bind(tabModel) // set tab item content
            setTabHeight(tabViewHolder)
        }
    }

    fun setTabBadgeNumberAndColor(tabTag: String, badgeNumber: Int, @ColorInt badgeColor: Int? = null) {
        findTabByTag(tabTag)?.customView?.let {
            val tabViewHolder = createViewHolder(it)
            tabViewHolder.setBadgeVisible(true)
            if (badgeNumber > 0) {
                tabViewHolder.setBadge(text = badgeNumber.toString())
            } else {
                tabViewHolder.setBadge()
            }
            badgeColor?.let { color -> tabViewHolder.setBadgeColor(color) }
        }
    }

    /**
     * Same result rule as the position-based removeBadge, but the tab is located by tag.
     */
    fun removeBadge(tabTag: String): Boolean {
        return findTabByTag(tabTag)?.customView?.let {
            val tabViewHolder = createViewHolder(it)
            tabViewHolder.setBadgeVisible(false)
        } != null
    }

    fun updateTab(tabTag: String, tabModel: TabItemModel) {
        findTabByTag(tabTag)?.customView?.let {
            val tabViewHolder = createViewHolder(it)
            setStyleFromTabLayout(tabViewHolder)
            tabViewHolder.bind(tabModel) // set tab item content
            setTabHeight(tabViewHolder)
        }
    }

    /**
     * Returns true when the tab and its custom view exist; the icon is hidden only until a later
     * bind with a non-zero secondIconResId.
     */
    fun removeSecondaryIcon(tabPosition: Int): Boolean {
        return getTabAt(tabPosition)?.customView?.let {
            val tabViewHolder = createViewHolder(it)
            tabViewHolder.hideSecondIcon()
        } != null
    }

    fun disableTab(tabPosition: Int) {
        // The layout's first child holds the tab views in position order; a missing child or an
        // out-of-range position yields null and the call does nothing.
        val tabView = (getChildAt(0) as? ViewGroup)?.getChildAt(tabPosition)
        tabView?.isEnabled = false
    }

    fun enableTab(tabPosition: Int) {
        val tabView = (getChildAt(0) as? ViewGroup)?.getChildAt(tabPosition)
        tabView?.isEnabled = true
    }
}
