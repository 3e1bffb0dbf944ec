/*
 * Dagger module whose provider lives on a companion object. presenterContract wraps the composable
 * holders in ComposableHolderWrapper, pairs them with the presenter handler from the interactor's
 * state, and returns the resulting MapLiteView as MapLite.MapPresenter.
 */
package app.core;

import androidx.compose.runtime.internal.StabilityInferred;

import dagger.Provides;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@dagger.Module
@StabilityInferred(parameters = 1)
public abstract class PresenterModule4 {
    public static final int $stable = 0;
    public static final PresenterModuleCompanion Companion = new PresenterModuleCompanion((DefaultConstructorMarker) null);

    public static final class PresenterModuleCompanion {
        private PresenterModuleCompanion() {
        }

        /* synthetic */ public PresenterModuleCompanion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        @Provides
        public final MapLite.MapPresenter presenterContract(ComposableHolders composableHolders, MapLite interactor) {
            Intrinsics.checkNotNullParameter(composableHolders, "composableHolders");
            Intrinsics.checkNotNullParameter(interactor, "interactor");
            // Both arguments pass Kotlin's null check first. The method has no scope annotation,
            // so a new view is built on each call.
            return new MapLiteView(new ComposableHolderWrapper(composableHolders), interactor.getState().getPresenterHandler());
        }
    }
}
