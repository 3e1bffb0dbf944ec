package app.core

import android.graphics.drawable.Drawable
import android.view.View
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

/** Starts the loading animation again each time it ends, while [view] is still loading. */
class LoadingAnimationCallback(
    private val view: View,
    private val animation: AnimatedVectorDrawableCompat,
) : Animatable2Compat.AnimationCallback() {
    override fun onAnimationEnd(drawable: Drawable?) {
        view.post { if (!view.isEnabled) animation.start() }
    }
}
