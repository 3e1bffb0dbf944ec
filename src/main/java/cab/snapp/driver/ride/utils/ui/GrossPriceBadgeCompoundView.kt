/*
 * Builds a badge from an inflated layout that holds a label and an info icon button. The
 * constructor applies the label text and icon visibility from XML attributes once. Each later
 * setter looks up the same child views by id to change the text, the visibility or the click
 * handlers.
 */
package cab.snapp.driver.ride.utils.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import cab.snapp.driver.ride.R
import cab.snapp.uikit.driver.R as UikitR

class GrossPriceBadgeCompoundView : LinearLayout {

    /**
     * This is the only constructor declared, so creating the view in code needs an AttributeSet.
     */
    constructor(context: Context,attributeSet: AttributeSet) : super(context, attributeSet) {
        inflate(context, R.layout.view_gross_price_badge, this)

        context.theme.obtainStyledAttributes(attributeSet, UikitR.styleable.GrossPriceBadgeCompoundView, 0, 0).apply {
            getText(UikitR.styleable.GrossPriceBadgeCompoundView_android_text)?.also {
                findViewById<AppCompatTextView>(R.id.appCompatTextViewGrossPriceBadgeLabel).text = it
            }
            // The icon stays visible unless infoIconEnabled is set to false, because the attribute
            // defaults to true.
            findViewById<View>(R.id.appCompatImageButtonInfoIconGrossPriceBadge).visibility = if (!getBoolean(
                    UikitR.styleable.GrossPriceBadgeCompoundView_infoIconEnabled,
                    true,
                )
            ) {
                View.GONE
            } else {
                View.VISIBLE
            }
            // The TypedArray is returned only after the last attribute read.
            recycle()
        }
    }

    fun setBadgeText(text: String?) {
        // Null or empty text is ignored, so the current label, such as the one from the XML
        // attribute, stays.
        if (text?.isNotEmpty() == true) {
            findViewById<TextView>(R.id.appCompatTextViewGrossPriceBadgeLabel).text = text
        }
    }

    fun setBadgeTextClickListener(listener: OnClickListener) {
        findViewById<AppCompatTextView>(R.id.appCompatTextViewGrossPriceBadgeLabel).setOnClickListener(listener)
    }

    fun setInfoIconClickListener(listener: OnClickListener) {
        findViewById<AppCompatImageButton>(R.id.appCompatImageButtonInfoIconGrossPriceBadge).setOnClickListener(listener)
    }

    fun setInfoIconVisibility(isVisible: Boolean) {
        findViewById<View>(R.id.appCompatImageButtonInfoIconGrossPriceBadge).visibility = if (isVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
