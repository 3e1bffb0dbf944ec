/*
 * Converts a face result from the face-analysis SDK into the app's AnalyzingFaceInfo. Four SDK
 * enum values are each translated to the app enum constant of the same name: the tracking state,
 * the action the app is asked to take, the user feedback and the warning. A null source value, or
 * a missing action task, leaves the matching result field null. The fifth argument is a
 * no-argument callback that marks the face's action task as completed, so callers can acknowledge
 * the action without holding the SDK object. For example, a face with state TRACKED, no task,
 * feedback SMILE and no warning maps to TRACKED, null, SMILE, null plus the callback.
 */
package app.core;

import app.galdeto.faceid.data.dataSource.model.local.faceTrackModel.ActionRequiredFromApplicationInfo;
import app.galdeto.faceid.data.dataSource.model.local.faceTrackModel.FaceTrackingStateInfo;
import app.galdeto.faceid.data.dataSource.model.local.faceTrackModel.FaceWarning;
import app.galdeto.faceid.data.dataSource.model.local.faceTrackModel.FeedbackFace;

import com.azure.android.ai.vision.faceanalyzer.ActionRequiredFromApplication;
import com.azure.android.ai.vision.faceanalyzer.ActionRequiredFromApplicationTask;
import com.azure.android.ai.vision.faceanalyzer.AnalyzingFace;
import com.azure.android.ai.vision.faceanalyzer.FaceTrackingState;
import com.azure.android.ai.vision.faceanalyzer.FeedbackForFace;
import com.azure.android.ai.vision.faceanalyzer.Warning;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AnalyzingFaceMapper {
    /**
     * Maps an [AnalyzingFace] instance into an [AnalyzingFaceInfo] object.
     */
    public final static AnalyzingFaceInfo mapToAnalyzingFaceInfo(AnalyzingFace face) {
        // A null face fails here, before any SDK getter is called.
        Intrinsics.checkNotNullParameter(face, "<this>");

        FaceTrackingState faceTrackingState = face.getFaceTrackingState();
        FaceTrackingStateInfo trackingStateInfo = null;
        // A null tracking state stays null in the result instead of being turned into NONE.
        if (faceTrackingState != null) {
            switch (faceTrackingState) {
                case NEW:
                    trackingStateInfo = FaceTrackingStateInfo.NEW;
                    break;
                case LOST:
                    trackingStateInfo = FaceTrackingStateInfo.LOST;
                    break;
                case NONE:
                    trackingStateInfo = FaceTrackingStateInfo.NONE;
                    break;
                case TRACKED:
                    trackingStateInfo = FaceTrackingStateInfo.TRACKED;
                    break;
                // Reached only for an SDK constant with no case above, so a new SDK constant needs
                // its own case and a matching FaceTrackingStateInfo constant or mapping throws.
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        ActionRequiredFromApplicationTask actionRequiredFromApplicationTask = face.getActionRequiredFromApplicationTask();
        ActionRequiredFromApplicationInfo actionRequiredFromApplicationInfo = null;
        // Both levels are checked: the action field is null when the face has no task or when its
        // task carries no action.
        if (actionRequiredFromApplicationTask != null) {
            ActionRequiredFromApplication action = actionRequiredFromApplicationTask.getAction();
            if (action != null) {
                switch (action) {
                    case NONE:
                        actionRequiredFromApplicationInfo = ActionRequiredFromApplicationInfo.NONE;
                        break;
                    case BRIGHTEN_DISPLAY:
                        actionRequiredFromApplicationInfo =
                            ActionRequiredFromApplicationInfo.BRIGHTEN_DISPLAY;
                        break;
                    case DARKEN_DISPLAY:
                        actionRequiredFromApplicationInfo =
                            ActionRequiredFromApplicationInfo.DARKEN_DISPLAY;
                        break;
                    case SHOW_SMILE:
                        actionRequiredFromApplicationInfo =
                            ActionRequiredFromApplicationInfo.SHOW_SMILE;
                        break;
                    case LOCK_FOCUS:
                        actionRequiredFromApplicationInfo =
                            ActionRequiredFromApplicationInfo.LOCK_FOCUS;
                        break;
                    case LOCK_EXPOSURE:
                        actionRequiredFromApplicationInfo =
                            ActionRequiredFromApplicationInfo.LOCK_EXPOSURE;
                        break;
                    case UNLOCK_EXPOSURE:
                        actionRequiredFromApplicationInfo =
                            ActionRequiredFromApplicationInfo.UNLOCK_EXPOSURE;
                        break;
                    case UNLOCK_EXPOSURE_AND_FOCUS:
                        actionRequiredFromApplicationInfo =
                            ActionRequiredFromApplicationInfo.UNLOCK_EXPOSURE_AND_FOCUS;
                        break;
                    case STOP_CAMERA:
                        actionRequiredFromApplicationInfo =
                            ActionRequiredFromApplicationInfo.STOP_CAMERA;
                        break;
                    // Same rule as the tracking switch: an unlisted SDK action throws instead of
                    // mapping to null.
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            }
        }

        FeedbackForFace feedbackForFace = face.getFeedbackForFace();
        FeedbackFace feedbackFace = null;
        // A null feedback value stays null, which is distinct from the NONE constant.
        if (feedbackForFace != null) {
            switch (feedbackForFace) {
                case NONE:
                    feedbackFace = FeedbackFace.NONE;
                    break;
                case SMILE:
                    feedbackFace = FeedbackFace.SMILE;
                    break;
                case MOVE_BACK:
                    feedbackFace = FeedbackFace.MOVE_BACK;
                    break;
                case MOVE_CLOSER:
                    feedbackFace = FeedbackFace.MOVE_CLOSER;
                    break;
                case LOOK_AT_CAMERA:
                    feedbackFace = FeedbackFace.LOOK_AT_CAMERA;
                    break;
                case CONTINUE_TO_MOVE_CLOSER:
                    feedbackFace = FeedbackFace.CONTINUE_TO_MOVE_CLOSER;
                    break;
                case FACE_NOT_CENTERED:
                    feedbackFace = FeedbackFace.FACE_NOT_CENTERED;
                    break;
                case REDUCE_MOVEMENT:
                    feedbackFace = FeedbackFace.REDUCE_MOVEMENT;
                    break;
                case ATTENTION_NOT_NEEDED:
                    feedbackFace = FeedbackFace.ATTENTION_NOT_NEEDED;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        Warning warning = face.getWarning();
        FaceWarning faceWarning = null;
        // A null warning gives a null FaceWarning, while the SDK's NONE maps to FaceWarning.NONE,
        // so consumers can tell the two apart.
        if (warning != null) {
            switch (warning) {
                case NONE:
                    faceWarning = FaceWarning.NONE;
                    break;
                case FACE_TOO_DARK:
                    faceWarning = FaceWarning.FACE_TOO_DARK;
                    break;
                case FACE_TOO_BRIGHT:
                    faceWarning = FaceWarning.FACE_TOO_BRIGHT;
                    break;
                case LOW_FRAME_RATE:
                    faceWarning = FaceWarning.LOW_FRAME_RATE;
                    break;
                case TOO_BLURRY:
                    faceWarning = FaceWarning.TOO_BLURRY;
                    break;
                case LOW_FIDELITY_FACE_REGION:
                    faceWarning = FaceWarning.LOW_FIDELITY_FACE_REGION;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        // Local class that captures face, so each mapped result carries a callback bound to the
        // face it came from. It implements Kotlin's Function0 so Kotlin callers can invoke it as a
        // () -> Unit.
        final class SetTaskCompletedAction extends Lambda implements Function0 {

            /**
             * Arity 0 matches Function0, since the callback takes no arguments.
             */
            public SetTaskCompletedAction() {
                super(0);
            }

            /**
             * Returns Unit.INSTANCE because a Kotlin Function0 used as () -> Unit must return Unit
             * rather than null.
             */
            @Override
            public Object invoke() {
                runSetAsCompleted();
                return Unit.INSTANCE;
            }

            public final void runSetAsCompleted() {
                // The task is read again at call time rather than reusing the task read during
                // mapping. The callback therefore completes whatever task the face holds when it
                // is invoked, and does nothing if the face has none. Every invocation calls
                // setAsCompleted again.
                ActionRequiredFromApplicationTask task = face.getActionRequiredFromApplicationTask();
                if (task != null) {
                    task.setAsCompleted();
                }
            }
        }

        // Each mapped face gets its own callback instance alongside the four converted values.
        return new AnalyzingFaceInfo(
            trackingStateInfo,
            actionRequiredFromApplicationInfo,
            feedbackFace,
            faceWarning,
            new SetTaskCompletedAction()
            );
    }

}
