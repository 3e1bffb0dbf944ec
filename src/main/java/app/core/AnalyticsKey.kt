package app.core

import androidx.annotation.StringRes

/** A key of an analytics event's properties: a string resource, or the key's text itself. */
sealed class AnalyticsKey {
    data class IntKey(@StringRes val resId: Int) : AnalyticsKey()

    data class StringKey(val key: String) : AnalyticsKey()
}
