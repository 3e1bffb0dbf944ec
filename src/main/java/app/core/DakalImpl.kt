package app.core

/** The call engine, by the name its timer knows it under. */
typealias DakalImpl = CallAudioState
