package app.core

import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

/** The views of a small DynamicCardView, inflated into [parent]. */
class SmallCardViewHolder(parent: FrameLayout, @Suppress("UNUSED_PARAMETER") attrs: AttributeSet?) :
    CardViewHolder(LayoutInflater.from(parent.context).inflate(cab.snapp.snappuikit.R.layout.layout_dynamic_card_small, parent, true))
