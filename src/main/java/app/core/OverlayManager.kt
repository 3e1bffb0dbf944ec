package app.core

import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.WindowManager

/**
 * Shows a view over other apps (the in-ride offer overlay; needs the overlay permission) and takes
 * it away. [onRemove] is how its owner takes it away (the overlay's own buttons go through it).
 */
object OverlayManager {
    fun add(view: View?, windowManager: WindowManager, onRemove: (WindowManager) -> Unit) {
        view ?: return
        @Suppress("DEPRECATION")
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            WindowManager.LayoutParams.TYPE_PHONE
        }
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            type,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED,
            PixelFormat.TRANSLUCENT,
        ).apply { gravity = Gravity.BOTTOM }
        try {
            windowManager.addView(view, params)
        } catch (e: RuntimeException) {
            // No overlay permission: the overlay is not shown, the unit stays attached.
        }
    }

    fun remove(view: View?, windowManager: WindowManager) {
        view ?: return
        if (view.isAttachedToWindow) windowManager.removeView(view)
    }
}
