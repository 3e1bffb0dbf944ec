package app.core

import org.webrtc.AudioTrack

/** The call's own media: muting the microphone. */
class MediaController {
    var track: AudioTrack? = null

    var isMuted = false
        private set

    fun muteLocal(mute: Boolean) {
        isMuted = mute
        track?.setEnabled(!mute)
    }
}
