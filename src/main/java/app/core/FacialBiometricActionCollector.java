/*
 * Maps each SurfaceState emitted by a flow onto exactly one presenter action, so the presenter's
 * reaction to the camera surface lifecycle is decided in one place. Ready, Loading and Released
 * are matched by type, and the rest by equality with their singleton instances. Stopped and Error
 * both detach facial biometrics. A state with no branch raises NoWhenBranchMatchedException.
 */
package app.core;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FacialBiometricActionCollector<T> implements FlowCollector {
    public final SnapShotPresenter presenter;

    public FacialBiometricActionCollector(SnapShotPresenter snapShotPresenter) {
        this.presenter = snapShotPresenter;
    }

    @Override
    public Object emit(Object value, Continuation3 continuation) {
        return emit((SurfaceState) value, continuation);
    }

    @Nullable
    public final Object emit(SurfaceState surfaceState, @NotNull Continuation3<? super Unit> continuation) {
        // Type checks come first because these three states may be distinct objects rather than
        // singletons; ReadySurfaceView also carries the SurfaceView that is handed to the
        // presenter.
        if (surfaceState instanceof SurfaceState.ReadySurfaceView) {
            SnapShotPresenter._access$readySurfaceView(this.presenter, ((SurfaceState.ReadySurfaceView) surfaceState).getSurfaceView());
        } else if (surfaceState instanceof SurfaceState.Loading) {
            SnapShotPresenter._access$captureImage(this.presenter);
        } else if (surfaceState instanceof SurfaceState.Released) {
            SnapShotPresenter._access$onConfirmGuideDialogClick(this.presenter);
        } else if (Intrinsics.areEqual(surfaceState, SurfaceState.Stopped.INSTANCE)) {
            SnapShotPresenter._access$detachFacialBiometric(this.presenter);
        } else if (Intrinsics.areEqual(surfaceState, SurfaceState.Initializing.INSTANCE)) {
            SnapShotPresenter._access$onConfirmCameraAccessClick(this.presenter);
        } else if (Intrinsics.areEqual(surfaceState, SurfaceState.Paused.INSTANCE)) {
            SnapShotPresenter._access$moreInfoClick(this.presenter);
        } else if (Intrinsics.areEqual(surfaceState, SurfaceState.Destroyed.INSTANCE)) {
            // Destroyed is the only state handled through a public presenter method rather than an
            // accessor.
            this.presenter.resetCapture();
        } else if (Intrinsics.areEqual(surfaceState, SurfaceState.Closed.INSTANCE)) {
            SnapShotPresenter._access$verifyFaceImage(this.presenter);
        } else if (Intrinsics.areEqual(surfaceState, SurfaceState.Unavailable.INSTANCE)) {
            SnapShotPresenter._access$retryDialogErrorMessages(this.presenter);
        } else if (Intrinsics.areEqual(surfaceState, SurfaceState.Idle.INSTANCE)) {
            SnapShotPresenter._access$attachLivenessOnBoarding(this.presenter);
        } else if (Intrinsics.areEqual(surfaceState, SurfaceState.Error.INSTANCE)) {
            SnapShotPresenter._access$detachFacialBiometric(this.presenter);
        } else {
            throw new NoWhenBranchMatchedException();
        }
        // Returns Unit directly because every branch finishes without passing the continuation on.
        return Unit.INSTANCE;
    }
}
