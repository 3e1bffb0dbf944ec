/*
 * Keeps a filled flag and two drawables, and shows the drawable that matches the flag. The
 * drawable setters may run before or after setFilled or setEmpty, because each setter swaps the
 * image only when its drawable matches the current flag.
 */
package app.core

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView

/**
 * One star of a StarRatingBar: shows its empty or its filled drawable. Its tag is its 1-based
 * position; a size of 0 wraps the drawable.
 */
class StarView(context: Context, position: Int, starWidth: Int, starHeight: Int) : AppCompatImageView(context) {

    /**
     * Null until set, so calling setFilled or setEmpty before the matching setter clears the
     * image.
     */
    private var filledDrawable: Drawable? = null
    private var emptyDrawable: Drawable? = null
    /**
     * Starts false, so setEmptyDrawable shows its drawable at once on a new star.
     */
    private var filled = false

    init {
        tag = position
        layoutParams = LinearLayout.LayoutParams(
            if (starWidth > 0) starWidth else ViewGroup.LayoutParams.WRAP_CONTENT,
            if (starHeight > 0) starHeight else ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        scaleType = ScaleType.FIT_CENTER
    }

    fun setFilledDrawable(drawable: Drawable) {
        filledDrawable = drawable
        if (filled) setImageDrawable(drawable)
    }

    fun setEmptyDrawable(drawable: Drawable) {
        emptyDrawable = drawable
        if (!filled) setImageDrawable(drawable)
    }

    fun setFilled() {
        filled = true
        setImageDrawable(filledDrawable)
    }

    fun setEmpty() {
        filled = false
        setImageDrawable(emptyDrawable)
    }
}
