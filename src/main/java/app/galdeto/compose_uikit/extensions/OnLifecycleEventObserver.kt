/*
 * Lifecycle observer whose onStateChanged throws NullPointerException on every call, whatever
 * owner or event it receives.
 */
package app.galdeto.compose_uikit.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class OnLifecycleEventObserver : LifecycleEventObserver {
    override fun onStateChanged(
        owner: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        throw NullPointerException()
    }
}
