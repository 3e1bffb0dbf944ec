package app.core

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

/**
 * The views of one DynamicCardView layout. A layout without one of the views leaves it null, and
 * the card's apply calls skip it.
 */
abstract class CardViewHolder(root: View) {
    val titleTextView: AppCompatTextView? = root.findViewById(cab.snapp.snappuikit.R.id.dynamic_card_title)
    val subtitleTextView: AppCompatTextView? = root.findViewById(cab.snapp.snappuikit.R.id.dynamic_card_subtitle)
    val rateTextView: AppCompatTextView? = root.findViewById(cab.snapp.snappuikit.R.id.dynamic_card_rate)
    val topStartInfoTextView: AppCompatTextView? = root.findViewById(cab.snapp.snappuikit.R.id.dynamic_card_top_start_info)
    val topMiddleInfoTextView: AppCompatTextView? = root.findViewById(cab.snapp.snappuikit.R.id.dynamic_card_top_middle_info)
    val topEndInfoTextView: AppCompatTextView? = root.findViewById(cab.snapp.snappuikit.R.id.dynamic_card_top_end_info)
    val bottomStartInfoTextView: AppCompatTextView? = root.findViewById(cab.snapp.snappuikit.R.id.dynamic_card_bottom_start_info)
    val bottomEndInfoTextView: AppCompatTextView? = root.findViewById(cab.snapp.snappuikit.R.id.dynamic_card_bottom_end_info)
    val iconImageView: AppCompatImageView? = root.findViewById(cab.snapp.snappuikit.R.id.dynamic_card_icon)
    val bannerImageView: AppCompatImageView? = root.findViewById(cab.snapp.snappuikit.R.id.dynamic_card_banner)

    /** Enables or disables every view of the card. */
    fun setIsEnabled(isEnabled: Boolean) {
        listOf(
            titleTextView, subtitleTextView, rateTextView, topStartInfoTextView, topMiddleInfoTextView,
            topEndInfoTextView, bottomStartInfoTextView, bottomEndInfoTextView, iconImageView, bannerImageView,
        ).forEach { it?.isEnabled = isEnabled }
    }
}
