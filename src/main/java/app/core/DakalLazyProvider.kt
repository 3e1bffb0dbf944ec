package app.core

/** What the call unit's lazy dakal hands out: the call's audio state. */
typealias DakalLazyProvider = CallAudioState
