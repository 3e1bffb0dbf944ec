/*
 * Models camera operations as command objects that run against a processor. The final execute
 * method is the public entry point and forwards to the abstract execute$faceid_release, which each
 * subclass implements. Each shown subclass targets ImageCaptureProcessor and makes one call on it
 * with the values captured at construction. It then returns the shared ExecutionDone.INSTANCE, so
 * the result carries no data from the camera itself. Commands without arguments are singletons,
 * while commands with arguments hold them in final fields for that single call.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class CameraCommand<Processor, Result extends CaptureResult> {
    /**
     * Subclass constructors reach the private no-argument constructor through this one by passing
     * null as the marker; the marker itself is never read.
     */
    public CameraCommand(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    /**
     * Each subclass implements this with its actual processor call; callers go through execute
     * instead.
     */
    public abstract Result execute$faceid_release(Processor processor);

    /** Carries out this command on [processor]. */
    public final Result execute(Processor processor) {
        return execute$faceid_release(processor);
    }

    private CameraCommand() {
    }

    /**
     * The constructor checks all three arguments for null, so a missing view, config or callback
     * fails when the command is built rather than when it runs.
     */
    public static final class OpenCameraCommand extends CameraCommand<ImageCaptureProcessor, CaptureResult> {
        public final ImageConfig imageConfig;
        public final Function0<Unit> onCameraReady;
        public final AspectRatioSurfaceView surfaceView;

        public OpenCameraCommand(AspectRatioSurfaceView surfaceView, ImageConfig imageConfig, Function0<Unit> onCameraReady) {
            super(null);
            Intrinsics.checkNotNullParameter(surfaceView, "surfaceView");
            Intrinsics.checkNotNullParameter(imageConfig, "imageConfig");
            Intrinsics.checkNotNullParameter(onCameraReady, "onCameraReady");
            this.surfaceView = surfaceView;
            this.imageConfig = imageConfig;
            this.onCameraReady = onCameraReady;
        }

        public final AspectRatioSurfaceView getSurfaceView() {
            return this.surfaceView;
        }

        public final ImageConfig getImageConfig() {
            return this.imageConfig;
        }

        public final Function0<Unit> getOnCameraReady() {
            return this.onCameraReady;
        }

        @Override // app.core.CameraCommand
        public CaptureResult execute$faceid_release(ImageCaptureProcessor imageCaptureProcessor) {
            Intrinsics.checkNotNullParameter(imageCaptureProcessor, "imageCaptureProcessor");
            // onCameraReady is handed to the processor, not invoked here, so when it fires is up
            // to openCamera.
            imageCaptureProcessor.openCamera(this.surfaceView, this.imageConfig, this.onCameraReady);
            return ExecutionDone.INSTANCE;
        }
    }

    public static final class StopCameraCommand extends CameraCommand<ImageCaptureProcessor, CaptureResult> {
        /**
         * The command holds no state, so one shared instance serves every stop request, and the
         * private constructor keeps it the only one.
         */
        public static final StopCameraCommand INSTANCE = new StopCameraCommand();

        private StopCameraCommand() {
            super(null);
        }

        @Override // app.core.CameraCommand
        public CaptureResult execute$faceid_release(ImageCaptureProcessor imageCaptureProcessor) {
            Intrinsics.checkNotNullParameter(imageCaptureProcessor, "imageCaptureProcessor");
            imageCaptureProcessor.stop();
            return ExecutionDone.INSTANCE;
        }
    }

    public static final class ReleaseCameraCommand extends CameraCommand<ImageCaptureProcessor, CaptureResult> {
        /**
         * This is a shared stateless instance like StopCameraCommand, differing only in calling
         * release instead of stop.
         */
        public static final ReleaseCameraCommand INSTANCE = new ReleaseCameraCommand();

        private ReleaseCameraCommand() {
            super(null);
        }

        @Override // app.core.CameraCommand
        public CaptureResult execute$faceid_release(ImageCaptureProcessor imageCaptureProcessor) {
            Intrinsics.checkNotNullParameter(imageCaptureProcessor, "imageCaptureProcessor");
            imageCaptureProcessor.release();
            return ExecutionDone.INSTANCE;
        }
    }

    public static final class CaptureImageCommand extends CameraCommand<ImageCaptureProcessor, CaptureResult> {
        public final Function1<String, Unit> onComplete;
        public final Function1<Throwable, Unit> onErrorEvent;
        public final int quality;

        // quality falls back to 100 when its default bit is set
        public CaptureImageCommand(Function1 onComplete, Function1 onErrorEvent, int quality, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
            // Only bit 4 of defaultsMask picks the quality slot: a mask of 4 with quality 0 yields
            // 100, while a mask of 3 with quality 80 keeps 80; both callbacks pass through
            // unchanged.
            this(onComplete, onErrorEvent, (defaultsMask & 4) != 0 ? 100 : quality);
        }

        public final Function1<String, Unit> getOnComplete() {
            return this.onComplete;
        }

        public final Function1<Throwable, Unit> getOnErrorEvent() {
            return this.onErrorEvent;
        }

        public final int getQuality() {
            return this.quality;
        }

        /**
         * quality is stored as given with no range check; the callbacks arrive with wildcard types
         * and are narrowed by the casts below so the getters can return exact Function1 types.
         */
        public CaptureImageCommand(Function1<? super String, Unit> onComplete, Function1<? super Throwable, Unit> onErrorEvent, int quality) {
            super(null);
            Intrinsics.checkNotNullParameter(onComplete, "onComplete");
            Intrinsics.checkNotNullParameter(onErrorEvent, "onErrorEvent");
            this.onComplete = (Function1<String, Unit>) onComplete;
            this.onErrorEvent = (Function1<Throwable, Unit>) onErrorEvent;
            this.quality = quality;
        }

        @Override // app.core.CameraCommand
        public CaptureResult execute$faceid_release(ImageCaptureProcessor imageCaptureProcessor) {
            Intrinsics.checkNotNullParameter(imageCaptureProcessor, "imageCaptureProcessor");
            // Success and failure reach the caller through the two callbacks, not through the
            // returned value, which is ExecutionDone.INSTANCE in every case.
            imageCaptureProcessor.captureImage(this.onComplete, this.onErrorEvent, this.quality);
            return ExecutionDone.INSTANCE;
        }
    }
}
