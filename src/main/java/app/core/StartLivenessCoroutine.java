/*
 * Holds the body of the IO-dispatcher block that startLiveness runs, together with the data source
 * and both callbacks. invoke makes a fresh copy through create, bound to the new continuation, and
 * runs invokeSuspend on it. invokeSuspend never suspends. It builds the analyzer from the data
 * source's service options and camera source and registers both listeners. It then stores new
 * analysis options, starts one asynchronous analysis and returns the value of analyzeOnceAsync.
 */
package app.core;

import com.azure.android.ai.vision.common.VisionServiceOptions;
import com.azure.android.ai.vision.common.VisionSource;
import com.azure.android.ai.vision.faceanalyzer.FaceAnalyzedResult;
import com.azure.android.ai.vision.faceanalyzer.FaceAnalyzer;
import com.azure.android.ai.vision.faceanalyzer.FaceAnalyzerCreateOptions;
import com.azure.android.ai.vision.faceanalyzer.FaceAnalyzerMode;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jdk7.AutoCloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import app.core.ov;

@DebugMetadata(c = "app.galdeto.faceid.data.dataSource.remote.livenessApiService.RemoteLivenessDataSource$startLiveness$2", f = "RemoteLivenessDataSource.kt", i = {}, l = {}, m = "invokeSuspend", n = {}, s = {})
public final class StartLivenessCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super ov<FaceAnalyzedResult>>, Object> {
    public final app.core.RemoteLivenessDataSource this$0;
    public final Function1<AnalyzingFaceInfo, Unit> analyzingCallback;
    public final Function1<AnalyzedFaceInfo, Unit> analyzedCallback;

    public StartLivenessCoroutine(app.core.RemoteLivenessDataSource remoteLivenessDataSource, Function1<? super AnalyzingFaceInfo, Unit> onAnalyzing, Function1<? super AnalyzedFaceInfo, Unit> onAnalyzed, Continuation<? super StartLivenessCoroutine> continuation) {
        // Arity 2 matches the scope and continuation that invoke takes.
        super(2, (Continuation) continuation);
        this.this$0 = remoteLivenessDataSource;
        this.analyzingCallback = (Function1<AnalyzingFaceInfo, Unit>) onAnalyzing;
        this.analyzedCallback = (Function1<AnalyzedFaceInfo, Unit>) onAnalyzed;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        Function1<AnalyzingFaceInfo, Unit> onAnalyzing = this.analyzingCallback;
        Function1<AnalyzedFaceInfo, Unit> onAnalyzed = this.analyzedCallback;
        // The scope value is not kept; each copy shares the same data source and callbacks.
        return (Continuation<Unit>) (Continuation) new StartLivenessCoroutine(this.this$0, onAnalyzing, onAnalyzed, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super ov<FaceAnalyzedResult>> continuation) {
        return ((StartLivenessCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown here, before any work starts.
        ResultKt.throwOnFailure(result);
        FaceAnalyzerCreateOptions faceAnalyzerCreateOptions = new FaceAnalyzerCreateOptions();
        app.core.RemoteLivenessDataSource remoteLivenessDataSource = this.this$0;
        Function1<AnalyzingFaceInfo, Unit> onAnalyzing = this.analyzingCallback;
        Function1<AnalyzedFaceInfo, Unit> onAnalyzed = this.analyzedCallback;
        ov analysis;
        // The create options are closed whether or not the analyzer starts.
        try {
            // The analyzer is set to track faces across the camera's image stream rather than a
            // single image.
            faceAnalyzerCreateOptions.setFaceAnalyzerMode(FaceAnalyzerMode.TRACK_FACES_ACROSS_IMAGE_STREAM);
            VisionServiceOptions visionServiceOptions = remoteLivenessDataSource.serviceOptions;
            // checkNotNull throws NullPointerException when startLiveness has not set these
            // fields, or when removeLivenessResource has since cleared them.
            Intrinsics.checkNotNull(visionServiceOptions);
            VisionSource visionSource = remoteLivenessDataSource.visionSource;
            Intrinsics.checkNotNull(visionSource);
            // The analyzer must be assigned before the listener calls, because those attach only
            // when faceAnalyzer is non-null. In the reverse order the listeners would be stored
            // but never attached.
            remoteLivenessDataSource.faceAnalyzer = remoteLivenessDataSource.getFaceAnalyser(visionServiceOptions, faceAnalyzerCreateOptions, visionSource);
            remoteLivenessDataSource.faceAnalyzingEventListener(onAnalyzing);
            remoteLivenessDataSource.faceAnalyzedEventListener(onAnalyzed);
            // Stored on the data source so removeLivenessResource can close it later.
            remoteLivenessDataSource.analysisOptions = remoteLivenessDataSource.getFaceAnalysisOptions();
            FaceAnalyzer faceAnalyzer = remoteLivenessDataSource.faceAnalyzer;
            // analysis is null only when the analyzer field is null at this point.
            analysis = faceAnalyzer != null ? faceAnalyzer.analyzeOnceAsync(remoteLivenessDataSource.analysisOptions) : null;
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                // closeFinally closes the options; if the close also fails, that failure is added
                // to th as suppressed before th propagates.
                AutoCloseableKt.closeFinally(faceAnalyzerCreateOptions, th);
            }
        }
        // On the success path the options are closed with no cause, so a failure in close itself
        // propagates as the error.
        AutoCloseableKt.closeFinally(faceAnalyzerCreateOptions, null);
        return analysis;
    }
}
