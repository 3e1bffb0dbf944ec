/*
 * Chooses a fallback audio output when the current one fails. The shared stateless instance maps
 * default and speaker to each other, and maps headset or any Bluetooth device to the speaker.
 */
package app.core;
import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

public interface DeviceFailureHandler {
    AudioType onDeviceFailed(final AudioType device);

    final class DefaultDeviceFailureHandler implements DeviceFailureHandler {
        public static final DefaultDeviceFailureHandler INSTANCE = new DefaultDeviceFailureHandler();

        private DefaultDeviceFailureHandler() {
        }

        // Returns the device to switch to after the given one failed.
        @Override
        public AudioType onDeviceFailed(final AudioType device) {
            Intrinsics.checkNotNullParameter(device, "device");
            final AudioType fallbackDevice;
            // Default and speaker swap. Speaker failing gives default, and if default then fails
            // it gives speaker again, so repeated failures alternate between the two.
            if (Intrinsics.areEqual(device, AudioType.DefaultAudioType.INSTANCE)) {
                fallbackDevice = AudioType.SpeakerAudioType.INSTANCE;
            } else if (Intrinsics.areEqual(device, AudioType.SpeakerAudioType.INSTANCE)) {
                fallbackDevice = AudioType.DefaultAudioType.INSTANCE;
            } else if (Intrinsics.areEqual(device, AudioType.HeadsetAudioType.INSTANCE) || device instanceof AudioType.BluetoothAudioType) {
                fallbackDevice = AudioType.SpeakerAudioType.INSTANCE;
            } else {
                // Reached only by an AudioType not handled above. A new subtype must get its own
                // branch here, or it throws.
                throw new NoWhenBranchMatchedException();
            }
            return fallbackDevice;
        }
    }
}
