/*
 * A SurfaceView whose overloaded constructor defaults attrs to null and defStyle to 0, with an
 * open setAspectRatio hook for subclasses to override.
 */
package app.core

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceView

open class AspectRatioSurfaceView : SurfaceView {
    @kotlin.jvm.JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: kotlin.Int = 0
    ) : super(
        context,
        attrs,
        defStyle,
    )

    open fun setAspectRatio(width: kotlin.Int, height: kotlin.Int) {}
}
