/*
 * Suspending contract for face liveness. A check starts on a SurfaceView within an activity and
 * lifecycle and reports progress through two callbacks, one for analyzed and one for analyzing
 * face info. Results are then checked or restarted by file id, an image is verified by local path
 * and device id, and resources are released. Each method takes a Continuation and returns Object,
 * the Java form of a Kotlin suspend function.
 */
package app.core;

import android.app.Activity;
import android.view.SurfaceView;

import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public interface FaceLivenessService {
    Object livenessCheck(String fileId, Continuation<? super LivenessCheckResult> continuation);
    Object livenessRestart(String fileId, Continuation<? super FaceResult> continuation);
    Object removeLivenessResource(Continuation<? super Unit> continuation);

    Object startLivenessCheck(Activity activity, String token, SurfaceView surfaceView,
                              LifecycleOwner lifecycleOwner, Function1<? super AnalyzedFaceInfo, Unit> onFaceAnalyzed,
                              Function1<? super AnalyzingFaceInfo, Unit> onFaceAnalyzing, Continuation<? super Unit> continuation);

    Object verifyImage(String localPath, String deviceId, Continuation<? super FaceResult> continuation);
}
