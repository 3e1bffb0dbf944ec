/*
 * Kotlin continuation for the suspend function getCameraUtils. It keeps the locals that survive
 * the suspension point and re-enters the function through the accessor on the stored instance.
 */
package app.core;

@CoroutineDebugMetadata(c = "app.galdeto.faceid.faceOpration.imageCaptureProcessor.ImageCaptureProcessorImp", f = "ImageCaptureProcessorImp.kt", i = {0, 0}, l = {106}, m = "getCameraUtils", n = {"this", "$this$withLock_u24default$iv"}, s = {"L$0", "L$1"})
public final class GetCameraUtilsContinuation extends InterceptingContinuation {
    // L$0 and L$1 hold the spilled this and the held lock across the suspension, as the s and n
    // metadata arrays map them.
    public ImageCaptureProcessorImp L$0;
    public CoroutineLock L$1;
    public int label;
    public Object pathInt;
    public final ImageCaptureProcessorImp str;

    public GetCameraUtilsContinuation(ImageCaptureProcessorImp imageCaptureProcessorImp, Continuation3<? super GetCameraUtilsContinuation> completion) {
        super((Continuation3) completion);
        this.str = imageCaptureProcessorImp;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the resumed value for the state machine to read.
        this.pathInt = obj;
        // Sets the sign bit of label so the re-entered function recognises this continuation as a
        // resume, not a new call.
        this.label |= Integer.MIN_VALUE;
        return ImageCaptureProcessorImp._access$getCameraUtils(this.str, this);
    }
}
