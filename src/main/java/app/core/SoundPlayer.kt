package app.core

/** The app's sound_manager service under the name the offer unit reads it by. */
typealias SoundPlayer = SoundManager
