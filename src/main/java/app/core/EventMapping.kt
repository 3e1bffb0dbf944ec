package app.core

import android.app.Activity

/**
 * What a provider event stands for at a provider. A [ClientEvent.CustomProviderEvent] carries its
 * mapping as its value.
 */
sealed class EventMapping {
    data class Screen(val activity: Activity, val screenData: Map<String, Any>? = null) : EventMapping()
}
