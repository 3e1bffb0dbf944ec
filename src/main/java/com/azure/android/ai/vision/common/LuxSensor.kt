package com.azure.android.ai.vision.common

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

/**
 * Measures Light intensity from Lux sensor, if available.
 */
class LuxSensor constructor(context: Context) {
    private val mContext: Context
    private var mSensorManager: SensorManager

    /**
     * Lux sensor reading.
     */
    private var mLightLux: Float? = null
    /**
     * Null when the device has no light sensor. In that case onResume registers nothing and lux
     * stays null.
     */
    private var mLightSensor: Sensor?
    private val mListener: SensorEventListener
    /**
     * Null until the first sensor event. After onPause it keeps the last reading.
     */
    val lux: Float?
        get() = mLightLux

    /**
     * Unregister the application from light sensor readings.
     */
    fun onPause() {
        mSensorManager.unregisterListener(mListener)
    }

    /**
     * Register application for light sensor readings.
     */
    fun onResume() {
        val lightSensor = mLightSensor
        if (lightSensor != null) {
            mSensorManager.registerListener(
                mListener, lightSensor, SensorManager.SENSOR_DELAY_NORMAL
            )
        }
    }

    init {
        mContext = context
        mSensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // Grab the sensor (if any)
        mLightSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_LIGHT)
        mListener = object : SensorEventListener {
            /**
             * Method called by Android when a light sensor event occurs.
             * Store the lux level...
             *
             * @param event   Event object from the Android framework.
             */
            override fun onSensorChanged(event: SensorEvent?) {
                if (event != null && event.values != null) {
                    // For TYPE_LIGHT, values[0] is the ambient light level in lux. Only the latest
                    // reading is kept.
                    mLightLux = event.values[0]
                }
            }

            /**
             * Method called when the accuracy for the sensor changes.
             * Not used in this implementation.
             *
             * @param sensor   Sensor being monitored.
             * @param accuracy Detected accuracy or sensor resolution.
             */
            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
        }
    }
}
