package app.core

import android.view.ViewTreeObserver
import android.widget.TextView
import cab.snapp.snappuikit.snackbar.SnappSnackbarContentLayout

/**
 * Places a snackbar's primary action once its title is laid out: below the title when the title
 * takes [lineNumberToBreakButtonDown] lines or more, else at its end. A forced end placement
 * wins; with a secondary action the layout keeps the arrangement that action made.
 */
internal class PrimaryActionLayoutListener(
    private val title: TextView,
    private val lineNumberToBreakButtonDown: Int,
    private val layout: SnappSnackbarContentLayout,
    private val forceStickButtonAtEnd: Boolean,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        title.viewTreeObserver.removeOnGlobalLayoutListener(this)
        when {
            forceStickButtonAtEnd -> layout.arrangePrimaryActionButtonAtEndOfText()
            layout.hasSecondaryAction() -> Unit
            title.lineCount >= lineNumberToBreakButtonDown -> layout.arrangePrimaryActionButtonAtBottomOfText()
            else -> layout.arrangePrimaryActionButtonAtEndOfText()
        }
    }
}
