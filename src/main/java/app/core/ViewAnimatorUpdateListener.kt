package app.core

import android.animation.ValueAnimator
import android.view.View

import androidx.drawerlayout.widget.DrawerLayout

import com.google.android.material.internal.ClippableRoundedCornerLayout
import com.google.android.material.motion.MaterialMainContainerBackHelper
import com.google.android.material.navigation.DrawerLayoutUtils

/**
 * Animator update listener that forwards each animation frame to the animated view,
 * selected by [type].
 */
class ViewAnimatorUpdateListener(private val target: View,
                                 private val type: Int) : ValueAnimator.AnimatorUpdateListener {

    /**
     * [type] fixes the cast of [target]; a view of another class throws ClassCastException.
     */
    override fun onAnimationUpdate(animation: ValueAnimator?) {
        when (type) {
            0 -> DrawerLayoutUtils.a(target as DrawerLayout, animation)
            1 -> MaterialMainContainerBackHelper.a(target as ClippableRoundedCornerLayout, animation) // It's a static Method
            2 -> RoundedCornerProgressView.onForegroundColorAnimated(target as RoundedCornerProgressView, animation) // It's a static Method
            else -> {
                // Any type other than 0, 1 and 2 is treated as a ShimmerLayout.
                val shimmerLayout = target as ShimmerLayout
                // Requires a non-null animation whose animated value is a Float.
                shimmerLayout.updateShader(animation!!.animatedValue as Float)
                shimmerLayout.invalidate()
            }
        }
    }
}
