package app.core

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import cab.snapp.dakal.util.audio.api.AudioMode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The call's audio route on the phone's AudioManager: the mode (normal or voice call), the output
 * device (earpiece, speaker, wired headset, bluetooth) the driver picked, and the devices at hand.
 */
class AudioDeviceManager private constructor(context: Context, private val defaultDevice: AudioType) {
    val context: Context = context.applicationContext
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private var selectedDevice: AudioType? = null
    private val devices = MutableStateFlow(readDevices())

    fun setMode(mode: AudioMode) {
        audioManager.mode = if (mode == AudioMode.AUDIO_CALL) AudioManager.MODE_IN_COMMUNICATION else AudioManager.MODE_NORMAL
        if (mode == AudioMode.DEFAULT) {
            selectedDevice = null
            route(AudioType.DefaultAudioType)
        }
    }

    /** The device the driver picked, or null while the route follows the call's state. */
    fun getSelectedDevice(): AudioType? = selectedDevice

    fun trySwitchDevice(device: AudioType?) {
        device ?: return
        if (device != AudioType.DefaultAudioType && device !in getAvailableDevices()) return
        selectedDevice = device
        route(device)
    }

    /** Ringing goes to the speaker; a call to the headset when one is in, else to [defaultDevice]. */
    fun getPreferredDeviceForState(state: AudioStateHolder): AudioType {
        val available = getAvailableDevices()
        available.firstOrNull { it is AudioType.BluetoothAudioType || it == AudioType.HeadsetAudioType }?.let { return it }
        return if (state == AudioStateHolder.CallActiveState) AudioType.SpeakerAudioType else defaultDevice
    }

    fun getAvailableDevices(): List<AudioType> = readDevices().also { devices.value = it }

    fun getAvailableDevicesFlow(): StateFlow<List<AudioType>> = devices

    private fun readDevices(): List<AudioType> {
        val outputs = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
        return buildList {
            add(AudioType.DefaultAudioType)
            add(AudioType.SpeakerAudioType)
            if (outputs.any { it.type == AudioDeviceInfo.TYPE_WIRED_HEADSET || it.type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES }) {
                add(AudioType.HeadsetAudioType)
            }
            outputs.filter { it.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO }.forEach { add(AudioType.BluetoothAudioType(it.productName?.toString())) }
        }
    }

    @Suppress("DEPRECATION")
    private fun route(device: AudioType) {
        audioManager.isSpeakerphoneOn = device == AudioType.SpeakerAudioType
        if (device is AudioType.BluetoothAudioType) audioManager.startBluetoothSco() else audioManager.stopBluetoothSco()
    }

    class Builder(private val context: Context) {
        private var defaultDevice: AudioType = AudioType.DefaultAudioType

        fun defaultDevice(device: AudioType) = apply { defaultDevice = device }

        fun build() = AudioDeviceManager(context, defaultDevice)
    }

    companion object {
        fun builder(context: Context) = Builder(context)
    }
}
