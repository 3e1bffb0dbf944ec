/*
 * Reports camera support and searches the camera manager's ids for a front-facing lens, returning
 * that camera's id together with its characteristics, or null when no camera faces front.
 */
package com.azure.android.ai.vision.common

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager

object CameraSupport {
    /**
     * Always reports true; no device check is made.
     */
    val isSupported: Boolean
        get() = true

    @Throws(CameraAccessException::class)
    fun getFrontCameraCharacteristics(cameraManager: CameraManager): Characteristics? {
        val cameraIdList = cameraManager.cameraIdList
        for (cameraId in cameraIdList) {
            val chars = cameraManager.getCameraCharacteristics(cameraId)
            val lensFacing = chars[CameraCharacteristics.LENS_FACING]
            // LENS_FACING can be absent, so null is skipped; the first front-facing id in list
            // order wins and later ones are never examined.
            if (lensFacing != null && lensFacing == CameraCharacteristics.LENS_FACING_FRONT) {
                return Characteristics(cameraId, chars)
            }
        }
        return null
    }

    class Characteristics(
        var cameraId: String, var cameraCharacteristics: CameraCharacteristics
    )
}
