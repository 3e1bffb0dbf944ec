/*
 * Plays the call's tones through Android's ToneGenerator at half its maximum volume, on the
 * voice-call stream or, for ringing, the ring stream. Each play first resets, releasing any
 * earlier generator, so at most one tone sounds. The stop methods end a tone only if it is the
 * tone recorded as playing, so a late stop for an older tone leaves a newer one sounding.
 */
package app.core

import android.content.Context
import android.media.AudioManager
import android.media.ToneGenerator

/**
 * The call's tones: connecting, calling (the passenger's phone rings), ringing (an incoming call),
 * connected, busy and disconnected. One tone plays at a time.
 */
class CallSoundManager(context: Context) {
    private val appContext = context.applicationContext
    private var toneGenerator: ToneGenerator? = null
    /**
     * The tone last started, or null after a reset or a failed start; stop compares against it.
     */
    private var playing: Int? = null

    fun playConnecting() = play(ToneGenerator.TONE_SUP_DIAL, AudioManager.STREAM_VOICE_CALL)

    fun playCalling() = play(ToneGenerator.TONE_SUP_RINGTONE, AudioManager.STREAM_VOICE_CALL)

    fun playRinging() = play(ToneGenerator.TONE_CDMA_NETWORK_USA_RINGBACK, AudioManager.STREAM_RING)

    /**
     * The last argument is a duration in milliseconds, so this tone ends by itself after 200 ms;
     * tones without it keep playing until stopped.
     */
    fun playConnected() = play(ToneGenerator.TONE_PROP_ACK, AudioManager.STREAM_VOICE_CALL, 200)

    fun playBusy() = play(ToneGenerator.TONE_SUP_BUSY, AudioManager.STREAM_VOICE_CALL, 2000)

    fun playDisconnected() = play(ToneGenerator.TONE_SUP_CONGESTION, AudioManager.STREAM_VOICE_CALL, 1000)

    fun stopConnecting() = stop(ToneGenerator.TONE_SUP_DIAL)

    fun stopCalling() = stop(ToneGenerator.TONE_SUP_RINGTONE)

    fun stopRinging() = stop(ToneGenerator.TONE_CDMA_NETWORK_USA_RINGBACK)

    /** Stops whatever plays. */
    fun reset() {
        toneGenerator?.stopTone()
        toneGenerator?.release()
        toneGenerator = null
        playing = null
    }

    /**
     * A durationMs of -1 makes the tone play until stopTone is called.
     */
    private fun play(tone: Int, stream: Int, durationMs: Int = -1) {
        reset()
        try {
            toneGenerator = ToneGenerator(stream, ToneGenerator.MAX_VOLUME / 2).also { it.startTone(tone, durationMs) }
            playing = tone
        } catch (e: RuntimeException) {
            android.util.Log.w("CALL_TAG", "no tone on ${appContext.packageName}", e)
        }
    }

    private fun stop(tone: Int) {
        if (playing == tone) reset()
    }
}
