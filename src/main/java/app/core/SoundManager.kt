package app.core

import android.content.Context

/**
 * Plays the app's alert sounds; App serves it as the "sound_manager" system service.
 */
class SoundManager(private val context: Context)
