package app.core

import android.content.Context
import android.text.style.ImageSpan
import androidx.annotation.DrawableRes

/** An icon drawn in place of a placeholder in a text, on its baseline. */
class IconSpan(context: Context, @DrawableRes iconRes: Int) : ImageSpan(context, iconRes, ALIGN_BASELINE)
