/*
 * Single-argument callback bound to a SnapShotPresenter, with kind choosing how the argument is
 * handled. Kind 0 takes a capture path: it releases the camera first, then updates the UI state
 * with a UiStateUpdater3 built from the path. Every other kind takes a Throwable, checks it is not
 * null and only reports the fixed key captureImageError.
 */
package app.core;

import kotlin.Unit;

public final class ImageCaptureCallback implements Function1 {
    public final int kind;

    public final SnapShotPresenter owner;

    public ImageCaptureCallback(SnapShotPresenter snapShotPresenter, int i) {
        this.kind = i;
        this.owner = snapShotPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                String path = (String) obj;
                SnapShotPresenter snapShotPresenter = this.owner;
                Intrinsics.checkNotNullParameter(snapShotPresenter, "this$0");
                Intrinsics.checkNotNullParameter(path, "path");
                snapShotPresenter.getImageCaptureCommand().releaseCamera();
                snapShotPresenter.getUiState().update(new UiStateUpdater3(path, 26));
                return Unit.INSTANCE;
            default:
                Throwable error = (Throwable) obj;
                SnapShotPresenter snapShotPresenter2 = this.owner;
                Intrinsics.checkNotNullParameter(snapShotPresenter2, "this$0");
                Intrinsics.checkNotNullParameter(error, "<unused var>");
                snapShotPresenter2.reportError("captureImageError");
                return Unit.INSTANCE;
        }
    }
}
