package app.core

/** How a dialog lays out its two buttons. */
typealias ButtonsOrientation = androidx.compose.foundation.gestures.Orientation
