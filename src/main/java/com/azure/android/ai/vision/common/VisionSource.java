/*
 * Wraps a native vision source handle built from one of several inputs: a raw or decoded image
 * file, a byte buffer written into an ImageSourceBuffer, an existing FrameSource or
 * ImageSourceBuffer, or a camera whose frames are written into a FrameSource. Each path creates
 * the handle with VisionSourceJNI.createSourceHandle and pairs it with a PropertyCollection over
 * the handle's properties. For the camera path, native code calls eventDispatcher with brightness
 * events, which hand a SourceAction to the camera's UI consumer; applyFullBrightness and
 * applySystemBrightness then change that camera window's brightness. close() releases the owned
 * native objects and nulls the fields, so a second call does nothing.
 */
package com.azure.android.ai.vision.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.WindowManager;

import com.azure.ai.vision.common.internal.implementation.Contracts;
import com.azure.ai.vision.common.internal.implementation.FrameSourceJNI;
import com.azure.ai.vision.common.internal.implementation.PropertiesJNI;
import com.azure.ai.vision.common.internal.implementation.SafeHandle;
import com.azure.ai.vision.common.internal.implementation.VisionSessionJNI;
import com.azure.ai.vision.common.internal.implementation.VisionSourceJNI;
import com.azure.android.ai.vision.common.implementation.IAndroidCameraSubscriber;
import com.azure.android.ai.vision.common.implementation.VisionSourceHelper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import app.core.ByteBufferFrameReader;
import app.core.SourceAction;

/**
 * Wraps a native vision source handle. close() releases the property collection, the handle and
 * any owned ImageSourceBuffer or FrameSource.
 */
public final class VisionSource implements AutoCloseable {
    // Force VisionServiceOptions to be initialized before this class is used.
    static {
        String className =
                VisionServiceOptions.class.getName();
        try {
            Class.forName(className);
        } catch (ClassNotFoundException ex) {
            // A missing class becomes an unchecked exception, so loading VisionSource itself
            // fails.
            throw new IllegalStateException(ex);
        }
    }

    /**
     * Set only by the camera constructor; the brightness methods and getCameraPreviewFormat
     * dereference it, so they need a source made from a camera.
     */
    private IAndroidCamera camera;
    /**
     * Set only by fromByteBuffer, so close() releases the buffer that method created.
     */
    private ImageSourceBuffer imageSourceBuffer;
    /**
     * Set only by the ByteBuffer constructor; the camera constructor does not store its
     * FrameSource here, so close() does not release that one.
     */
    private FrameSource frameSource;
    /**
     * Writer of the camera's FrameSource, registered with the camera so captured frames are
     * written into it; close() only drops the reference.
     */
    private FrameWriter frameWriter;
    private SafeHandle visionSourceHandle;
    private String Id;
    private PropertyCollection propertyCollection;

    /**
     * Adopts an existing native handle; close() releases it together with the property collection
     * made from it.
     */
    public VisionSource(final SafeHandle handle) {
        this.visionSourceHandle = handle;
        this.propertyCollection = new PropertyCollection(VisionSourceJNI.getSourcePropertiesHandle(handle));
    }

    /**
     * The FrameSource created here is kept in frameSource, so it is closed with this VisionSource.
     */
    public VisionSource(final ByteBuffer bytesBuffer, final FrameFormat frameFormat) {
        // Create a frame source that reads from the given ByteBuffer.
        frameSource = FrameSource.fromFormat(frameFormat, new ByteBufferFrameReader(bytesBuffer, frameFormat));

        // Create vision source bridging handle using the frame source and other parameters.
        visionSourceHandle = VisionSourceJNI.createSourceHandle(
                "", "", frameSource.getHandle());
        propertyCollection = new PropertyCollection(VisionSourceJNI.getSourcePropertiesHandle(visionSourceHandle));
    }

    // Called from native code for the view events registered in the camera constructor.
    @SuppressWarnings("unused")
    private void eventDispatcher(final String eventName, final long eventValue) {
        // eventValue is ignored; only the name picks the action, with hold mapping to SourceAction
        // code 0 and cede to code 1.
        Contracts.throwIfNull(this, "visionSource");
        Contracts.throwIfNull(eventName, "eventName");

        // Every exception is swallowed, so a missing camera or a failing UI consumer does not
        // propagate into the native caller; unknown event names fall through the switch with no
        // effect.
        try {
            switch (eventName) {
                case "hold.screen.brightness":
                    // Nothing is posted unless the camera has both a window and a UI consumer.
                    if(camera.getWindow() != null && camera.getUiConsumer() != null) {
                        camera.getUiConsumer().accept(new SourceAction(this, 0));
                    }
                    break;
                case "cede.screen.brightness":
                    if(camera.getWindow() != null && camera.getUiConsumer() != null) {
                        camera.getUiConsumer().accept(new SourceAction(this, 1));
                    }
                    break;
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Reads the file into a byte array sized from File.length() and wraps it without copying;
     * returns null when opening or reading throws IOException, which fromFile reports as an error.
     */
    private static ByteBuffer fileToByteBuffer(final String path) {
        File file = new File(path);
        final int fileSize = (int) file.length();

        try {
            byte[] content = new byte[fileSize];

            BufferedInputStream in = new BufferedInputStream(new FileInputStream(file));
            in.read(content, 0, fileSize);
            in.close();
            return ByteBuffer.wrap(content);
        } catch (IOException ex) {
        }

        return null;
    }

    /**
     * Writes one frame into source, then closes the source's writer and the source itself; a null
     * buffer returns without touching the source.
     */
    public static void writeFrame(ByteBuffer byteBuffer, FrameFormat format, FrameSource source){
        writeFrameAndClose(byteBuffer, format, source);
    }

    /**
     * Restores the user's system brightness on the camera window; needs a VisionSource made from a
     * camera.
     */
    public static void applySystemBrightness(VisionSource visionSource) {
        visionSource.setSystemBrightness();
    }

    /**
     * Forces the camera window to full brightness; needs a VisionSource made from a camera.
     */
    public static void applyFullBrightness(VisionSource visionSource) {
        visionSource.setFullBrightness();
    }

    /**
     * Writes the bytes through the buffer's writer, which try-with-resources closes after the
     * source is built; the buffer is stored on the result so close() frees it.
     */
    public static VisionSource fromByteBuffer(final ByteBuffer buffer) {
        Contracts.throwIfNull(buffer, "buffer");

        ImageSourceBuffer bufferSource = new ImageSourceBuffer();
        try (ImageWriter writer = bufferSource.getWriter()) {
            writer.write(buffer);
            VisionSource vSource = VisionSource.fromImageSourceBuffer(bufferSource);
            vSource.imageSourceBuffer = bufferSource;
            return vSource;
        }
    }

    /**
     * Opens a PictureCamera and pairs it with an NV21 FrameSource sized to the preview, passing
     * width * 2 as the last argument (1280 for a 640-wide preview). Any exception yields null
     * instead of propagating.
     */
    public static VisionSource fromDefaultCamera(VisionSourceOptions options){
        try {
            IAndroidCamera camera = PictureCamera.create(options);
            return new VisionSource(camera,
                    FrameSource.fromFormat(FrameFormat.createFourCCFormat('N','V','2', '1',
                            camera.getPreviewSize().getWidth(), camera.getPreviewSize().getHeight(), camera.getPreviewSize().getWidth() * 2)));
        }
        catch (Exception ex)
        {
            return  null;
        }
    }

    /**
     * Raw path: the file bytes are passed unchanged with the caller's format, so the format must
     * describe those bytes; a missing file or a failed read throws through Contracts.
     */
    public static VisionSource fromFile(final String path, final FrameFormat format) {
        Contracts.throwIfTrue(!new File(path).exists(), "Image file not found");
        ByteBuffer byteBuffer = fileToByteBuffer(path);
        Contracts.throwIfTrue(byteBuffer == null, "Could not read data from the image file");
        return new VisionSource(byteBuffer, format);
    }

    /**
     * Decoded path: BitmapFactory decodes the image as ARGB_8888, its pixels are copied into a
     * direct buffer, and the format uses the bitmap's width, height and row stride.
     */
    public static VisionSource fromFile(final String path) {
        Contracts.throwIfTrue(!new File(path).exists(), "Image file not found");
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;

        // decodeFile returns null for data it cannot decode, which makes the next line throw
        // NullPointerException.
        final Bitmap originalBitmap = BitmapFactory.decodeFile(path, options);
        ByteBuffer allocate = ByteBuffer.allocateDirect(originalBitmap.getAllocationByteCount());
        originalBitmap.copyPixelsToBuffer(allocate);

        // Pick the FourCC that matches the in-memory byte order of the copied pixels.
        FrameFormat frameformat = ByteOrder.nativeOrder().equals(ByteOrder.BIG_ENDIAN) ? FrameFormat.createFourCCFormat('A', 'R', 'G', 'B', originalBitmap.getWidth(), originalBitmap.getHeight(), originalBitmap.getRowBytes()) :
                FrameFormat.createFourCCFormat('A', 'B', 'G', 'R', originalBitmap.getWidth(), originalBitmap.getHeight(), originalBitmap.getRowBytes());

        return new VisionSource(allocate, frameformat);
    }

    /**
     * Creates vision source from a concrete implementation of the base FrameSource class.
     *
     * @param source Valid base image source instance to be associated with VisionSource
     */
    public static VisionSource fromFrameSource(final FrameSource source) {
        Contracts.throwIfNull(source, "source");

        // The FrameSource is not stored, so close() on the result does not release it.
        SafeHandle handle = VisionSourceJNI.createSourceHandle("", "", source.getHandle());

        return new VisionSource(handle);
    }

    /**
     * Creates vision source from an image source buffer.
     *
     * @param source Valid image source buffer to be associated with VisionSource
     */
    public static VisionSource fromImageSourceBuffer(final ImageSourceBuffer source) {
        Contracts.throwIfNull(source, "source");

        // The buffer is not stored here; fromByteBuffer assigns it afterwards so that close()
        // frees it.
        SafeHandle handle = VisionSourceJNI.createSourceHandle("", "", source.getHandle());

        return new VisionSource(handle);
    }

    private void setFullBrightness(){
        // 1F is maximum window brightness; the attributes must be written back with setAttributes
        // for the change to take effect.
        WindowManager.LayoutParams layoutParams = camera.getWindow().getAttributes();
        layoutParams.screenBrightness = 1F;
        camera.getWindow().setAttributes(layoutParams);
    }

    private void setSystemBrightness(){
        // -1F is WindowManager's BRIGHTNESS_OVERRIDE_NONE, which returns control to the user's
        // system setting.
        WindowManager.LayoutParams layoutParams = camera.getWindow().getAttributes();
        layoutParams.screenBrightness = -1F;
        camera.getWindow().setAttributes(layoutParams);
    }

    private static void writeFrameAndClose(ByteBuffer byteBuffer, FrameFormat format, FrameSource source){
        if (null == byteBuffer){
            return;
        }
        // Writer and source are closed inside the block, before try-with-resources closes the
        // Frame.
        try (Frame frame = new Frame(byteBuffer, format)){
            source.getWriter().write(frame);
            source.getWriter().close();
            source.close();
        }
    }

    /**
     * Cleanup the allocated resources (de-allocate native resources).
     * Called automatically in a try-with-resources block.
     */
    public final void close() {
        // The property collection, taken from the vision source handle, is released before that
        // handle, then the owned buffer and frame source.
        if (propertyCollection != null) {
            propertyCollection.close();
            propertyCollection = null;
        }

        if (visionSourceHandle != null) {
            visionSourceHandle.close();
            visionSourceHandle = null;
        }

        if (imageSourceBuffer != null) {
            imageSourceBuffer.close();
            imageSourceBuffer = null;
        }

        if (frameSource != null) {
            frameSource.close();
            frameSource = null;
        }

        // The writer belongs to the camera's FrameSource and is only dropped here, not closed.
        frameWriter = null;

    }

    public final FrameFormat getCameraPreviewFormat(){
        // Throws for sources not built from a camera.
        Contracts.throwIfNull(camera, "VisionSource not initialized for camera");
        return camera.getPreviewSize();
    }

    public final SafeHandle getHandle() {
        return visionSourceHandle;
    }

    public final String getId() {
        return Id;
    }

    public final PropertyCollection getProperties() {
        return propertyCollection;
    }

    public VisionSource(IAndroidCamera _camera, FrameSource source) {
        this.camera = _camera;
        // Installs a process-wide accessor in VisionSourceHelper that forwards to this camera, so
        // the most recently constructed camera source replaces any earlier one.
        VisionSourceHelper.setVisionSourceAccessor(new VisionSourceHelper.VisionSourceAccessor() {
            @Override
            public void autoFocus(Runnable runnable) {
                camera.autoFocus(runnable);
            }

            @Override
            public void startAndroidCamera(Runnable runnable) {
                camera.startCamera(runnable);
            }

            @Override
            public void stopAndroidCamera(Runnable runnable) {
                camera.stopCamera(runnable);
            }

            @Override
            public void addSubscriber(IAndroidCameraSubscriber subscriber) {
                camera.addSubscriber(subscriber);
            }

            @Override
            public void setAutoExposureAndWhiteBalanceLock(boolean lockFlag, Runnable callBack) {
                camera.setAEAWBLock(lockFlag, callBack);
            }

            @Override
            public void setFocusLock(boolean lockFlag, Runnable callBack) {
                camera.setFocusLock(lockFlag, callBack);
            }
        });
        Contracts.throwIfNull(source, "source");
        // Sets the frame source's buffer depth to 10 frames through a temporary properties handle,
        // closed right away, before the vision source handle is created.
        SafeHandle handle = FrameSourceJNI.getFrameSourcePropertiesHandle(source.getHandle());
        PropertiesJNI.setPropertyString(handle, 0, "media.buffer.size.frames", "10");
        handle.close();
        this.visionSourceHandle = VisionSourceJNI.createSourceHandle("", "", source.getHandle());
        this.propertyCollection = new PropertyCollection(VisionSourceJNI.getSourcePropertiesHandle(this.visionSourceHandle));
        this.frameWriter = source.getWriter();
        // Captured camera frames reach the native source through this writer.
        this.camera.addFrameWriterSubscriber(frameWriter);
        // Registers this object for the two brightness events that native code delivers to
        // eventDispatcher.
        VisionSessionJNI.sessionViewEventCallbackSet(this, visionSourceHandle, "hold.screen.brightness");
        VisionSessionJNI.sessionViewEventCallbackSet(this, visionSourceHandle, "cede.screen.brightness");
    }
}
