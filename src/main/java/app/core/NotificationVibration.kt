package app.core

import android.os.Build
import android.os.VibrationEffect
import androidx.annotation.RequiresApi

/** The vibration that stands for a notification sound in silent or vibrate mode: 2000 ms. */
@RequiresApi(Build.VERSION_CODES.O)
fun notificationVibrationEffect(): VibrationEffect = VibrationEffect.createOneShot(2000L, VibrationEffect.DEFAULT_AMPLITUDE)
