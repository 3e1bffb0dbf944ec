/*
 * Listener for phone call state, audio focus, failures and audio device changes. The nested class
 * holds static default bodies that take the listener as their first argument. Apart from null
 * checks on object arguments they do nothing, so forwarding an event to them has no other effect.
 */
package app.core;

import cab.snapp.dakal.util.audio.api.TelephonyCallState;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public interface TelephonyListener {
   void onPhoneCallStateChanged(TelephonyCallState state);

   void onAudioFocusGrant(boolean granted);

   void onAudioFocusChanged(boolean isFocused, int focusChangeType);

   void onPhoneFailed(Exception e);

   void onDeviceChanged(List<? extends AudioType> availableDevices, AudioType selectedDevice);

   public static final class DefaultTelephonyListener {
      public static void onDeviceChanged(TelephonyListener listener, List<? extends AudioType> availableDevices, AudioType selectedDevice) {
         // Throws for a null device list or a null selected device, but never checks the listener
         // argument.
         Intrinsics.checkNotNullParameter(availableDevices, "availableDevices");
         Intrinsics.checkNotNullParameter(selectedDevice, "selectedDevice");
      }

      public static void onPhoneCallStateChanged(TelephonyListener listener, TelephonyCallState state) {
         // Only the state is checked, and a null state throws before anything else could run.
         Intrinsics.checkNotNullParameter(state, "state");
      }

      public static void onPhoneFailed(TelephonyListener listener, Exception e) {
         Intrinsics.checkNotNullParameter(e, "e");
      }

      /**
       * Booleans and ints cannot be null, so these two defaults have nothing to check and are
       * empty.
       */
      public static void onAudioFocusGrant(TelephonyListener listener, boolean granted) {
      }

      public static void onAudioFocusChanged(TelephonyListener listener, boolean isFocused, int focusChangeType) {
      }
   }
}
