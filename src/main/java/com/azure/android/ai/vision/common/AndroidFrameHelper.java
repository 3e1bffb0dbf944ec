/*
 * Converts an Android camera Image in NV21 or YUV_420_888 form into a Frame holding a tightly
 * packed copy, and turns a camera2 CaptureResult into ExposureDetails. create validates the
 * format, the rotation and the plane layout before copying anything. It then picks a native copy
 * routine by the chroma pixel stride and records size, rotation, timing, focus, white balance and
 * any exposure values as string properties. A null from createExposureDetails makes create skip
 * the exposure properties.
 */
package com.azure.android.ai.vision.common;

import android.graphics.ImageFormat;
import android.hardware.camera2.CaptureResult;
import android.media.Image;

import com.azure.ai.vision.common.internal.implementation.FrameFromCamera2ImageJNI;

import java.nio.ByteBuffer;

class AndroidFrameHelper {
    public AndroidFrameHelper() {
    }

    public static Frame create(Image image, int rotationDegrees, Boolean isFocused, Boolean isWhiteBalanced, ExposureDetails exposureDetails) {

        // Image.getTimestamp() is in nanoseconds, so dividing by 100 stores 100-nanosecond units,
        // e.g. 1,000,000 ns becomes 10000.
        long timestamp = image.getTimestamp() / 100;

        int pixelFormat = image.getFormat();
        // Validation happens before the try block, so the caller gets these
        // IllegalArgumentExceptions directly rather than wrapped in the RuntimeException at the
        // end.
        if (ImageFormat.NV21 != pixelFormat && ImageFormat.YUV_420_888 != pixelFormat) {
            throw new IllegalArgumentException("Unsupported camera preview format: " + pixelFormat);
        }

        // Only the remainder is checked, so 360 passes as 0, while a negative angle such as -90
        // keeps its sign under Java's % and is rejected.
        int normalizedRotation = rotationDegrees % 360;
        if (normalizedRotation != 0 && normalizedRotation != 90 && normalizedRotation != 180 && normalizedRotation != 270) {
            throw new IllegalArgumentException("Unsupported camera display orientation: " + rotationDegrees);
        }

        if (image.getPlanes() == null) {
            throw new IllegalArgumentException("Argument image contains no planes");
        }
        if (image.getPlanes().length != 3) {
            throw new IllegalArgumentException("Argument image is not of NV21 or YV12 layout: unexpected plane count " + image.getPlanes().length);
        }
        if (image.getPlanes()[0] == null || image.getPlanes()[1] == null || image.getPlanes()[2] == null) {
            throw new IllegalArgumentException("Argument image contains null plane(s)");
        }
        if (image.getPlanes()[1].getPixelStride() != image.getPlanes()[2].getPixelStride()) {
            throw new IllegalArgumentException("Argument image is not of NV21 or YV12 layout: U and V have different row strides " + image.getPlanes()[1].getRowStride() + " != " + image.getPlanes()[2].getRowStride());
        }
        // The shared chroma pixel stride decides the layout: 1 means each chroma plane is
        // separate, 2 means chroma samples are interleaved, and anything else is rejected.
        switch (image.getPlanes()[1].getPixelStride()) {
            case 1:
                // image is YV12: VU420PackedPlanar, YYY..., VV..., UU....
                break;

            case 2:
                // image is NV21: YUV420SemiPlanar, YYY..., VUVU.... The row stride is expected to be the same for Y and U/V.
                if (image.getPlanes()[0].getRowStride() != image.getPlanes()[1].getRowStride()) {
                    throw new IllegalArgumentException("Argument image is not of NV21 or YV12 layout: Y and UV have different row strides " + image.getPlanes()[0].getRowStride() + " != " + image.getPlanes()[1].getRowStride());
                }
                break;

            default:
                throw new IllegalArgumentException("Argument image is not of NV21 or YV12 layout: U and V have unsupported pixel stride " + image.getPlanes()[1].getPixelStride());
        }

        ByteBuffer buffer = null;
        String source;

        try {
            int width = image.getWidth();
            int height = image.getHeight();

            // A 4:2:0 image has a full-size luma plane plus two quarter-size chroma planes, so it
            // needs width*height*3/2 bytes, e.g. 640x480 gives 307200 + 2*76800 = 460800. The
            // buffer is direct so native code can write into it.
            buffer = ByteBuffer.allocateDirect(width * height * 3 / 2);

            long START = System.currentTimeMillis();

            // The NV21 copy takes one row stride, which the switch checked is equal for Y and UV,
            // while the YV12 copy takes separate Y and chroma row strides.
            if (image.getPlanes()[1].getPixelStride() == 2) {
                // image is NV21: YUV420SemiPlanar, YYY..., VUVU...
                FrameFromCamera2ImageJNI.nv21ImageFromBufferCopy(image.getPlanes()[0].getBuffer(), image.getPlanes()[1].getBuffer(), image.getPlanes()[2].getBuffer(), image.getWidth(), image.getHeight(), image.getPlanes()[0].getRowStride(), rotationDegrees, buffer);
                source = "NV21";
            } else {
                // image is YV12: VU420PackedPlanar, YYY..., VV..., UU....
                FrameFromCamera2ImageJNI.nv21ImageFromYV12BufferCopy(image.getPlanes()[0].getBuffer(), image.getPlanes()[1].getBuffer(), image.getPlanes()[2].getBuffer(), image.getWidth(), image.getHeight(), image.getPlanes()[0].getRowStride(), image.getPlanes()[1].getRowStride(), rotationDegrees, buffer);
                source = "YV12";
            }

            // A 90 or 270 degree rotation turns the image on its side, so the reported dimensions
            // swap, e.g. 640x480 becomes 480x640.
            if (rotationDegrees == 90 || rotationDegrees == 270) {
                int z = width;
                width = height;
                height = z;
            }

            // The buffer holds exactly width*height*3/2 bytes with no row padding, so the stride
            // equals the possibly swapped width.
            int stride = width;

            Frame frame = new Frame(buffer);
            long endTime = System.currentTimeMillis();
            // This is the time in milliseconds for the native copy plus the Frame construction.
            long duration = (endTime - START);

            if (exposureDetails != null) {
                frame.getProperties().setProperty("frame.exposureTimeInSeconds", String.valueOf(exposureDetails.exposureTimeInSeconds));
                frame.getProperties().setProperty("frame.isoSpeed", String.valueOf(exposureDetails.isoSpeed));
                frame.getProperties().setProperty("frame.fNumber", String.valueOf(exposureDetails.fNumber));
            }
            // isFocused and isWhiteBalanced are Boolean objects, so a null one is stored as the
            // text "null".
            frame.getProperties().setProperty("frame.focused", String.valueOf(isFocused));
            frame.getProperties().setProperty("frame.whiteBalanced", String.valueOf(isWhiteBalanced));
            frame.getProperties().setProperty("frame.timeStamp", String.valueOf(timestamp));
            frame.getProperties().setProperty("frame.rotation", String.valueOf(rotationDegrees));
            frame.getProperties().setProperty("frame.source", source);
            frame.getProperties().setProperty("frame.duration", String.valueOf(duration));

            frame.getProperties().setProperty("frame.format.width", String.valueOf(width));
            frame.getProperties().setProperty("frame.format.height", String.valueOf(height));
            frame.getProperties().setProperty("frame.format.stride", String.valueOf(stride));

            frame.getProperties().setProperty("frame.format.source_kind", "SourceKind_Color");

            // The four bytes are read in ByteBuffer's default big-endian order, so the first byte
            // becomes the most significant byte of the stored int.
            ByteBuffer bytes = java.nio.ByteBuffer.wrap(new byte[]{'1', '2', 'V', 'N'});
            int code = bytes.getInt();
            frame.getProperties().setProperty("frame.format.pixel_format", String.valueOf(code));

            return frame;
        } catch (Exception e) {
            throw new RuntimeException("Unexpected failure while creating the frame", e);
        }
    }

    public static ExposureDetails createExposureDetails(CaptureResult captureResult) {
        if (captureResult == null) {
            return null;
        }

        ExposureDetails exposureDetails = new ExposureDetails();

        // A key missing from the capture result leaves its field at the 0 set by the
        // ExposureDetails constructor.
        Long exposureTimeInNanoSeconds = captureResult.get(CaptureResult.SENSOR_EXPOSURE_TIME);
        if (exposureTimeInNanoSeconds != null) {
            // Dividing by the double 10^9 converts nanoseconds to fractional seconds, e.g.
            // 10,000,000 ns becomes 0.01.
            exposureDetails.exposureTimeInSeconds = exposureTimeInNanoSeconds.longValue() / Math.pow(10, 9);
        }

        Float fNumber = captureResult.get(CaptureResult.LENS_APERTURE);
        if (fNumber != null) {
            exposureDetails.fNumber = fNumber.doubleValue();
        }

        Integer iso = captureResult.get(CaptureResult.SENSOR_SENSITIVITY);
        if (iso != null) {
            exposureDetails.isoSpeed = iso.doubleValue();
        }

        return exposureDetails;
    }
}
