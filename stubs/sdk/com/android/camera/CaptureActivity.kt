// Stand-in for the device's camera app, which answers MediaStore.ACTION_IMAGE_CAPTURE: instead of
// a camera it writes a plain placeholder photo (one solid colour) to the EXTRA_OUTPUT the caller
// gave and returns RESULT_OK (RESULT_CANCELED when there is nowhere to write it).
package com.android.camera

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore

class CaptureActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        val output = intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)
        val written = output != null && runCatching {
            contentResolver.openOutputStream(output)!!.use { stream ->
                Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
                    .compress(Bitmap.CompressFormat.PNG, 100, stream)
            }
        }.getOrDefault(false)
        setResult(if (written) RESULT_OK else RESULT_CANCELED)
        finish()
    }
}
