/*
 * Captures the face-snapshot state, a surface-view callback and ten click or action callbacks. It
 * replays them into FaceSnapShotScreen when Compose calls it with a composer. Every captured
 * reference is null-checked at invoke time, not at construction. Of the two changed masks, only
 * the first gets its lowest bit set; both pass through updateChangedFlags.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FaceSnapShotContent implements Function2 {
    public final FaceSnapShotState faceSnapShotState;
    public final SurfaceViewCallback readySurfaceView;
    public final Function0 captureImage;
    public final Function0 onConfirmGuideDialogClick;
    public final Function0 onCancelCameraAccessClick;
    public final Function0 onConfirmCameraAccessClick;
    public final Function0 onConfirmApprovalImageDialog;
    public final Function0 attachLivenessOnBoarding;
    public final Function0 onRetakeImageClick;
    public final Function0 moreInfoClick;
    public final Function0 retryDialogErrorMessages;
    public final int changed;
    public final int changed1;

    /**
     * Stores arguments as given without checks; positions must match the FaceSnapShotScreen
     * parameter order, because invoke forwards them in the same sequence.
     */
    public FaceSnapShotContent(FaceSnapShotState faceSnapShotState, SurfaceViewCallback readySurfaceView, Function0 captureImage, Function0 onConfirmGuideDialogClick, Function0 onCancelCameraAccessClick, Function0 onConfirmCameraAccessClick, Function0 onConfirmApprovalImageDialog, Function0 attachLivenessOnBoarding, Function0 onRetakeImageClick, Function0 moreInfoClick, Function0 retryDialogErrorMessages, int changed, int changed1) {
        this.faceSnapShotState = faceSnapShotState;
        this.readySurfaceView = readySurfaceView;
        this.captureImage = captureImage;
        this.onConfirmGuideDialogClick = onConfirmGuideDialogClick;
        this.onCancelCameraAccessClick = onCancelCameraAccessClick;
        this.onConfirmCameraAccessClick = onConfirmCameraAccessClick;
        this.onConfirmApprovalImageDialog = onConfirmApprovalImageDialog;
        this.attachLivenessOnBoarding = attachLivenessOnBoarding;
        this.onRetakeImageClick = onRetakeImageClick;
        this.moreInfoClick = moreInfoClick;
        this.retryDialogErrorMessages = retryDialogErrorMessages;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        ((Integer) o2).intValue();
        FaceSnapShotState faceSnapShotState = this.faceSnapShotState;
        // Each check throws with the captured variable's name if that field is null, before
        // FaceSnapShotScreen is reached.
        Intrinsics.checkNotNullParameter(faceSnapShotState, "$faceSnapShotState");
        SurfaceViewCallback readySurfaceView = this.readySurfaceView;
        Intrinsics.checkNotNullParameter(readySurfaceView, "$readySurfaceView");
        Function0 captureImage = this.captureImage;
        Intrinsics.checkNotNullParameter(captureImage, "$captureImage");
        Function0 onConfirmGuideDialogClick = this.onConfirmGuideDialogClick;
        Intrinsics.checkNotNullParameter(onConfirmGuideDialogClick, "$onConfirmGuideDialogClick");
        Function0 onCancelCameraAccessClick = this.onCancelCameraAccessClick;
        Intrinsics.checkNotNullParameter(onCancelCameraAccessClick, "$onCancelCameraAccessClick");
        Function0 onConfirmCameraAccessClick = this.onConfirmCameraAccessClick;
        Intrinsics.checkNotNullParameter(onConfirmCameraAccessClick, "$onConfirmCameraAccessClick");
        Function0 onConfirmApprovalImageDialog = this.onConfirmApprovalImageDialog;
        Intrinsics.checkNotNullParameter(onConfirmApprovalImageDialog, "$onConfirmApprovalImageDialog");
        Function0 attachLivenessOnBoarding = this.attachLivenessOnBoarding;
        Intrinsics.checkNotNullParameter(attachLivenessOnBoarding, "$attachLivenessOnBoarding");
        Function0 onRetakeImageClick = this.onRetakeImageClick;
        Intrinsics.checkNotNullParameter(onRetakeImageClick, "$onRetakeImageClick");
        Function0 moreInfoClick = this.moreInfoClick;
        Intrinsics.checkNotNullParameter(moreInfoClick, "$moreInfoClick");
        Function0 retryDialogErrorMessages = this.retryDialogErrorMessages;
        Intrinsics.checkNotNullParameter(retryDialogErrorMessages, "$retryDialogErrorMessages");
        // changed is ORed with 1 before updating, while changed1 is forwarded without it. With
        // changed 0 and changed1 0, the first mask passed is updateChangedFlags(1) and the second
        // updateChangedFlags(0).
        FaceSnapShotScreenKt.FaceSnapShotScreen(faceSnapShotState, readySurfaceView, captureImage, onConfirmGuideDialogClick, onCancelCameraAccessClick, onConfirmCameraAccessClick, onConfirmApprovalImageDialog, attachLivenessOnBoarding, onRetakeImageClick, moreInfoClick, retryDialogErrorMessages, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1));
        return Unit.INSTANCE;
    }
}
