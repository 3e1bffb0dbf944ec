/*
 * Names where a call's sound may go; the Bluetooth route may also carry its device name.
 */
package app.core

/** Where the call's sound goes. */
sealed class AudioType {
    object DefaultAudioType : AudioType()
    object SpeakerAudioType : AudioType()
    object HeadsetAudioType : AudioType()
    data class BluetoothAudioType(val name: String? = null) : AudioType()
}
