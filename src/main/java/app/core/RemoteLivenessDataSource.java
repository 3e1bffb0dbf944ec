/*
 * Runs a camera face-liveness session with the vision SDK's FaceAnalyzer and forwards liveness
 * checks and restarts to a LivenessApiService. startLiveness must be called first: it sets the
 * service options and the camera source, then switches to the IO dispatcher. There,
 * StartLivenessCoroutine builds the analyzer, attaches the analyzing and analyzed listeners
 * through this class and starts one analysis. The analyzer, the options, the source and both
 * listeners live in fields shared with that coroutine. removeLivenessResource detaches the
 * listeners and closes the resources in turn.
 */
package app.core;

import android.app.Activity;
import android.view.SurfaceView;

import androidx.lifecycle.LifecycleOwner;

import com.azure.android.ai.vision.common.VisionServiceOptions;
import com.azure.android.ai.vision.common.VisionSource;
import com.azure.android.ai.vision.common.VisionSourceOptions;
import com.azure.android.ai.vision.faceanalyzer.FaceAnalysisOptions;
import com.azure.android.ai.vision.faceanalyzer.FaceAnalyzer;
import com.azure.android.ai.vision.faceanalyzer.FaceAnalyzerBuilder;
import com.azure.android.ai.vision.faceanalyzer.FaceAnalyzerCreateOptions;
import com.azure.android.ai.vision.faceanalyzer.FaceSelectionMode;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import app.core.q10;

public final class RemoteLivenessDataSource {
    public final LivenessApiService livenessApi;
    /**
     * The listeners are kept so removeLivenessResource can detach the same instances that were
     * attached.
     */
    public FaceEventListener analyzedListener;
    public FaceEventListener analyzingListener;
    /**
     * Set on the IO dispatcher by StartLivenessCoroutine and cleared by removeLivenessResource; it
     * is null before a start and after a release.
     */
    public FaceAnalyzer faceAnalyzer;
    /**
     * Set by startLiveness. StartLivenessCoroutine requires this field and visionSource to be
     * non-null and throws NullPointerException otherwise.
     */
    public VisionServiceOptions serviceOptions;
    public FaceAnalysisOptions analysisOptions;
    public VisionSource visionSource;

    public RemoteLivenessDataSource(LivenessApiService livenessApiService) {
        Intrinsics.checkNotNullParameter(livenessApiService, "livenessApiService");
        this.livenessApi = livenessApiService;
    }

    /**
     * The listener is always stored, but it is attached only when an analyzer exists and its
     * analyzed event source is non-null. If called before the analyzer is built, the listener is
     * only stored. A second call replaces the stored reference, and removeLivenessResource
     * detaches only the stored one.
     */
    public final void faceAnalyzedEventListener(Function1<? super AnalyzedFaceInfo, Unit> callback) {
        FaceEventListener listener = this.analyzedListener = new FaceEventListener(callback, 1);
        FaceAnalyzer faceAnalyzer = this.faceAnalyzer;
        if (faceAnalyzer != null) {
            q10 analyzed = faceAnalyzer.analyzed;
            if (analyzed != null) {
                analyzed.addEventListener(listener);
            }
        }
    }

    /**
     * Works like faceAnalyzedEventListener, but for the analyzing event and with flag 0 instead of
     * 1.
     */
    public final void faceAnalyzingEventListener(Function1<? super AnalyzingFaceInfo, Unit> callback) {
        FaceEventListener listener = this.analyzingListener = new FaceEventListener(callback, 0);
        FaceAnalyzer faceAnalyzer = this.faceAnalyzer;
        if (faceAnalyzer != null) {
            q10 analyzing = faceAnalyzer.analyzing;
            if (analyzing != null) {
                analyzing.addEventListener(listener);
            }
        }
    }

    public final FaceAnalyzer getFaceAnalyser(VisionServiceOptions visionServiceOptions,
            FaceAnalyzerCreateOptions createOptions, VisionSource source) {
        // Builds the analyzer from the given options and source and returns the result of get().
        // Any failure from building propagates unchanged through rethrow, so callers see the SDK's
        // own exception.
        try {
            return new FaceAnalyzerBuilder().serviceOptions(visionServiceOptions).source(source)
                    .createOptions(createOptions).build().get();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public final FaceAnalysisOptions getFaceAnalysisOptions() {
        FaceAnalysisOptions faceAnalysisOptions = new FaceAnalysisOptions();
        // LARGEST makes the analysis select the largest detected face.
        faceAnalysisOptions.setFaceSelectionMode(FaceSelectionMode.LARGEST);
        return faceAnalysisOptions;
    }

    /**
     * Both liveness calls are suspend functions written in continuation form: the result, or the
     * suspension marker, comes straight from the API service.
     */
    public final Object livenessCheck(String fileId, Continuation<? super LivenessCheckResult> continuation) {
        return this.livenessApi.livenessCheck(fileId, continuation);
    }

    public final Object livenessRestart(String fileId, Continuation<? super FaceResult> continuation) {
        return this.livenessApi.livenessRestart(fileId, continuation);
    }

    /**
     * The listeners are removed first, while the analyzer can still be reached through its field.
     */
    public final void removeLivenessResource() {
        FaceEventListener analyzing = this.analyzingListener;
        if (analyzing != null) {
            FaceAnalyzer faceAnalyzer = this.faceAnalyzer;
            if (faceAnalyzer != null) {
                q10 analyzingSignal = faceAnalyzer.analyzing;
                if (analyzingSignal != null) {
                    analyzingSignal.removeEventListener(analyzing);
                }
            }
        }
        FaceEventListener analyzed = this.analyzedListener;
        if (analyzed != null) {
            FaceAnalyzer faceAnalyzer = this.faceAnalyzer;
            if (faceAnalyzer != null) {
                q10 analyzedSignal = faceAnalyzer.analyzed;
                if (analyzedSignal != null) {
                    analyzedSignal.removeEventListener(analyzed);
                }
            }
        }
        // Closes the source, the service options, the analysis options and then the analyzer,
        // nulling each field after its close, so a second call does nothing. An Exception from any
        // close is swallowed and ends the sequence, leaving the remaining fields set.
        try {
            VisionSource visionSource = this.visionSource;
            if (visionSource != null) {
                visionSource.close();
            }
            this.visionSource = null;
            VisionServiceOptions visionServiceOptions = this.serviceOptions;
            if (visionServiceOptions != null) {
                visionServiceOptions.close();
            }
            this.serviceOptions = null;
            FaceAnalysisOptions faceAnalysisOptions = this.analysisOptions;
            if (faceAnalysisOptions != null) {
                faceAnalysisOptions.close();
            }
            this.analysisOptions = null;
            FaceAnalyzer faceAnalyzer = this.faceAnalyzer;
            if (faceAnalyzer != null) {
                faceAnalyzer.close();
            }
            this.faceAnalyzer = null;
        } catch (Exception ignored) {
        }
    }

    /**
     * The credential is wrapped into the service options, and the default camera source previews
     * into surfaceView, tied to the given activity and lifecycle. Both fields must be set before
     * the coroutine reads them.
     */
    public final Object startLiveness(Activity activity, String credential, SurfaceView surfaceView, LifecycleOwner lifecycleOwner, Function1<? super AnalyzedFaceInfo, Unit> onAnalyzed, Function1<? super AnalyzingFaceInfo, Unit> onAnalyzing, Continuation<? super Unit> continuation) {
        this.serviceOptions = new VisionServiceOptions(new ServiceCredential(credential));
        VisionSourceOptions visionSourceOptions = new VisionSourceOptions(activity, lifecycleOwner);
        visionSourceOptions.setPreview(surfaceView);
        this.visionSource = VisionSource.fromDefaultCamera(visionSourceOptions);
        // The coroutine's analysis result is dropped: the method returns the suspension marker if
        // withContext suspended, and Unit otherwise.
        Object objWithContext = BuildersKt.withContext(Dispatchers.getIO(), new app.core.StartLivenessCoroutine(this, onAnalyzing, onAnalyzed, null), (Continuation) continuation);
        return objWithContext == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objWithContext : Unit.INSTANCE;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
