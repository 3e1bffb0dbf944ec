/*
 * Forwards each image-available notification to ImageCapture's static method c, passing the reader
 * proxy unchanged.
 */
package app.core;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.impl.ImageReaderProxy;

/**
 * Image capture listener.
 */
public final class ImageCaptureListener implements ImageReaderProxy.OnImageAvailableListener {
    @Override
    public final void onImageAvailable(ImageReaderProxy imageReaderProxy) {
        ImageCapture.c(imageReaderProxy);
    }
}
