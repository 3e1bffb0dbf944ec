/*
 * Holds the arguments of one of two camera composables so Compose can call it again as a restart
 * lambda that takes a Composer and a changed integer. The kind field is fixed at construction and
 * picks the target. A value of 0 recomposes LivenessCameraComponent; any other value recomposes
 * SnapShotCamera. Both targets receive the same stored modifier, flag, callback and default mask.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class CameraComposableAction implements Function2 {
    public final Function1 callback;
    /**
     * changedFlags gets bit 0 OR-ed in and then passes through updateChangedFlags on every invoke;
     * defaultFlags is passed on unchanged.
     */
    public final int changedFlags;
    public final int defaultFlags;
    public final boolean flag;
    public final int kind;
    public final Modifier modifier;

    public CameraComposableAction(Modifier modifier, boolean flag, Function1 callback, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.flag = flag;
        this.callback = callback;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // kind selects which camera composable is recomposed
        switch (this.kind) {
            case 0:
                Composer livenessComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                Function1 startLiveness = this.callback;
                int livenessChanged = this.changedFlags;
                int livenessDefaults = this.defaultFlags;
                Intrinsics.checkNotNullParameter(startLiveness, "$startLiveness");
                // Example: a stored changedFlags of 6 becomes 6 | 1 = 7 before updateChangedFlags
                // adjusts it for the call.
                LivenessCameraComponents.LivenessCameraComponent(this.modifier, this.flag, startLiveness, livenessComposer, RecomposeScopeImplKt.updateChangedFlags(livenessChanged | 1), livenessDefaults);
                return Unit.INSTANCE;
            // Every kind other than 0 lands here, so an unexpected value still renders
            // SnapShotCamera rather than failing.
            default:
                Composer snapshotComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                Function1 readySurfaceView = this.callback;
                int snapshotChanged = this.changedFlags;
                int snapshotDefaults = this.defaultFlags;
                Intrinsics.checkNotNullParameter(readySurfaceView, "$readySurfaceView");
                SnapShotCameraComposables.SnapShotCamera(this.modifier, this.flag, readySurfaceView, snapshotComposer, RecomposeScopeImplKt.updateChangedFlags(snapshotChanged | 1), snapshotDefaults);
                return Unit.INSTANCE;
        }
    }
}
