package app.core

import android.content.Context
import android.view.View

/** A router whose screen is an Android view rather than a composable. */
interface LegacyViewRouter {
    fun createView(context: Context): View
}
