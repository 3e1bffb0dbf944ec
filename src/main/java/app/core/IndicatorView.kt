/*
 * Draws a horizontal row of indicator dots, one child View per item, and marks the current item by
 * toggling that child's selected state, so the item background drawable can show a different look
 * when selected. The constructor merges styled attributes once. Each setup method then clears the
 * children, rebuilds them from an item count and selects a starting position. The pager and list
 * setups also attach a listener that later calls the same selection step. selectItem both reads
 * and overwrites selectedPosition, so the selection carries over between rebuilds.
 */
package app.core

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import cab.snapp.snappuikit.R

class IndicatorView : LinearLayout {
    /**
     * Pixel size of an item. It is always used as the height, and as the width in mode 0. It is -1
     * when no attribute supplies it.
     */
    private var itemSize = 0

    private var itemMargin = 0

    /**
     * Index of the child last marked selected. It is not reset by removeAllViews, so a later
     * rebuild starts from the old index.
     */
    private var selectedPosition = 0

    /**
     * Number of children built by the last setup. Mode 1 divides the available width by it.
     */
    private var itemCount = 0

    /**
     * -1 marks that no drawable was configured, and the view background is then left untouched.
     */
    @DrawableRes
    private var backgroundRes = -1

    @DrawableRes
    private var itemBackgroundRes = -1

    private var padding = 0

    /**
     * 0 -> every item uses the configured item size
     * 1 -> items share the width of the view equally
     */
    private val indicatorMode: Int

    /**
     * The three listener fields keep the last registered listener, so a repeated setup can
     * unregister it before adding a new one.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null

    private var pageCallback: ViewPager2.OnPageChangeCallback? = null

    private var pageListener: ViewPager.OnPageChangeListener? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Attributes are read in two passes, and -1 serves as the "not set" marker for every one of
     * them.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        // Theme style values first, then values set directly on the view override them
        var typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.IndicatorView, R.attr.indicatorViewStyle, 0)
        backgroundRes = typedArray.getResourceId(R.styleable.IndicatorView_indicatorBackground, -1)
        itemBackgroundRes = typedArray.getResourceId(R.styleable.IndicatorView_indicatorItemBackground, -1)
        padding = typedArray.getDimensionPixelSize(R.styleable.IndicatorView_indicatorPadding, -1)
        itemSize = typedArray.getDimensionPixelSize(R.styleable.IndicatorView_indicatorItemSize, -1)
        itemMargin = typedArray.getDimensionPixelSize(R.styleable.IndicatorView_indicatorItemMargin, -1)
        // Mode is read only in this first pass, so it comes from the theme style or the view
        // attributes resolved here, defaulting to 0.
        indicatorMode = typedArray.getInt(R.styleable.IndicatorView_indicatorMode, 0)
        typedArray.recycle()
        // The second pass has no default style attribute, so only values written on the view are
        // seen. Any of them other than -1 replaces the first-pass value.
        typedArray = context.obtainStyledAttributes(attrs, R.styleable.IndicatorView, 0, 0)
        val backRes = typedArray.getResourceId(R.styleable.IndicatorView_indicatorBackground, -1)
        if (backRes != -1) {
            backgroundRes = backRes
        }
        val itemBack = typedArray.getResourceId(R.styleable.IndicatorView_indicatorItemBackground, -1)
        if (itemBack != -1) {
            itemBackgroundRes = itemBack
        }
        val paddings = typedArray.getDimensionPixelSize(R.styleable.IndicatorView_indicatorPadding, -1)
        if (paddings != -1) {
            padding = paddings
        }
        val sizes = typedArray.getDimensionPixelSize(R.styleable.IndicatorView_indicatorItemSize, -1)
        if (sizes != -1) {
            itemSize = sizes
        }
        val margins = typedArray.getDimensionPixelSize(R.styleable.IndicatorView_indicatorItemMargin, -1)
        if (margins != -1) {
            itemMargin = margins
        }
        typedArray.recycle()
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        if (backgroundRes != -1) {
            setBackgroundResource(backgroundRes)
        }
        setPadding(padding, padding, padding, padding)
    }

    /**
     * Builds one unselected child with the item background and appends it. setup methods call it
     * itemCount times after setting itemCount.
     */
    private fun addIndicatorItem() {
        val view = View(context)
        var size = itemSize
        if (indicatorMode == 1) {
            // Example: width 300, paddings 10 and 10, itemCount 4, margin 5 gives (300 - 20) / 4 -
            // 5 - 5 = 60. itemCount is at least 1 here, because repeat never runs for 0.
            size = (layoutParams.width - paddingStart - paddingEnd) / itemCount - itemMargin - itemMargin
        }
        // Height stays itemSize in both modes. Only the width changes with the mode.
        val layoutParams = LinearLayout.LayoutParams(size, itemSize)
        layoutParams.setMargins(itemMargin, itemMargin, itemMargin, itemMargin)
        view.layoutParams = layoutParams
        view.isSelected = false
        view.setBackgroundResource(itemBackgroundRes)
        addView(view)
    }

    private fun selectItem(currentPosition: Int) {
        // Returns early only when both the old and the new index are past the last child.
        if (childCount <= selectedPosition && childCount <= currentPosition) {
            return
        }
        // getChildAt gives null for an out-of-range index, and ?. then skips that step, yet the
        // new index is still stored.
        getChildAt(selectedPosition)?.isSelected = false
        getChildAt(currentPosition)?.isSelected = true
        selectedPosition = currentPosition
    }

    fun setCurrentItem(currentPosition: Int) {
        selectItem(currentPosition)
    }

    /**
     * Rebuilds size children with no external source and no listener. The selection defaults to
     * the first item.
     */
    fun setCustomSize(size: Int, currentPosition: Int = 0) {
        this.removeAllViews()
        itemCount = size
        repeat(size) { addIndicatorItem() }
        setCurrentItem(currentPosition)
    }

    fun setupWithRecyclerView(recyclerView: RecyclerView) {
        removeAllViews()
        if (recyclerView.adapter == null || recyclerView.layoutManager == null) {
            return
        }
        // With 0 or 1 items the row stays empty and no scroll listener is attached.
        if ((recyclerView.adapter?.itemCount ?: 0) > 1) {
            itemCount = recyclerView.adapter?.itemCount ?: 0
            repeat(itemCount) { addIndicatorItem() }
            // Reuses the earlier selectedPosition rather than reading a position from the list.
            selectItem(selectedPosition)
            // Removes the listener stored from the previous setup from this recyclerView before
            // replacing it.
            scrollListener?.let { recyclerView.removeOnScrollListener(it) }
            scrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        (recyclerView.layoutManager as? LinearLayoutManager)?.findLastCompletelyVisibleItemPosition().also {
                            // Only when scrolling stops: the last fully visible item becomes
                            // selected. NO_POSITION or a layout manager that is not a
                            // LinearLayoutManager keeps the current selection.
                            selectItem(it?.takeIf { p -> p != RecyclerView.NO_POSITION } ?: selectedPosition)
                        }
                    }
                }
            }
            // scrollListener was just assigned, so the elvis branch is not reached.
            recyclerView.addOnScrollListener(scrollListener ?: return)
        }
    }

    fun setupWithViewPager(viewPager: ViewPager) {
        removeAllViews()
        // Without an adapter the row stays empty and no listener is registered.
        viewPager.adapter ?: return

        itemCount = viewPager.adapter?.count ?: 0
        repeat(itemCount) { addIndicatorItem() }
        // Starts from the pager's current page, then follows each onPageSelected.
        setCurrentItem(viewPager.currentItem)
        pageListener?.let { viewPager.removeOnPageChangeListener(it) }
        pageListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                selectItem(position)
            }
        }
        viewPager.addOnPageChangeListener(pageListener ?: return)
    }

    fun setupWithViewPager2(viewPager: ViewPager2) {
        removeAllViews()
        // Same flow as setupWithViewPager, using the ViewPager2 adapter count and callback
        // registration.
        viewPager.adapter ?: return

        itemCount = viewPager.adapter?.itemCount ?: 0
        repeat(itemCount) { addIndicatorItem() }
        setCurrentItem(viewPager.currentItem)
        pageCallback?.let { viewPager.unregisterOnPageChangeCallback(it) }
        pageCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                selectItem(position)
            }
        }
        viewPager.registerOnPageChangeCallback(pageCallback ?: return)
    }

    companion object
}
